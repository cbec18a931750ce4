/*
 * Immutable URL value built from an optional scheme (namespace), authority, path, query and
 * fragment, each held as a Component or PathPart that offers encoded and decoded strings. Every
 * derived string is produced on first use by a Kotlin Lazy, whose initializer is a small Function0
 * class that reads one part through the static accessors; the result is then cached. The rendered
 * URL is the scheme and a colon, then appendTo's authority, path and query, then '#' and the
 * encoded fragment. toString, equals and hashCode all go through that rendering. The full path is
 * the appendTo output alone, reparsed into a Component.
 */
package androidx.core;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UrlSnapshot extends UrlBase {

    /**
     * Scheme text, or null for a relative URL; it decides absolute, hasNoNamespace and the leading
     * "scheme:" in the rendered string.
     */
    public final String namespace;
    /**
     * Authority, query and fragment are stored only after passing through
     * Component.Companion.wrap, and appendTo reads these stored values directly.
     */
    public final Component authority;
    public final PathPart pathSegments;
    public final Component query;
    public final Component fragment;
    /**
     * absolute and hasNoNamespace are both fixed from namespace in the constructor, so one is
     * always the negation of the other.
     */
    public final boolean absolute;
    public final boolean hasNoNamespace;
    /**
     * Created in a field initializer, before the constructor body assigns the parts. This works
     * because LazyKt.lazy defers FullPathInit until getFullPath is first called, and by then every
     * part is set.
     */
    public final Lazy lazyFullPath = LazyKt.lazy(new FullPathInit());

    /**
     * These holders use LazyKt.lazy in its default synchronized mode, so each initializer runs at
     * most once even when threads race on first access.
     */
    public final Lazy lazyPathSegments;
    public final Lazy lazyUrlString;
    public final Lazy lazyPathSegmentsEncoded;
    public final Lazy lazyAuthorityEncoded;
    public final Lazy lazyAuthorityDecoded;
    /**
     * Holds the encoded string of the full-path Component, which covers authority, path and query.
     */
    public final Lazy lazyPathText;
    /**
     * Holds the decoded string of the full-path Component, not of the query alone.
     */
    public final Lazy lazyQueryText;
    public final Lazy lazyPath;
    public final Lazy lazyQueryDecoded;
    public final Lazy lazyQueryEncoded;
    public final Lazy lazyFragmentDecoded;
    public final Lazy lazyFragmentEncoded;

    /**
     * namespace may be null, which gives a relative URL; every lazy value below is later derived
     * from the parts fixed here.
     */
    public UrlSnapshot(String namespace, Component authority, PathPart pathSegments, Component query, Component fragment) {

        this.namespace = namespace;
        this.authority = Component.Companion.wrap(authority);
        // A null path becomes the shared null path, whose encoded and decoded values are null, so
        // getPath() gives null for a missing path.
        this.pathSegments = pathSegments != null ? pathSegments : PathPart.Factory.getNull();
        this.query = Component.Companion.wrap(query);
        this.fragment = Component.Companion.wrap(fragment);

        // Absolute only when a scheme is given
        this.absolute = namespace != null;

        this.hasNoNamespace = getNamespace() == null;

        // Compute expensive values lazily
        final class PathStringInit extends Lambda implements Function0 {
            public PathStringInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.fullPathOf(UrlSnapshot.this).getEncoded();
            }
        }
        lazyPathText = LazyKt.lazy(new PathStringInit());

        final class PathDecodedInit extends Lambda implements Function0 {
            public PathDecodedInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.fullPathOf(UrlSnapshot.this).getDecoded();
            }
        }
        lazyQueryText = LazyKt.lazy(new PathDecodedInit());

        final class AuthorityDecodedInit extends Lambda implements Function0 {
            public AuthorityDecodedInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.authorityOf(UrlSnapshot.this).getDecoded();
            }
        }
        lazyAuthorityDecoded = LazyKt.lazy(new AuthorityDecodedInit());

        final class AuthorityEncodedInit extends Lambda implements Function0 {
            public AuthorityEncodedInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.authorityOf(UrlSnapshot.this).getEncoded();
            }
        }
        lazyAuthorityEncoded = LazyKt.lazy(new AuthorityEncodedInit());

        final class PathSegmentsEncodedInit extends Lambda implements Function0 {
            public PathSegmentsEncodedInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.pathOf(UrlSnapshot.this).getEncoded();
            }
        }
        lazyPathSegmentsEncoded = LazyKt.lazy(new PathSegmentsEncodedInit());

        final class PathDecodedValueInit extends Lambda implements Function0 {
            public PathDecodedValueInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.pathOf(UrlSnapshot.this).getDecoded();
            }
        }
        lazyPath = LazyKt.lazy(new PathDecodedValueInit());

        final class QueryDecodedInit extends Lambda implements Function0 {
            public QueryDecodedInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.queryOf(UrlSnapshot.this).getDecoded();
            }
        }
        lazyQueryDecoded = LazyKt.lazy(new QueryDecodedInit());

        final class QueryEncodedInit extends Lambda implements Function0 {
            public QueryEncodedInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.queryOf(UrlSnapshot.this).getEncoded();
            }
        }
        lazyQueryEncoded = LazyKt.lazy(new QueryEncodedInit());

        final class FragmentDecodedInit extends Lambda implements Function0 {
            public FragmentDecodedInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.fragmentOf(UrlSnapshot.this).getDecoded();
            }
        }
        lazyFragmentDecoded = LazyKt.lazy(new FragmentDecodedInit());

        final class FragmentEncodedInit extends Lambda implements Function0 {
            public FragmentEncodedInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                return UrlSnapshot.fragmentOf(UrlSnapshot.this).getEncoded();
            }
        }
        lazyFragmentEncoded = LazyKt.lazy(new FragmentEncodedInit());

        final class PathSegmentsInit extends Lambda implements Function0 {
            public PathSegmentsInit() {
                super(0);
            }

            @Override
            public final PathSegments invoke() {
                // Segments come from the stored PathPart, not from parsing the rendered string, so
                // they reflect the path alone.
                return UrlSnapshot.pathOf(UrlSnapshot.this).getSegments();
            }
        }
        lazyPathSegments = LazyKt.lazy(new PathSegmentsInit());

        final class UrlStringInit extends Lambda implements Function0 {
            public UrlStringInit() {
                super(0);
            }

            @Override
            public final String invoke() {
                UrlSnapshot snapshot = UrlSnapshot.this;
                StringBuilder builder = new StringBuilder();
                if (snapshot.getNamespace() != null) {
                    builder.append(snapshot.getNamespace());
                    builder.append(':');
                }
                UrlSnapshot.appendComponents(snapshot, builder);
                // The fragment is tested on the Component but written through getFragment, which
                // returns its encoded form from lazyFragmentEncoded.
                if (!UrlSnapshot.fragmentOf(snapshot).isEmpty()) {
                    builder.append('#');
                    builder.append(snapshot.getFragment());
                }
                String string = builder.toString();
                Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
                return string;
            }
        }
        lazyUrlString = LazyKt.lazy(new UrlStringInit());
    }

    /**
     * The local initializer classes reach the parts through these static accessors, each of which
     * reads a field or delegates to an instance method.
     */
    public static final void appendComponents(UrlSnapshot url, StringBuilder builder) {
        url.appendTo(builder);
    }

    public static final Component authorityOf(UrlSnapshot snapshot) {
        return snapshot.authority;
    }

    public static final Component fragmentOf(UrlSnapshot snapshot) {
        return snapshot.fragment;
    }

    public static final PathPart pathOf(UrlSnapshot snapshot) {
        return snapshot.pathSegments;
    }

    public static final Component queryOf(UrlSnapshot snapshot) {
        return snapshot.query;
    }

    /**
     * Forces lazyFullPath, so the first caller pays for building and reparsing the raw string.
     */
    public static final Component fullPathOf(UrlSnapshot snapshot) {
        return snapshot.getFullPath();
    }

    public static final String rawStringOf(UrlSnapshot snapshot) {
        return snapshot.buildRawString();
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String getEncodedAuthority() {
        return (String) lazyAuthorityEncoded.getValue();
    }

    @Override
    public String getDecodedAuthority() {
        return (String) lazyAuthorityDecoded.getValue();
    }

    @Override
    public List getPathSegments() {
        return (List) lazyPathSegments.getValue();
    }

    @Override
    public boolean isAbsolute() {
        return absolute;
    }

    @Override
    public String getEncodedQuery() {
        return (String) lazyQueryEncoded.getValue();
    }

    @Override
    public boolean equals(Object other) {
        // Two values are equal only when other is a Url and both render to the same string. The
        // call computes and caches this instance's rendering.
        return other instanceof Url && Intrinsics.areEqual(this.toString(), other.toString());
    }

    @Override
    public String getPath() {
        return (String) lazyPath.getValue();
    }

    @Override
    public int hashCode() {
        // Hashes the same rendered string that equals compares, which keeps the two consistent.
        return this.toString().hashCode();
    }

    public final void appendTo(StringBuilder builder) {
        // A null encoded authority writes nothing, so no "//" appears. A non-null authority, even
        // an empty one, writes "//" followed by it.
        String auth = this.authority.getEncoded();
        if (auth != null) {
            builder.append("//");
            builder.append(auth);
        }

        // A null encoded path writes nothing. No '/' is inserted between authority and path, so
        // any slash must come from the path text itself.
        String path = this.pathSegments.getEncoded();
        if (path != null) {
            builder.append(path);
        }

        // The '?' is written only when the query Component is not empty, so an empty query leaves
        // no trailing '?'.
        if (!this.query.isEmpty()) {
            builder.append('?');
            builder.append(this.query.getEncoded());
        }
    }

    @Override
    public Url.Builder buildUponThis() {
        // Hands the stored Component and PathPart objects to the builder rather than their
        // strings, so the rebuilt URL starts from the same parts.
        return (new Url.Builder()).namespace(this.getNamespace()).authority(this.authority).path(this.pathSegments).query(this.query).fragment(this.fragment);
    }

    /**
     * Returns the encoded fragment, which is also what renderUrl writes after '#'.
     */
    public String getFragment() {
        return (String) lazyFragmentEncoded.getValue();
    }

    // Computed from authority, path and query
    public final Component getFullPath() {
        return (Component) lazyFullPath.getValue();
    }

    // Computed from all parts
    public final String renderUrl() {
        return (String) lazyUrlString.getValue();
    }

    /**
     * Builds the form without scheme or fragment, for example //h/p?q=1 for the renderUrl example.
     * Unlike renderUrl it is not cached, so each call builds a new string.
     */
    public final String buildRawString() {
        StringBuilder builder = new StringBuilder();
        this.appendTo(builder);
        String rawString = builder.toString();
        Intrinsics.checkNotNullExpressionValue(rawString, "StringBuilder().apply(builderAction).toString()");
        return rawString;
    }

    @Override
    public String toString() {
        // Delegates to the cached rendering, so repeated toString, equals and hashCode calls reuse
        // one string.
        return this.renderUrl();
    }

    final class FullPathInit extends Lambda implements Function0 {
        public FullPathInit() {
            super(0);
        }

        @Override
        public final Component invoke() {
            Component next;
            // The raw string without scheme or fragment is reparsed with Component.fromString, so
            // the full path's encoded and decoded forms come from that parse rather than from the
            // separate parts.
            next = Component.Companion.fromString(UrlSnapshot.rawStringOf(UrlSnapshot.this));
            return next;
        }
    }
}
