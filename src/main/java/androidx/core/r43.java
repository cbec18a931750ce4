/*
 * Parses a URI string lazily. The constructor only stores the string and registers one lazy value
 * per piece. Each piece is computed at most once, on first access, from the cached index of the
 * first ':' and the first '#' after it. The scheme, scheme-specific part, authority, path, query
 * and fragment build on those indices. The decoded and encoded getters read from the matching
 * Component or r42 part. Equality and hashing use only the raw string. buildUponThis copies the
 * pieces into a Url.Builder in opaque or hierarchical form.
 */
package androidx.core;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.List;

public final class r43 extends UrlBase {
    public static final r43.a B = new r43.a(null);
    public final String h;
    public final Lazy i;
    public final Lazy j;
    public final Lazy k;
    public final Lazy l;
    public final Lazy m;
    public final Lazy n;
    public final Lazy o;
    public final Lazy p;
    public final Lazy q;
    public final Lazy r;
    public final Lazy s;
    public final Lazy t;
    public final Lazy u;
    public final Lazy v;
    public final Lazy w;
    public final Lazy x;
    public final Lazy y;
    public final Lazy z;
    public final Lazy A;

    public static final class a {
        public a() {
        }

        public final String a(String uriString, int colon) {
            Intrinsics.checkNotNullParameter(uriString, "uriString");
            int length = uriString.length();
            // The length test keeps both charAt reads in bounds. With colon -1, meaning no scheme,
            // it checks the first two characters, so "//host/x" still has an authority.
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
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        }

        public a(DefaultConstructorMarker marker) {
            this();
        }

        public final String b(String uriString, int colon) {
            Intrinsics.checkNotNullParameter(uriString, "uriString");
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
            int end;
            for (end = start; end < length; end++) {
                char charAt2 = uriString.charAt(end);
                if (charAt2 == '?' || charAt2 == '#') {
                    break;
                }
            }
            String substring = uriString.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        }
    }

