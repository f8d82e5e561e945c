/*
 * Each test reads a document through JsonExample.parse, so it checks the same Gson mapping that
 * the example prints. The last test writes to the shared static field and must restore it, because
 * JUnit 4 does not fix test order and other tests read that value.
 */
package com.example.qqmmdyb.main.information.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * The expected Chinese texts are written as Unicode escapes, which the compiler reads the same
 * under any source encoding, so a build that decodes Json.java in the wrong encoding fails here.
 */
public class JsonTest {
    private static List<Map<String, Object>> entries(String document) {
        return JsonExample.parse(document).list;
    }

    @Test
    public void articleListHasEightEntriesWithNumericImage() {
        List<Map<String, Object>> list = entries(Json.jsons);
        assertEquals(8, list.size());
        for (Map<String, Object> entry : list) {
            assertEquals(Set.of("title", "subtitle", "time", "image"), entry.keySet());
            assertTrue(entry.get("title") instanceof String);
            assertTrue(entry.get("subtitle") instanceof String);
            assertTrue(entry.get("time") instanceof String);
            // Gson turns JSON numbers in an untyped map into Double, so image arrives as 1.0;
            // casting to Number keeps the check independent of the numeric type.
            assertEquals(1.0, ((Number) entry.get("image")).doubleValue(), 0.0);
        }
        assertEquals("\u9605\u8bfb2341", list.get(0).get("subtitle"));
    }

    @Test
    public void bankListKeepsTelAsText() {
        List<Map<String, Object>> list = entries(Json.BankTelJson);
        assertEquals(31, list.size());
        for (Map<String, Object> entry : list) {
            assertEquals(Set.of("name", "tel"), entry.keySet());
            assertTrue(entry.get("name") instanceof String);
            // A String tel means the JSON quotes every number, so a leading zero such as the one
            // in 010-64099988 survives.
            assertTrue(entry.get("tel") instanceof String);
        }
        // Exactly one entry must match both name and tel, so a duplicate or a mismatched pair
        // fails the count.
        assertEquals(1, list.stream()
                .filter(e -> e.get("name").equals("\u4e2d\u56fd\u8fdb\u51fa\u53e3\u94f6\u884c")
                        && e.get("tel").equals("010-64099988"))
                .count());
    }

    @Test
    public void productListHasTwelveStringFields() {
        List<Map<String, Object>> list = entries(Json.testJson);
        assertEquals(35, list.size());
        Set<String> keys = Set.of("id", "name", "logo", "tag", "repay_type", "money_str", "deadline",
                "rate", "rate_type", "lending_time", "app_amount", "is_hot");
        for (Map<String, Object> entry : list) {
            assertEquals(keys, entry.keySet());
            // All twelve fields, including id, rate and is_hot, must be quoted strings, because an
            // unquoted number would parse as Double and fail here.
            entry.values().forEach(value -> assertTrue(value instanceof String));
        }
        assertEquals(1, list.stream()
                .filter(e -> e.get("id").equals("1")
                        && e.get("name").equals("\u540d\u6821\u8d37-\u5927\u989d\u6781\u901f\u8d37"))
                .count());
    }

    @Test
    public void replacedDocumentIsWhatReadersSee() {
        String original = Json.BankTelJson;
        try {
            // Unlike the escapes above, this literal text is decoded the same way as the expected
            // values below, so this test checks only the replacement and not the source encoding.
            Json.BankTelJson = "{\"list\":[{\"name\":\"测试银行\",\"tel\":\"0571-12345\"}]}";
            List<Map<String, Object>> list = entries(Json.BankTelJson);
            assertEquals(1, list.size());
            assertEquals("测试银行", list.get(0).get("name"));
            assertEquals("0571-12345", list.get(0).get("tel"));
        } finally {
            // Restoring the field in finally keeps the 31-entry document for the other tests even
            // when an assertion above throws.
            Json.BankTelJson = original;
        }
    }
}
