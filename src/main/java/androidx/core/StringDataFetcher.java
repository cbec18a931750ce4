package androidx.core;

public final class StringDataFetcher implements rr1 {
    // Only strings are mapped; any other data yields null.
    @Override
    public pj3 a(Object data, x12 options) {
        d51.h(data, "data");
        d51.h(options, "options");
        if (!(data instanceof String)) {
            return null;
        }
        // Only the string itself is passed on; options are not consulted.
        return pj3.j0.b((String) data);
    }
}
