/*
 * A Ktor request body with no content, shared as one instance that reports a content length of
 * zero bytes.
 */
package androidx.core;

import io.ktor.http.content.OutgoingContent;

public final class EmptyContent extends OutgoingContent.NoContent {
    public static final EmptyContent INSTANCE=new EmptyContent();
    public static final long CONTENT_LENGTH=0L;

    @Override
    public Long getContentLength(){
        return CONTENT_LENGTH;
    }

    public String toString(){
        return "EmptyContent";
    }
}
