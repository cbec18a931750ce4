/*
 * Immutable value pairing an integer code with a possibly null message, with value-based equality,
 * hashing and a readable text form.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

public final class AuthError {
    public final int code;
    public final String message;

    public AuthError(String str, int i) {
        this.message = str;
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthError)) {
            return false;
        }
        AuthError authError = (AuthError) obj;
        // areEqual treats two null messages as equal, so two errors that both lack a message
        // compare by code alone.
        if (!Intrinsics.areEqual(this.message, authError.message)) {
            return false;
        }
        return this.code == authError.code;
    }

    public int hashCode() {
        String str = this.message;
        // A null message contributes 0, so a null message with code 7 hashes to 7; otherwise the
        // message hash is multiplied by 31 before the code is added.
        return ((str == null ? 0 : str.hashCode()) * 31) + this.code;
    }

    public String toString() {
        return "AuthError(message=" + this.message + ", code=" + this.code + ")";
    }
}
