package androidx.core;

import java.util.List;

/**
 * URI backed by the raw string h. Every part is derived from h and held in its own gi1 field, read
 * through getValue().
 */
public final class r43 extends l0 {
    public static final r43.a B = new r43.a(null);
    public final String h;
    public final gi1 i;
    public final gi1 j;
    public final gi1 k;
    public final gi1 l;
    public final gi1 m;
    public final gi1 n;
    public final gi1 o;
    public final gi1 p;
    public final gi1 q;
    public final gi1 r;
    public final gi1 s;
    public final gi1 t;
    public final gi1 u;
    public final gi1 v;
    public final gi1 w;
    public final gi1 x;
    public final gi1 y;
    public final gi1 z;
    public final gi1 A;

    public static final class a {
        public a() {
        }

        public final String a(String uriString, int colon) {
            d51.h(uriString, "uriString");
            int length = uriString.length();
            // With colon -1 (no scheme), this checks the first two characters, so "//host/x" gives
            // "host".
            if (length <= colon + 2 || uriString.charAt(colon + 1) != '/' || uriString.charAt(colon + 2) != '/') {
                return null;
            }
            int end = colon + 3;
            while (end < length) {
                char charAt = uriString.charAt(end);
                if (charAt == '/' || charAt == '\\' || charAt == '?' || charAt == '#') {
                    break;
                }
                end++;
            }
            String substring = uriString.substring(colon + 3, end);
            d51.g(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        }

        public a(w80 marker) {
            this();
        }

        public final String b(String uriString, int colon) {
            d51.h(uriString, "uriString");
            int length = uriString.length();
            int start;
            if (length > colon + 2 && uriString.charAt(colon + 1) == '/' && uriString.charAt(colon + 2) == '/') {
                // Skips the authority; a query or fragment right after it means an empty path.
                for (start = colon + 3; start < length; start++) {
                    char charAt = uriString.charAt(start);
                    if (charAt == '?' || charAt == '#') {
                        return "";
                    }
                    if (charAt == '/' || charAt == '\\') {
                        break;
                    }
                }
            } else {
                start = colon + 1;
            }
            // If the authority scan reaches the end without a slash, start equals length and the
            // path is empty.
            int end;
            for (end = start; end < length; end++) {
                char charAt2 = uriString.charAt(end);
                if (charAt2 == '?' || charAt2 == '#') {
                    break;
                }
            }
            String substring = uriString.substring(start, end);
            d51.g(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        }
    }

    public r43(String uriString) {
        d51.h(uriString, "uriString");
        this.h = uriString;
        // The first ':' anywhere in the string is taken as the end of the scheme; -1 means there
        // is no scheme.
        final class ColonIndex extends yh1 implements cq0 {
            public ColonIndex() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return j53.c0(r43.l(r43.this), ':', 0, false, 6, null);
            }
        }
        this.i = cj1.a(new ColonIndex());
        // '#' is searched only from the colon onward, so "a#b:c" has no fragment.
        final class HashIndex extends yh1 implements cq0 {
            public HashIndex() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return j53.c0(r43.l(r43.this), '#', r43.h(r43.this), false, 4, null);
            }
        }
        this.j = cj1.a(new HashIndex());
        // No colon counts as hierarchical. Otherwise a '/' must follow the colon: "file:/x" is
        // hierarchical, while "mailto:a" and "x:" are not.
        final class Hierarchical extends yh1 implements cq0 {
            public Hierarchical() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                int colon = r43.h(r43.this);
                boolean hierarchical = true;
                if (colon != -1) {
                    int length = r43.l(r43.this).length();
                    int next = colon + 1;
                    if (length == next || r43.l(r43.this).charAt(next) != '/') {
                        hierarchical = false;
                    }
                }
                return hierarchical;
            }
        }
        this.k = cj1.a(new Hierarchical());
        // Relative means there is no colon at all.
        final class Relative extends yh1 implements cq0 {
            public Relative() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                return r43.h(r43.this) == -1;
            }
        }
        this.l = cj1.a(new Relative());
        // Null when there is no colon; otherwise everything before the first colon.
        final class Scheme extends yh1 implements cq0 {
            public Scheme() {
                super(0);
            }

            @Override
            public final String invoke() {
                int colon = r43.h(r43.this);
                String scheme;
                if (colon == -1) {
                    scheme = null;
                } else {
                    scheme = r43.l(r43.this).substring(0, colon);
                    d51.g(scheme, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                return scheme;
            }
        }
        this.m = cj1.a(new Scheme());
        // Runs from after the colon up to the '#' or the end; with no colon, it starts at 0.
        final class SchemeSpecificPart extends yh1 implements cq0 {
            public SchemeSpecificPart() {
                super(0);
            }

            @Override
            public final h42 invoke() {
                int colon = r43.h(r43.this);
                int hash = r43.g(r43.this);
                h42.a factory = h42.f;
                String part;
                String message;
                if (hash == -1) {
                    part = r43.l(r43.this).substring(colon + 1);
                    message = "this as java.lang.String).substring(startIndex)";
                } else {
                    part = r43.l(r43.this).substring(colon + 1, hash);
                    message = "this as java.lang.String\u2026ing(startIndex, endIndex)";
                }
                d51.g(part, message);
                return factory.b(part);
            }
        }
        this.n = cj1.a(new SchemeSpecificPart());
        // The helper's null, returned when "//" does not follow the colon, is passed on to
        // h42.f.b.
        final class Authority extends yh1 implements cq0 {
            public Authority() {
                super(0);
            }

            @Override
            public final h42 invoke() {
                String authority = r43.B.a(r43.l(r43.this), r43.h(r43.this));
                return h42.f.b(authority);
            }
        }
        this.o = cj1.a(new Authority());
        final class DecodedAuthority extends yh1 implements cq0 {
            public DecodedAuthority() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.f(r43.this).b();
            }
        }
        this.p = cj1.a(new DecodedAuthority());
        final class EncodedAuthority extends yh1 implements cq0 {
            public EncodedAuthority() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.f(r43.this).c();
            }
        }
        this.q = cj1.a(new EncodedAuthority());
        final class Path extends yh1 implements cq0 {
            public Path() {
                super(0);
            }

            @Override
            public final r42 invoke() {
                int colon = r43.h(r43.this);
                String path;
                if (colon > -1) {
                    int next = colon + 1;
                    path = null;
                    // Only a '/' right after the scheme makes the URI carry a path.
                    if (next != r43.l(r43.this).length() && r43.l(r43.this).charAt(next) == '/') {
                        path = r43.B.b(r43.l(r43.this), colon);
                    }
                } else {
                    // With no scheme, the path is parsed from the start, which also covers
                    // "//host" forms.
                    path = r43.B.b(r43.l(r43.this), colon);
                }
                // A null path goes through r42.g.c to the shared instance with null parts rather
                // than the empty one.
                return r42.g.c(path);
            }
        }
        this.r = cj1.a(new Path());
        final class DecodedPath extends yh1 implements cq0 {
            public DecodedPath() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.j(r43.this).b();
            }
        }
        this.s = cj1.a(new DecodedPath());
        final class EncodedPath extends yh1 implements cq0 {
            public EncodedPath() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.j(r43.this).c();
            }
        }
        this.t = cj1.a(new EncodedPath());
        final class PathSegments extends yh1 implements cq0 {
            public PathSegments() {
                super(0);
            }

            @Override
            public final s42 invoke() {
                return r43.j(r43.this).j();
            }
        }
        this.u = cj1.a(new PathSegments());
        // '?' is also searched only from the colon onward.
        final class Query extends yh1 implements cq0 {
            public Query() {
                super(0);
            }

            @Override
            public final h42 invoke() {
                int question = j53.c0(r43.l(r43.this), '?', r43.h(r43.this), false, 4, null);
                String query = null;
                if (question != -1) {
                    int hash = r43.g(r43.this);
                    if (hash == -1) {
                        query = r43.l(r43.this).substring(question + 1);
                        d51.g(query, "this as java.lang.String).substring(startIndex)");
                    } else if (hash >= question) {
                        query = r43.l(r43.this).substring(question + 1, hash);
                        d51.g(query, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                }
                return h42.f.b(query);
            }
        }
        this.v = cj1.a(new Query());
        final class DecodedQuery extends yh1 implements cq0 {
            public DecodedQuery() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.k(r43.this).b();
            }
        }
        this.w = cj1.a(new DecodedQuery());
        final class EncodedQuery extends yh1 implements cq0 {
            public EncodedQuery() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.k(r43.this).c();
            }
        }
        this.x = cj1.a(new EncodedQuery());
        // Takes everything after the first '#' following the colon, so any further '#' characters
        // stay in the fragment.
        final class Fragment extends yh1 implements cq0 {
            public Fragment() {
                super(0);
            }

            @Override
            public final h42 invoke() {
                int hash = r43.g(r43.this);
                h42.a factory = h42.f;
                String fragment;
                if (hash == -1) {
                    fragment = null;
                } else {
                    fragment = r43.l(r43.this).substring(hash + 1);
                    d51.g(fragment, "this as java.lang.String).substring(startIndex)");
                }
                return factory.b(fragment);
            }
        }
        this.y = cj1.a(new Fragment());
        final class DecodedFragment extends yh1 implements cq0 {
            public DecodedFragment() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.i(r43.this).b();
            }
        }
        this.z = cj1.a(new DecodedFragment());
        final class EncodedFragment extends yh1 implements cq0 {
            public EncodedFragment() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.i(r43.this).c();
            }
        }
        this.A = cj1.a(new EncodedFragment());
    }

    @Override
    public String G() {
        return (String) this.m.getValue();
    }

    @Override
    public String J() {
        return (String) this.q.getValue();
    }

    @Override
    public String P() {
        return (String) this.p.getValue();
    }

    /**
     * Segments come from the path, so a null path yields the shared value from s42.d.a().
     */
    @Override
    public List R() {
        return (List) this.u.getValue();
    }

    @Override
    public boolean S() {
        return ((Boolean) this.k.getValue()).booleanValue();
    }

    @Override
    public String T() {
        return (String) this.x.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is plain string comparison against any pj3. hashCode uses the same string, so
        // the two stay consistent.
        return (obj instanceof pj3) && d51.d((Object) toString(), obj.toString());
    }

    @Override
    public String getPath() {
        return (String) this.s.getValue();
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Non-hierarchical URIs are rebuilt from scheme, scheme-specific part and fragment.
     * Hierarchical ones are rebuilt from scheme, authority, path, query and fragment.
     */
    @Override
    public pj3.a N() {
        if (!S()) {
            return new pj3.a().i(G()).e(t()).c(q());
        }
        return new pj3.a().i(G()).b(n()).g(r()).h(s()).c(q());
    }

    public final h42 n() {
        return (h42) this.o.getValue();
    }

    public final int o() {
        return ((Number) this.j.getValue()).intValue();
    }

    public final int p() {
        return ((Number) this.i.getValue()).intValue();
    }

    public final h42 q() {
        return (h42) this.y.getValue();
    }

    public final r42 r() {
        return (r42) this.r.getValue();
    }

    public final h42 s() {
        return (h42) this.v.getValue();
    }

    public final h42 t() {
        return (h42) this.n.getValue();
    }

    @Override
    public String toString() {
        return this.h;
    }

    /**
     * Static accessors used by the local part classes; l returns the raw string.
     */
    public static final h42 f(r43 uri) {
        return uri.n();
    }

    public static final int g(r43 uri) {
        return uri.o();
    }

    public static final int h(r43 uri) {
        return uri.p();
    }

    public static final h42 i(r43 uri) {
        return uri.q();
    }

    public static final r42 j(r43 uri) {
        return uri.r();
    }

    public static final h42 k(r43 uri) {
        return uri.s();
    }

    public static final String l(r43 uri) {
        return uri.h;
    }
}
