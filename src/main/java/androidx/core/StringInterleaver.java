/*
 * Interleaves two strings character by character, starting with first.
 */
package androidx.core;

public abstract class StringInterleaver {
    public static String interleave(String first, String second) {
        int lengthDiff = first.length() - second.length();
        // first must be as long as second or one longer; "ab" and "abc" give -1 and throw.
        if (lengthDiff < 0 || lengthDiff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder result = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            result.append(first.charAt(i));
            // Example: "ace" and "bd" give "abcde", the last char of first having no partner.
            if (second.length() > i) {
                result.append(second.charAt(i));
            }
        }
        return result.toString();
    }
}
