/*
 * Null and the empty string count alike; whitespace counts as content.
 */
package com.bribetra.sdk.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
