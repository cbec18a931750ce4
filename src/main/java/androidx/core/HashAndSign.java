/*
 * Value type that pairs a TLS hash algorithm with a signature algorithm and an optional OID, plus
 * a name joined from the two algorithm names. Equality and hashing cover the two algorithms and
 * the OID. The name is left out because it is derived from them.
 */
package androidx.core;

import io.ktor.network.tls.OID;
import io.ktor.network.tls.extensions.HashAlgorithm;
import io.ktor.network.tls.extensions.SignatureAlgorithm;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HashAndSign {
    public static final Companion Companion = new Companion(null);
    public final HashAlgorithm hashAlgorithm;
    /**
     * May be null, and both equals and hashCode handle that case.
     */
    public final OID oid;
    public final SignatureAlgorithm signAlgorithm;
    public final String name;

    public HashAndSign(HashAlgorithm hashAlgorithm, SignatureAlgorithm signAlgorithm, OID oid) {
        Intrinsics.checkNotNullParameter(hashAlgorithm, "hash");
        Intrinsics.checkNotNullParameter(signAlgorithm, "sign");
        this.hashAlgorithm = hashAlgorithm;
        this.signAlgorithm = signAlgorithm;
        this.oid = oid;
        // Joins the two constant names with "with", so SHA256 and RSA give "SHA256withRSA".
        this.name = hashAlgorithm.name() + "with" + signAlgorithm.name();
    }

    public final HashAlgorithm getHashAlgorithm() {
        return this.hashAlgorithm;
    }

    public final String getName() {
        return this.name;
    }

    public final OID getOid() {
        return this.oid;
    }

    public final SignatureAlgorithm getSignatureAlgorithm() {
        return this.signAlgorithm;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HashAndSign)) {
            return false;
        }
        HashAndSign hashAndSign = (HashAndSign) other;
        // Reference comparison is enough for the algorithm values because they are enum constants.
        if (this.hashAlgorithm != hashAndSign.hashAlgorithm) {
            return false;
        }
        if (this.signAlgorithm != hashAndSign.signAlgorithm) {
            return false;
        }
        return Intrinsics.areEqual(this.oid, hashAndSign.oid);
    }

    public int hashCode() {
        // The hash is (hash * 31 + sign) * 31 plus the OID hash, using 0 when the OID is null.
        int result = ((this.hashAlgorithm.hashCode() * 31) + this.signAlgorithm.hashCode()) * 31;
        OID objectIdentifier = this.oid;
        return result + (objectIdentifier == null ? 0 : objectIdentifier.hashCode());
    }

    public String toString() {
        return "HashAndSign(hash=" + this.hashAlgorithm + ", sign=" + this.signAlgorithm + ", oid=" + this.oid + ")";
    }

    public static final class Companion {
        /**
         * Takes the marker only to delegate to the no-argument constructor; Companion declares no
         * members.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
