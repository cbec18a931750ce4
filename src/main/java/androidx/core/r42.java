package androidx.core;

public final class r42 extends c1 {
    public static final r42.a g = new r42.a(null);
    /**
     * h holds null parts and i holds empty parts. The accessor h() returns i, and i() returns h.
     */
    public static final r42 h = new r42(null, null);
    public static final r42 i = new r42("", "");
    public final gi1 f;

    public static final class a {
        public a() {
        }

        /**
         * A null first part yields the shared null instance and an empty one yields the shared
         * empty instance; str2 is ignored in both cases.
         */
        public final r42 a(String str, String str2) {
            if (str == null) {
                return e();
            }
            if (str.length() == 0) {
                return d();
            }
            return new r42(str, str2);
        }

        public final r42 c(String str) {
            return a(str, sy1.a.a());
        }

        public final r42 b(String str) {
            return a(sy1.a.a(), str);
        }

        public final r42 d() {
            return r42.h();
        }

        public a(w80 marker) {
            this();
        }

        public final r42 e() {
            return r42.i();
        }

        // Prefixes the cached values with '/' when the path does not start with one yet.
        public final r42 f(r42 oldPart) {
            d51.h(oldPart, "oldPart");
            String oldPath = oldPart.g() ? oldPart.c() : oldPart.b();
            // Null, empty or already slash-prefixed paths return the same instance.
            if (oldPath != null && oldPath.length() != 0 && !i53.L(oldPath, "/", false, 2, null)) {
                return new r42(oldPart.g() ? "/" + oldPart.c() : sy1.a.a(), oldPart.f() ? "/" + oldPart.b() : sy1.a.a());
            }
            return oldPart;
        }
    }

    public r42(String str, String str2) {
        super(str, str2);
        // Segments are derived only from the first constructor argument.
        this.f = cj1.a(new r42$b(str));
    }

    public static final r42 h() {
        return i;
    }

    public static final r42 i() {
        return h;
    }

    @Override
    public String a(String str) {
        return qj3.a_4.g(str, "/");
    }

    public final s42 j() {
        return (s42) this.f.getValue();
    }
}
