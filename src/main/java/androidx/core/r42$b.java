/*
 * Lazily splits a path part's encoded string into decoded segments for r42. It scans for '/'
 * separators, skips empty runs, and decodes each piece with UriCodec before adding it to a
 * PathSegments list.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class r42$b extends Lambda implements Function0 {
    public final AbstractPart val$b;

    public r42$b(AbstractPart part) {
        super(0);
        this.val$b = part;
    }

    @Override
    public final PathSegments invoke() {
        String path = this.val$b.getEncoded();
        // A null path maps to an empty segment list.
        if (path == null) {
            return new PathSegments();
        }
        PathSegments builder = new PathSegments();
        int start = 0;
        // Splits on '/' and decodes every non-empty segment.
        while (true) {
            int slash = StringsKt.indexOf(path, '/', start, false);
            if (slash <= -1) {
                break;
            }
            // Empty runs from leading, doubled or trailing slashes are skipped; for example,
            // "/a//b/" gives the two segments a and b.
            if (start < slash) {
                String segment = path.substring(start, slash);
                Intrinsics.checkNotNullExpressionValue(segment, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                builder.add(UriCodec.decode(segment));
            }
            start = slash + 1;
        }
        // Text after the last slash is added only when non-empty, so a trailing slash adds no
        // segment.
        if (start < path.length()) {
            String segment = path.substring(start);
            Intrinsics.checkNotNullExpressionValue(segment, "this as java.lang.String).substring(startIndex)");
            builder.add(UriCodec.decode(segment));
        }
        return builder;
    }
}
