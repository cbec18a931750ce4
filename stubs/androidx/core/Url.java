// Stand-in for uri-kmp's Uri (com.eygraber.uri, not served by Maven): the members the app's URI pieces call.
package androidx.core;

import java.util.List;

public abstract class Url {
    public abstract String getNamespace();

    public abstract String getEncodedAuthority();

    public abstract String getDecodedAuthority();

    public abstract List getPathSegments();

    public abstract boolean isAbsolute();

    public abstract String getEncodedQuery();

    public abstract String getPath();

    public abstract Builder buildUponThis();

    /** Whether the URI has a hierarchical part; true unless a subclass says otherwise. */
    public boolean isHierarchical() {
        return true;
    }

    public static final class Builder {
        public String namespace;
        public Component authority;
        public PathPart path;
        public Component query;
        public Component fragment;
        public Component opaquePart;
        public AbstractPart pathPart;

        public Builder namespace(String value) { namespace = value; return this; }

        /**
         * Leaves opaquePart set; uri-kmp's authority and path setters clear it, since either makes
         * the URI hierarchical.
         */
        public Builder authority(Component value) { authority = value; return this; }

        public Builder path(PathPart value) { path = value; return this; }

        public Builder query(Component value) { query = value; return this; }

        public Builder fragment(Component value) { fragment = value; return this; }

        public Builder opaquePart(Component value) { opaquePart = value; return this; }

        public Builder path(AbstractPart value) { pathPart = value; return this; }
    }
}