    public r43(String uriString) {
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        this.h = uriString;
        final class ColonIndex extends Lambda implements Function0 {
            public ColonIndex() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // First ':' anywhere in the string, or -1. A colon inside a relative path is taken
                // as the end of the scheme as well.
                return StringsKt.indexOf(r43.l(r43.this), ':', 0, false);
            }
        }
        this.i = LazyKt.lazy(new ColonIndex());
        final class HashIndex extends Lambda implements Function0 {
            public HashIndex() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // Searches from the colon, so a '#' before it is not found. With no colon the
                // start is -1, which String.indexOf treats as 0.
                return StringsKt.indexOf(r43.l(r43.this), '#', r43.h(r43.this), false);
            }
        }
        this.j = LazyKt.lazy(new HashIndex());
        final class Hierarchical extends Lambda implements Function0 {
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
        this.k = LazyKt.lazy(new Hierarchical());
        final class Relative extends Lambda implements Function0 {
            public Relative() {
                super(0);
            }

            @Override
            public final Boolean invoke() {
                // Relative means no ':' at all; isAbsolute returns the negation of this.
                return r43.h(r43.this) == -1;
            }
        }
        this.l = LazyKt.lazy(new Relative());
        final class Scheme extends Lambda implements Function0 {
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
                    Intrinsics.checkNotNullExpressionValue(scheme, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                return scheme;
            }
        }
        this.m = LazyKt.lazy(new Scheme());
        final class SchemeSpecificPart extends Lambda implements Function0 {
            public SchemeSpecificPart() {
                super(0);
            }

            @Override
            public final Component invoke() {
                int colon = r43.h(r43.this);
                int hash = r43.g(r43.this);
                Component.Companion factory = Component.Companion;
                String part;
                String message;
                // Runs from after the colon to before '#', or to the end; for example,
                // "mailto:a#f" gives "a". With no colon it starts at index 0.
                if (hash == -1) {
                    part = r43.l(r43.this).substring(colon + 1);
                    message = "this as java.lang.String).substring(startIndex)";
                } else {
                    part = r43.l(r43.this).substring(colon + 1, hash);
                    message = "this as java.lang.String\u2026ing(startIndex, endIndex)";
                }
                Intrinsics.checkNotNullExpressionValue(part, message);
                return factory.fromString(part);
            }
        }
        this.n = LazyKt.lazy(new SchemeSpecificPart());
        final class Authority extends Lambda implements Function0 {
            public Authority() {
                super(0);
            }

            @Override
            public final Component invoke() {
                // The search starts at the colon index, which is -1 for a relative string, so
                // "//host/p" still yields "host". A missing authority reaches fromString as null.
                String authority = r43.B.a(r43.l(r43.this), r43.h(r43.this));
                return Component.Companion.fromString(authority);
            }
        }
        this.o = LazyKt.lazy(new Authority());
        // The decoded and encoded authority getters both read the one cached authority Component,
        // so the authority is cut out only once.
        final class DecodedAuthority extends Lambda implements Function0 {
            public DecodedAuthority() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.f(r43.this).getDecoded();
            }
        }
        this.p = LazyKt.lazy(new DecodedAuthority());
        final class EncodedAuthority extends Lambda implements Function0 {
            public EncodedAuthority() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.f(r43.this).getEncoded();
            }
        }
        this.q = LazyKt.lazy(new EncodedAuthority());
        final class Path extends Lambda implements Function0 {
            public Path() {
                super(0);
            }

            @Override
            public final r42 invoke() {
                int colon = r43.h(r43.this);
                String path;
                // An opaque URI such as "mailto:a" leaves path null, which r42.g.c turns into the
                // shared null part. A relative string is scanned by b from index 0 because colon
                // is -1.
                if (colon > -1) {
                    int next = colon + 1;
                    path = null;
                    // Only a '/' right after the scheme makes the URI carry a path.
                    if (next != r43.l(r43.this).length() && r43.l(r43.this).charAt(next) == '/') {
                        path = r43.B.b(r43.l(r43.this), colon);
                    }
                } else {
                    path = r43.B.b(r43.l(r43.this), colon);
                }
                // The raw substring becomes the first form of the r42 part, and the other form is
                // left as NOT_CACHED.
                return r42.g.c(path);
            }
        }
        this.r = LazyKt.lazy(new Path());
        // The decoded path reads b() and the encoded path reads c() of the one cached r42 part.
        final class DecodedPath extends Lambda implements Function0 {
            public DecodedPath() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.j(r43.this).b();
            }
        }
        this.s = LazyKt.lazy(new DecodedPath());
        final class EncodedPath extends Lambda implements Function0 {
            public EncodedPath() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.j(r43.this).c();
            }
        }
        this.t = LazyKt.lazy(new EncodedPath());
        final class PathSegments extends Lambda implements Function0 {
            public PathSegments() {
                super(0);
            }

            @Override
            public final androidx.core.PathSegments invoke() {
                // Segments come from r42's own lazy split of its encoded form.
                return r43.j(r43.this).j();
            }
        }
        this.u = LazyKt.lazy(new PathSegments());
        final class Query extends Lambda implements Function0 {
            public Query() {
                super(0);
            }

            @Override
            public final Component invoke() {
                // The search for '?' starts at the colon (index 0 when there is none). The query
                // then runs to '#' or to the end of the string.
                int question = StringsKt.indexOf(r43.l(r43.this), '?', r43.h(r43.this), false);
                String query = null;
                if (question != -1) {
                    int hash = r43.g(r43.this);
                    if (hash == -1) {
                        query = r43.l(r43.this).substring(question + 1);
                        Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String).substring(startIndex)");
                    } else if (hash >= question) {
                        query = r43.l(r43.this).substring(question + 1, hash);
                        Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                }
                return Component.Companion.fromString(query);
            }
        }
        this.v = LazyKt.lazy(new Query());
        // The decoded and encoded query both read the one cached query Component.
        final class DecodedQuery extends Lambda implements Function0 {
            public DecodedQuery() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.k(r43.this).getDecoded();
            }
        }
        this.w = LazyKt.lazy(new DecodedQuery());
        final class EncodedQuery extends Lambda implements Function0 {
            public EncodedQuery() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.k(r43.this).getEncoded();
            }
        }
        this.x = LazyKt.lazy(new EncodedQuery());
        final class Fragment extends Lambda implements Function0 {
            public Fragment() {
                super(0);
            }

            @Override
            public final Component invoke() {
                int hash = r43.g(r43.this);
                Component.Companion factory = Component.Companion;
                String fragment;
                // The fragment is everything after the first '#' past the colon, for example "f"
                // for "x:a#f", and it is null when there is no '#'.
                if (hash == -1) {
                    fragment = null;
                } else {
                    fragment = r43.l(r43.this).substring(hash + 1);
                    Intrinsics.checkNotNullExpressionValue(fragment, "this as java.lang.String).substring(startIndex)");
                }
                return factory.fromString(fragment);
            }
        }
        this.y = LazyKt.lazy(new Fragment());
        // The decoded and encoded fragment both read the one cached fragment Component.
        final class DecodedFragment extends Lambda implements Function0 {
            public DecodedFragment() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.i(r43.this).getDecoded();
            }
        }
        this.z = LazyKt.lazy(new DecodedFragment());
        final class EncodedFragment extends Lambda implements Function0 {
            public EncodedFragment() {
                super(0);
            }

            @Override
            public final String invoke() {
                return r43.i(r43.this).getEncoded();
            }
        }
        this.A = LazyKt.lazy(new EncodedFragment());
    }

    @Override
    public String getNamespace() {
        // The namespace is the scheme, so it is null for a relative string.
        return (String) this.m.getValue();
    }

    @Override
    public String getEncodedAuthority() {
        return (String) this.q.getValue();
    }

    @Override
    public String getDecodedAuthority() {
        return (String) this.p.getValue();
    }

    @Override
    public List getPathSegments() {
        return (List) this.u.getValue();
    }

    @Override
    public boolean isHierarchical() {
        return ((Boolean) this.k.getValue()).booleanValue();
    }

    @Override
    public String getEncodedQuery() {
        return (String) this.x.getValue();
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any Url whose toString matches the raw string exactly, so strings that differ
        // only in encoding compare unequal.
        return (obj instanceof Url) && Intrinsics.areEqual((Object) toString(), obj.toString());
    }

    @Override
    public boolean isAbsolute() {
        return !((Boolean) this.l.getValue()).booleanValue();
    }

    @Override
    public String getPath() {
        return (String) this.s.getValue();
    }

    @Override
    public int hashCode() {
        // Hashes the raw string, which matches the string comparison in equals.
        return toString().hashCode();
    }

    @Override
    public Url.Builder buildUponThis() {
        // An opaque URI keeps its scheme, scheme-specific part and fragment. A hierarchical one is
        // split into authority, path and query, and the Component and r42 objects are passed
        // rather than strings.
        if (!isHierarchical()) {
            return new Url.Builder().namespace(getNamespace()).opaquePart(t()).fragment(q());
        }
        return new Url.Builder().namespace(getNamespace()).authority(n()).path(r()).query(s()).fragment(q());
    }

    public final Component n() {
        return (Component) this.o.getValue();
    }

    /**
     * Cached index of the first '#' after the colon, or -1.
     */
    public final int o() {
        return ((Number) this.j.getValue()).intValue();
    }

    /**
     * Cached index of the first ':', or -1.
     */
    public final int p() {
        return ((Number) this.i.getValue()).intValue();
    }

    public final Component q() {
        return (Component) this.y.getValue();
    }

    public final r42 r() {
        return (r42) this.r.getValue();
    }

    public final Component s() {
        return (Component) this.v.getValue();
    }

    public final Component t() {
        return (Component) this.n.getValue();
    }

    @Override
    public String toString() {
        return this.h;
    }

    /**
     * Static accessors through which the lazy lambdas reach this instance's cached pieces and raw
     * string.
     */
    public static final Component f(r43 uri) {
        return uri.n();
    }

    public static final int g(r43 uri) {
        return uri.o();
    }

    public static final int h(r43 uri) {
        return uri.p();
    }

    public static final Component i(r43 uri) {
        return uri.q();
    }

    public static final r42 j(r43 uri) {
        return uri.r();
    }

    public static final Component k(r43 uri) {
        return uri.s();
    }

    public static final String l(r43 uri) {
        return uri.h;
    }
}
