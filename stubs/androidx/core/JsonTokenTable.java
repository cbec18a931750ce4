// Stand-in for kotlinx-serialization's charToTokenClass and its CharMappings table
// (kotlinx.serialization.json.internal): internal in the library, so this repo's JsonStringReader
// (the library's StringJsonLexer) cannot call it. The token class of a character, as the library's.
package androidx.core;

public final class JsonTokenTable {
    public static final byte TC_OTHER = 0;
    public static final byte TC_STRING = 1;
    public static final byte TC_STRING_ESC = 2;
    public static final byte TC_WHITESPACE = 3;
    public static final byte TC_COMMA = 4;
    public static final byte TC_COLON = 5;
    public static final byte TC_BEGIN_OBJ = 6;
    public static final byte TC_END_OBJ = 7;
    public static final byte TC_BEGIN_LIST = 8;
    public static final byte TC_END_LIST = 9;
    public static final byte TC_EOF = 10;
    public static final byte TC_INVALID = Byte.MAX_VALUE;

    private static final byte[] CHAR_TO_TOKEN = new byte[126];

    static {
        for (int c = 0; c <= 0x20; c++) {
            CHAR_TO_TOKEN[c] = TC_INVALID;
        }
        CHAR_TO_TOKEN['\t'] = TC_WHITESPACE;
        CHAR_TO_TOKEN['\n'] = TC_WHITESPACE;
        CHAR_TO_TOKEN['\r'] = TC_WHITESPACE;
        CHAR_TO_TOKEN[' '] = TC_WHITESPACE;
        CHAR_TO_TOKEN[','] = TC_COMMA;
        CHAR_TO_TOKEN[':'] = TC_COLON;
        CHAR_TO_TOKEN['{'] = TC_BEGIN_OBJ;
        CHAR_TO_TOKEN['}'] = TC_END_OBJ;
        CHAR_TO_TOKEN['['] = TC_BEGIN_LIST;
        CHAR_TO_TOKEN[']'] = TC_END_LIST;
        CHAR_TO_TOKEN['"'] = TC_STRING;
        CHAR_TO_TOKEN['\\'] = TC_STRING_ESC;
    }

    private JsonTokenTable() {
    }

    public static byte tokenClassOf(char c) {
        return c < 126 ? CHAR_TO_TOKEN[c] : TC_OTHER;
    }
}
