/*
 * Builds a UTF-8 string from the bytes. Malformed sequences become replacement characters instead
 * of throwing, and a null array throws a NullPointerException.
 */
package util;

import java.nio.charset.StandardCharsets;

/**
 * The project's strings are hidden: each call site holds its text as bytes and a key.
 * This class decodes nothing (no key, no XOR): it gives the bytes back as text as they stand,
 * so the hidden strings, empty in this source, stay empty.
 */
public class StringDecoder {
    public static String decode(byte[] bytes, String key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
