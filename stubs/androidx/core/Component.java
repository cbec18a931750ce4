// Stand-in for uri-kmp's Uri.Part (not served by Maven): a URI part held encoded, decoded on demand.
package androidx.core;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class Component {
    public static final Companion Companion = new Companion();
    public static final Component NULL = new Component(null);

    public final String encoded;

    public Component(String encoded) {
        this.encoded = encoded;
    }

    public String getEncoded() {
        return encoded;
    }

    public String getDecoded() {
        return encoded == null ? null : URLDecoder.decode(encoded.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    public boolean isEmpty() {
        return encoded == null || encoded.isEmpty();
    }

    public static final class Companion {
        public Component wrap(Component part) {
            return part == null ? NULL : part;
        }

        public Component fromString(String encoded) {
            return new Component(encoded);
        }
    }
}
