/*
 * Escapes strings for JSON using tables built once in the static initializer. escapeTable holds
 * the replacement text for each character code below 93 that must be escaped, and escapeFlags
 * holds a one-byte marker for the same codes. escapeJsonString writes the value between double
 * quotes and copies unescaped runs in bulk. hexDigit builds the four-digit escapes, and
 * parseBooleanOrNull reads a boolean case-insensitively.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class JsonEscapes {
    /**
     * Length 93 covers codes 0 through 92, the highest escaped character being backslash; any
     * higher code, such as '~', passes through unchanged.
     */
    public static final String[] escapeTable = new String[93];
    public static final byte[] escapeFlags = new byte[93];

    public static final byte[] getEscapeFlags() {
        return escapeFlags;
    }

    public static final String[] getEscapeTable() {
        return escapeTable;
    }

    public static final void escapeJsonString(
            StringBuilder sb, String value
    ) {
        Intrinsics.checkNotNullParameter(sb, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");

        // 34 is the double quote that opens the output.
        int index = 34;
        sb.append((char) index);
        int length = value.length();
        int lastEscapeIndex = 0;

        for (int i = 0; i < length; i += 1) {
            char c = value.charAt(i);
            String[] strArr = escapeTable;

            // Characters past the table or with a null entry are not copied yet; they stay in the
            // pending run that starts at lastEscapeIndex.
            if (c >= strArr.length || strArr[c] == null) {
                continue;
            }

            // Flushes the pending run, then the replacement. For a, tab, b this appends a, then
            // backslash-t, and leaves b for the final copy.
            sb.append(value, lastEscapeIndex, i);
            sb.append(strArr[c]);

            lastEscapeIndex = i + 1;
        }

        // Zero means nothing was escaped, so the whole value is appended at once. An escape at
        // index 0 sets it to 1, so this test never confuses the two cases.
        if (lastEscapeIndex != 0) {
            sb.append(
                    value, lastEscapeIndex, value.length()
            );
        } else {
            sb.append(value);
        }
        String str = "\"";
        sb.append(str);
    }

    public static final Boolean parseBooleanOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");

        // Case-insensitive: "TRUE" gives TRUE, while "yes" or "1" gives null.
        if (StringsKt.equals(str, "true", true)) {
            return Boolean.TRUE;
        }
        if (StringsKt.equals(str, "false", true)) {
            return Boolean.FALSE;
        }

        return null;
    }

    /**
     * Only the low four bits count and letters are lowercase, e.g. 26 & 15 = 10 gives 'a' and 31
     * gives 'f'.
     */
    public static final char hexDigit(int i) {
        int code = i & 15;
        int digit = '0';
        if (code < 10) {
            digit = code + digit;
        } else {
            int letterA = 97;
            digit = (code - 10) + letterA;
        }
        return (char) digit;
    }

    // Control characters become \\uXXXX escapes; quote, backslash and common controls get short escapes
    static {
        // Codes below 32 get a generic escape built from four hex digits, the first two always 0
        // here, e.g. 31 gives backslash, u, 0, 0, 1, f.
        for (int index = 0; index < 32; index += 1) {
            String[] strArr = escapeTable;
            StringBuilder sb = new StringBuilder();
            String prefix = "\\u";
            sb.append(prefix);
            int shift12 = 12;
            int shiftedIndex = index >> shift12;
            char hexChar1 = hexDigit(shiftedIndex);
            sb.append(hexChar1);
            int shift8 = 8;
            int shiftedIndex2 = index >> shift8;
            char hexChar2 = hexDigit(shiftedIndex2);
            sb.append(hexChar2);
            int shift4 = 4;
            int shiftedIndex3 = index >> shift4;
            char hexChar3 = hexDigit(shiftedIndex3);
            sb.append(hexChar3);
            char hexChar4 = hexDigit(index);
            sb.append(hexChar4);

            String str = sb.toString();
            strArr[index] = str;
        }

        // These assignments come after the loop so the short escapes for 8, 9, 10, 12 and 13
        // replace the generic ones.
        int doubleQuote = 34;
        String[] array = escapeTable;
        String escapeString = "\\\"";
        array[doubleQuote] = escapeString;

        int backslash = 92;
        String escapeBackslash = "\\\\";
        array[backslash] = escapeBackslash;

        int tab = 9;
        String escapeTab = "\\t";
        array[tab] = escapeTab;

        int backspace = 8;
        String escapeBackspace = "\\b";
        array[backspace] = escapeBackspace;

        int newline = 10;
        String escapeNewLine = "\\n";
        array[newline] = escapeNewLine;

        int carriageReturn = 13;
        String escapeCarriageReturn = "\\r";
        array[carriageReturn] = escapeCarriageReturn;

        String escapeFormFeed = "\\f";
        int formFeed = 12;
        array[formFeed] = escapeFormFeed;

        // Flags: 1 for control characters, otherwise the character that follows the backslash
        byte[] flags = escapeFlags;
        for (int index = 0; index < 32; index += 1) {
            flags[index] = 1;
        }
        flags[doubleQuote] = 34;
        flags[backslash] = 92;
        flags[tab] = 116;
        flags[backspace] = 98;
        flags[newline] = 110;
        flags[carriageReturn] = 114;
        flags[formFeed] = 102;
    }
}
