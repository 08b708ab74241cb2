/*
 * Joins two strings with +, or starts a StringBuilder that already holds a given string.
 */
package app.base.text.util;

public class StringHelper {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
