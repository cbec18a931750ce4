/*
 * Small character helpers: decimal digit parsing that throws on non-digits, case-insensitive char
 * equality, a UTF-16 surrogate range test, and char-to-String conversion.
 */
package androidx.core;

import kotlin.ranges.CharRange;
import kotlin.text.CharsKt;

public abstract class CharUtils {
    public static final int digitValueOrThrow(char ch) {
        int value = CharsKt.digitOf(ch, 10);
        // A negative result from digitOf means the char is not a base-10 digit, so 'x' throws
        // while '7' yields 7.
        if (value < 0) {
            throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
        }
        return value;
    }

    public static final boolean equalsIgnoreCase(char first, char second, boolean ignoreCase) {
        boolean result = true;
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Compares the upper-case forms first, then the lower-case forms of those, so letters
        // whose upper cases differ but share a lower case still match; 'a' and 'A' both become 'A'
        // and return true.
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        if (upperCase != upperCase2) {
            if (Character.toLowerCase(upperCase) != Character.toLowerCase(upperCase2)) {
                result = false;
            }
        }
        return result;
    }

    public static final boolean isSurrogate(char ch) {
        // The range is inclusive and covers high and low surrogates alike, U+D800 through U+DFFF.
        return new CharRange('\ud800', '\udfff').contains(ch);
    }

    public static final String toCharString(char c) {
        return String.valueOf(c);
    }
}
