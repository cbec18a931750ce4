package androidx.core;

import java.util.Map;

public final class r61$a extends yh1 implements cq0 {
    public static final r61$a b = new r61$a();

    public r61$a() {
        super(0);
    }

    @Override
    public final Map invoke() {
        // One entry, with key z51.a_4.b() and the string constant "Deprecated in Java" as its
        // value.
        return ur1.f(wc3.a(z51.a_4.b(), new t43("Deprecated in Java")));
    }
}
