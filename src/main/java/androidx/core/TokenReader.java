/*
 * A token source giving its tokens, raw text, source, next token and whether more remain.
 */
package androidx.core;

import java.util.List;

public interface TokenReader extends n81 {
    List getTokens();

    String getRawText();

    String getSource();

    n61 getNextToken();

    boolean hasNext();
}
