// Stand-in for uri-kmp's Uri.PathPart (not served by Maven): an encoded path and its segments.
package androidx.core;

public class PathPart extends Component {
    public static final Factory Factory = new Factory();

    public PathPart(String encoded) {
        super(encoded);
    }

    /**
     * Rebuilt on every call; uri-kmp's PathPart caches its segments.
     */
    public PathSegments getSegments() {
        PathSegments segments = new PathSegments();
        if (encoded != null) {
            for (String segment : encoded.split("/")) {
                if (!segment.isEmpty()) segments.add(new Component(segment).getDecoded());
            }
        }
        return segments;
    }

    public static final class Factory {
        private static final PathPart NULL = new PathPart(null);

        public PathPart getNull() {
            return NULL;
        }
    }
}
