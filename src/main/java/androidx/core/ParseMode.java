/*
 * Declares three parse modes; allValues returns a new array of them, in declaration order, on each
 * call.
 */
package androidx.core;

public enum ParseMode {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT;

    public static final ParseMode[] allValues() {
        return new ParseMode[]{WHITESPACE_SEPARATED, ARRAY_WRAPPED, AUTO_DETECT};
    }
}
