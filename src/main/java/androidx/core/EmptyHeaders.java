package androidx.core;

import java.util.List;
import java.util.Set;

/**
 * Shared singleton with no headers; b() always returns true, and c() returns null rather than an
 * empty list.
 */
public final class EmptyHeaders implements mv0 {
    public static final EmptyHeaders INSTANCE = new EmptyHeaders();

    @Override
    public Set a() {
        return st2.f();
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public List c(String str) {
        d51.h(str, "name");
        return null;
    }

    @Override
    public boolean contains(String str) {
        return mv0.b.a(this, str);
    }

    @Override
    public void d(sq0 body) {
        mv0.b.b(this, body);
    }

    @Override
    public String get(String str) {
        return mv0.b.c(this, str);
    }

    @Override
    public Set names() {
        return st2.f();
    }

    public String toString() {
        return "Headers " + a();
    }
}
