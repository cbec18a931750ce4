/*
 * Reads JSON tokens straight from an in-memory string by moving a position index shared with the
 * base reader. Whitespace skipping, token peeking, string reading, expect and the comma check all
 * advance that same index, so the order of calls decides what is consumed. A position of -1 makes
 * the whitespace, value and expect scans stop early. nextNameMatches is a lookahead that always
 * puts the position back before it returns.
 */
package androidx.core;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JsonStringReader extends JsonReaderBase {
    private final String source;

    public JsonStringReader(String source) {
        super();
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public int peekIndex(int idx) {
        // Maps an index past the end to -1. For a five-character source, index 5 gives -1 and
        // index 4 gives 4.
        return idx >= getSource().length() ? -1 : idx;
    }

    @Override
    public int skipWhitespace() {
        int idx = this.position;
        if (idx == -1) {
            return idx;
        }
        int idx2 = idx;
        while (idx2 < getSource().length()) {
            char c = getSource().charAt(idx2);
            // Only space, newline (10), carriage return (13) and tab (9) count as whitespace.
            if (c == ' ' || c == 10 || c == 13 || c == 9) {
                idx2++;
            } else {
                this.position = idx2;
                return idx2;
            }
        }
        // Reaching the end leaves the position equal to the source length, not -1.
        this.position = idx2;
        return idx2;
    }

    @Override
    public String getSource() {
        return this.source;
    }

    @Override
    public boolean hasNextValue() {
        int nextIdx = this.position;
        if (nextIdx == -1) {
            return false;
        }
        while (nextIdx < getSource().length()) {
            char c = getSource().charAt(nextIdx);
            if (c == ' ' || c == 10 || c == 13 || c == 9) {
                nextIdx++;
            } else {
                this.position = nextIdx;
                // The position stays on the first non-whitespace character, so the next read
                // starts there whether or not that character begins a value.
                return isValueStart(c);
            }
        }
        this.position = nextIdx;
        return false;
    }

    @Override
    public String nextNameMatches(String keyToMatch, boolean allowStringRep) {
        Intrinsics.checkNotNullParameter(keyToMatch, "keyToMatch");
        int startIdx = this.position;
        try {
            if (peekToken() != 6) {
                return null;
            }
            // allowStringRep chooses strict quoted reading; otherwise lenient reading is used for
            // both key and value.
            if (!Intrinsics.areEqual(allowStringRep ? readString() : readLenientString(), keyToMatch)) {
                this.position = startIdx;
                return null;
            } else if (peekToken() != 5) {
                this.position = startIdx;
                return null;
            } else {
                String output = allowStringRep ? readStringValue() : readLenientString();
                this.position = startIdx;
                return output;
            }
        } finally {
            this.position = startIdx;
        }
    }

    @Override
    public String readString() {
        expect('\"');
        int startIdx = this.position;
        // Finds the next quote after the opening one; an unterminated string is reported as an
        // unexpected token.
        int endIdx = StringsKt.indexOf(getSource(), '\"', startIdx, false);
        if (endIdx == -1) {
            reportUnexpectedToken((byte) 1);
            throw new KotlinNothingValueException();
        }
        int i = startIdx;
        // Any backslash before that quote hands the work to the escaped reader, because the quote
        // found first may itself be escaped, as in a\"b.
        while (i < endIdx) {
            if (getSource().charAt(i) == '\\') {
                return readEscapedString(getSource(), this.position, i);
            }
            i++;
        }
        // With no escapes, the text between the quotes is returned and the position moves past the
        // closing quote.
        this.position = endIdx + 1;
        String substring = getSource().substring(startIdx, endIdx);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }

    @Override
    public byte peekToken() {
        String input = getSource();
        int i = this.position;
        // Each character is consumed as it is classified. Class 3 characters are skipped, and
        // running out of input or a -1 position yields 10.
        while (i != -1 && i < input.length()) {
            int i2 = this.position;
            this.position = i2 + 1;
            byte nextTokenType = JsonTokenTable.tokenClassOf(input.charAt(i2));
            if (nextTokenType == 3) {
                i = this.position;
            } else {
                return nextTokenType;
            }
        }
        return 10;
    }

    /**
     * Skips space, newline, carriage return and tab, then requires the next character to be c. A
     * different character or the end of input goes to failExpected, and the position moves past
     * every character inspected, including the match.
     */
    @Override
    public void expect(char c) {
        if (this.position == -1) {
            failExpected(c);
        }
        String input = getSource();
        int i = this.position;
        while (i < input.length()) {
            char next = input.charAt(i);
            this.position++;
            if (next != ' ') {
                if (next == 10 || next == 13 || next == 9) {
                    i = this.position;
                } else if (next == c) {
                    return;
                } else {
                    failExpected(c);
                    i = this.position;
                }
            } else {
                i = this.position;
            }
        }
        failExpected(c);
    }

    @Override
    public boolean consumeComma() {
        // After skipping whitespace, one comma is consumed if present; otherwise the position
        // stays on the first non-whitespace character.
        int lastIdx = skipWhitespace();
        if (lastIdx != getSource().length() && lastIdx != -1 && getSource().charAt(lastIdx) == ',') {
            this.position++;
            return true;
        }
        return false;
    }
}
