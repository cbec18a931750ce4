// Stand-in for kotlinx-serialization's AbstractJsonLexer (kotlinx.serialization.json.internal):
// internal in the library, so this repo's JsonStringReader (the library's StringJsonLexer) cannot
// extend it. Only the members it uses, under the names it uses: the position, the lenient and
// escaped string reads and the failures, as the library's (a failure is a SerializationException).
package androidx.core;

import kotlinx.serialization.SerializationException;

public abstract class JsonReaderBase {
    protected int position = 0;
    private final StringBuilder escapedString = new StringBuilder();

    public abstract String getSource();

    public abstract int peekIndex(int idx);

    public abstract int skipWhitespace();

    public abstract boolean hasNextValue();

    public abstract String nextNameMatches(String keyToMatch, boolean allowStringRep);

    public abstract String readString();

    public abstract byte peekToken();

    public abstract void expect(char c);

    public abstract boolean consumeComma();

    protected final boolean isValueStart(char c) {
        return !(c == '}' || c == ']' || c == ':' || c == ',');
    }

    public final String readStringValue() {
        return readString();
    }

    public final String readLenientString() {
        String source = getSource();
        int current = skipWhitespace();
        if (current >= source.length() || current == -1) {
            throw fail("EOF", current);
        }
        byte token = JsonTokenTable.tokenClassOf(source.charAt(current));
        if (token == JsonTokenTable.TC_STRING) {
            return readStringValue();
        }
        if (token != JsonTokenTable.TC_OTHER) {
            throw fail("Expected beginning of the string, but got " + source.charAt(current), this.position);
        }
        while (current < source.length() && JsonTokenTable.tokenClassOf(source.charAt(current)) == JsonTokenTable.TC_OTHER) {
            current++;
        }
        String result = source.substring(this.position, current);
        this.position = current;
        return result;
    }

    protected final String readEscapedString(String source, int startPosition, int current) {
        int currentPosition = current;
        int lastPosition = startPosition;
        char c = source.charAt(currentPosition);
        boolean usedAppend = false;
        while (c != '"') {
            if (c == '\\') {
                usedAppend = true;
                this.escapedString.append(source, lastPosition, currentPosition);
                currentPosition = peekIndex(appendEscape(source, currentPosition + 1));
                if (currentPosition == -1) {
                    throw fail("Unexpected EOF", currentPosition);
                }
                lastPosition = currentPosition;
            } else if (++currentPosition >= source.length()) {
                throw fail("Unexpected EOF", currentPosition);
            }
            c = source.charAt(currentPosition);
        }
        String result;
        if (usedAppend) {
            this.escapedString.append(source, lastPosition, currentPosition);
            result = this.escapedString.toString();
            this.escapedString.setLength(0);
        } else {
            result = source.substring(lastPosition, currentPosition);
        }
        this.position = currentPosition + 1;
        return result;
    }

    private int appendEscape(String source, int startPosition) {
        int current = peekIndex(startPosition);
        if (current == -1) {
            throw fail("Expected escape sequence to continue, got EOF", current);
        }
        char escaped = source.charAt(current++);
        if (escaped == 'u') {
            if (current + 4 > source.length()) {
                this.position = current;
                throw fail("Unexpected EOF during unicode escape", current);
            }
            // Integer.parseInt reads the four digits, so a non-hex digit throws
            // NumberFormatException and a leading sign is accepted; the library's lexer rejects
            // both with a SerializationException.
            this.escapedString.append((char) Integer.parseInt(source.substring(current, current + 4), 16));
            return current + 4;
        }
        char c;
        switch (escaped) {
            case 'b': c = '\b'; break;
            case 't': c = '\t'; break;
            case 'n': c = '\n'; break;
            case 'f': c = '\f'; break;
            case 'r': c = '\r'; break;
            case '/': case '"': case '\\': c = escaped; break;
            default: throw fail("Invalid escaped char '" + escaped + "'", current);
        }
        this.escapedString.append(c);
        return current;
    }

    public final void failExpected(char expected) {
        reportUnexpectedToken(JsonTokenTable.tokenClassOf(expected));
    }

    public final void reportUnexpectedToken(byte expectedToken) {
        String expected;
        switch (expectedToken) {
            case JsonTokenTable.TC_STRING: expected = "quotation mark '\"'"; break;
            case JsonTokenTable.TC_STRING_ESC: expected = "string escape sequence '\\'"; break;
            case JsonTokenTable.TC_COMMA: expected = "comma ','"; break;
            case JsonTokenTable.TC_COLON: expected = "colon ':'"; break;
            case JsonTokenTable.TC_BEGIN_OBJ: expected = "start of the object '{'"; break;
            case JsonTokenTable.TC_END_OBJ: expected = "end of the object '}'"; break;
            case JsonTokenTable.TC_BEGIN_LIST: expected = "start of the array '['"; break;
            case JsonTokenTable.TC_END_LIST: expected = "end of the array ']'"; break;
            case JsonTokenTable.TC_EOF: expected = "end of the input"; break;
            case JsonTokenTable.TC_INVALID: expected = "invalid token"; break;
            default: expected = "valid token"; break;
        }
        String source = getSource();
        String had = (this.position == source.length() || this.position <= 0) ? "EOF" : String.valueOf(source.charAt(this.position - 1));
        throw fail("Expected " + expected + ", but had '" + had + "' instead", this.position - 1);
    }

    private SerializationException fail(String message, int at) {
        // Always quotes the whole input and throws a plain SerializationException; the library's
        // lexer throws its JsonDecodingException subclass and cuts a long input down to the part
        // around the offset.
        return new SerializationException("Unexpected JSON token at offset " + at + ": " + message + "\nJSON input: " + getSource());
    }
}
