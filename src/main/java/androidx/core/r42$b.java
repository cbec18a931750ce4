package androidx.core;

public final class r42$b extends yh1 implements cq0 {
    public final String val$b;

    public r42$b(String path) {
        super(0);
        this.val$b = path;
    }

    @Override
    public final s42 invoke() {
        String path = this.val$b;
        // A null path maps to the shared value from s42.d.a().
        if (path == null) {
            return s42.d.a();
        }
        t42 builder = new t42();
        int start = 0;
        // Splits on '/' and decodes every non-empty segment.
        while (true) {
            int slash = j53.c0(path, '/', start, false, 4, null);
            if (slash <= -1) {
                break;
            }
            // Consecutive slashes yield no segment: "/a//b" gives segments from "a" and "b" only.
            if (start < slash) {
                String segment = path.substring(start, slash);
                d51.g(segment, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                builder.a(qj3.b(qj3.a_4, segment, false, false, 6, null));
            }
            start = slash + 1;
        }
        // Text after the last slash, or the whole path if it has no slash, becomes the final
        // segment.
        if (start < path.length()) {
            String segment = path.substring(start);
            d51.g(segment, "this as java.lang.String).substring(startIndex)");
            builder.a(qj3.b(qj3.a_4, segment, false, false, 6, null));
        }
        return builder.b();
    }
}
