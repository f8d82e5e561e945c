/*
 * Each document goes through parse, which hands it to Gson, and print reports the result; main
 * calls print once for each of the three fields in turn.
 */
package com.example.qqmmdyb.main.information.bean;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * Reads the three documents in {@link Json}, parses each into the one wrapper type they share and
 * prints the field's name, its entry count and its first entry. Nothing is fetched from the logo
 * addresses.
 */
public class JsonExample {
    /** Every document in {@link Json} is an object whose only key is "list". */
    public static class ListDocument {
        /**
         * Gson fills this field by reflection, so a document without a "list" key leaves it null
         * and print fails with a NullPointerException.
         */
        public List<Map<String, Object>> list;
    }

    public static ListDocument parse(String document) {
        return new Gson().fromJson(document, ListDocument.class);
    }

    public static void main(String[] args) {
        print("jsons", Json.jsons);
        print("BankTelJson", Json.BankTelJson);
        print("testJson", Json.testJson);
    }

    private static void print(String name, String document) {
        List<Map<String, Object>> list = parse(document).list;
        // get(0) throws IndexOutOfBoundsException when a document's list is empty.
        System.out.println(name + ": " + list.size() + " entries, first: " + list.get(0));
    }
}
