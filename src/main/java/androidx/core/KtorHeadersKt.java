/*
 * Builds the header lines for an outgoing request and passes each name and value to a callback.
 * Request headers and content headers are merged and forwarded, some as one line per value and the
 * rest joined into one value; a default User-Agent is added when none is present outside browsers,
 * and Content-Type and Content-Length are emitted last from a fixed order of sources. Also reads
 * the current coroutine's id.
 */
package androidx.core;

import io.ktor.http.ContentType;
import io.ktor.http.Headers;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HeadersKt;
import io.ktor.http.HttpHeaders;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.PlatformUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineId;

import java.util.List;
import java.util.Set;

public abstract class KtorHeadersKt {
    /**
     * Headers sent as one line per value instead of being joined; filled in the static
     * initializer.
     */
    public static final Set repeatedHeaders;
    public static final String userAgent = "Ktor client";

    /**
     * Requires a CoroutineId in the continuation's context; without one checkNotNull throws
     * NullPointerException.
     */
    public static final Object currentCoroutineId(Continuation $this$currentCoroutineId) {
        CoroutineContext.Element element = $this$currentCoroutineId.getContext().get(CoroutineId.Key);
        Intrinsics.checkNotNull(element);
        return ((CoroutineId) element).getId();
    }

    public static final void buildRequestHeaders(final Headers requestHeaders, final OutgoingContent content, final Function2 block) {
        Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(block, "block");
        // Request headers are appended before content headers, so for a shared name the merged
        // value list holds request values first.
        HeadersKt.headers(new BuildHeaders(requestHeaders, content)).forEach(new ForwardHeader(block));
        HttpHeaders httpHeaders = HttpHeaders.INSTANCE;
        if ((requestHeaders.get(httpHeaders.getUserAgent()) == null && content.getHeaders().get(httpHeaders.getUserAgent()) == null) && isUserAgentAllowed()) {
            block.invoke(httpHeaders.getUserAgent(), userAgent);
        }
        // Content-Type comes from the content's own type first, then its headers, then the request
        // headers; Content-Length follows the same order, so a content length of 512 wins over any
        // header value.
        ContentType contentType = content.getContentType();
        String contentType2 = contentType != null ? contentType.toString() : null;
        if (contentType2 == null) {
            contentType2 = content.getHeaders().get(httpHeaders.getContentType());
            if (contentType2 == null) {
                contentType2 = requestHeaders.get(httpHeaders.getContentType());
            }
        }
        Long contentLength = content.getContentLength();
        String contentLength2 = contentLength != null ? contentLength.toString() : null;
        if (contentLength2 == null) {
            contentLength2 = content.getHeaders().get(httpHeaders.getContentLength());
            if (contentLength2 == null) {
                contentLength2 = requestHeaders.get(httpHeaders.getContentLength());
            }
        }
        // Emitted after all forwarded headers, and only when some source supplied a value.
        if (contentType2 != null) {
            block.invoke(httpHeaders.getContentType(), contentType2);
        }
        if (contentLength2 != null) {
            block.invoke(httpHeaders.getContentLength(), contentLength2);
        }
    }

    public static final Set getRepeatedHeaders() {
        return repeatedHeaders;
    }

    /**
     * True on every platform except a browser.
     */
    public static final boolean isUserAgentAllowed() {
        return !PlatformUtils.INSTANCE.getIS_BROWSER();
    }

    static final class ForwardHeader extends Lambda implements Function2 {
        final Function2 $block;

        ForwardHeader(Function2 function2) {
            super(2);
            this.$block = function2;
        }

        public final void forward(String key, List values) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(values, "values");
            HttpHeaders httpHeaders = HttpHeaders.INSTANCE;
            // Content-Length and Content-Type are skipped here because buildRequestHeaders emits
            // them once at the end.
            if (!Intrinsics.areEqual((Object) httpHeaders.getContentLength(), (Object) key)) {
                if (!Intrinsics.areEqual((Object) httpHeaders.getContentType(), (Object) key)) {
                    if (KtorHeadersKt.getRepeatedHeaders().contains(key)) {
                        Function2 consumer = this.$block;
                        // Each value is a separate callback call, so two Connection values produce
                        // two calls.
                        for (Object value : values) {
                            consumer.invoke(key, (String) value);
                        }
                        return;
                    }
                    // Cookie values are joined with "; " and others with ",": Accept [a, b]
                    // becomes "a,b" and Cookie [x=1, y=2] becomes "x=1; y=2"; the limit of -1
                    // means no truncation.
                    String separator = Intrinsics.areEqual((Object) httpHeaders.getCookie(), (Object) key) ? "; " : ",";
                    this.$block.invoke(key, CollectionsKt.joinToString(values, separator, "", "", -1, "...", null));
                }
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            forward((String) obj, (List) obj2);
            return Unit.INSTANCE;
        }
    }

    static final class BuildHeaders extends Lambda implements Function1 {
        final OutgoingContent $content;
        final Headers $requestHeaders;

        BuildHeaders(Headers headers, OutgoingContent outgoingContent) {
            super(1);
            this.$requestHeaders = headers;
            this.$content = outgoingContent;
        }

        public final void buildHeaders(HeadersBuilder $this$buildHeaders) {
            Intrinsics.checkNotNullParameter($this$buildHeaders, "$this$buildHeaders");
            $this$buildHeaders.appendAll(this.$requestHeaders);
            $this$buildHeaders.appendAll(this.$content.getHeaders());
        }

        @Override
        public Object invoke(Object obj) {
            buildHeaders((HeadersBuilder) obj);
            return Unit.INSTANCE;
        }
    }

    static {
        HttpHeaders httpHeaders = HttpHeaders.INSTANCE;
        // Connection, Keep-Alive, Transfer-Encoding, Upgrade and Trailer.
        repeatedHeaders = SetsKt.setOf(httpHeaders.getConnection(), "Keep-Alive", httpHeaders.getTransferEncoding(), httpHeaders.getUpgrade(), httpHeaders.getTrailer());
    }
}
