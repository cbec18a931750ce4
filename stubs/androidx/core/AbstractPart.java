// Stand-in for uri-kmp's AbstractPart (not served by Maven): a URI part kept encoded, decoded or both; the one not
// given is NOT_CACHED until it is worked out from the other.
package androidx.core;

public abstract class AbstractPart {
    public static final String NOT_CACHED = new String("NOT CACHED");

    public String encoded;
    public String decoded;

    public AbstractPart(String encoded, String decoded) {
        this.encoded = encoded;
        this.decoded = decoded;
    }

    /** Encodes a decoded value of this part. */
    public abstract String a(String decoded);

    /** The decoded value as given (may be NOT_CACHED). */
    public final String b() {
        return decoded;
    }

    /** The encoded value as given (may be NOT_CACHED). */
    public final String c() {
        return encoded;
    }

    /** Whether the decoded value is known. */
    public final boolean f() {
        return decoded != NOT_CACHED;
    }

    /** Whether the encoded value is known. */
    public final boolean g() {
        return encoded != NOT_CACHED;
    }

    public final String getEncoded() {
        if (!g()) encoded = a(decoded);
        return encoded;
    }

    public final String getDecoded() {
        if (!f()) decoded = encoded == null ? null : UriCodec.decode(encoded);
        return decoded;
    }
}
