/*
 * Predicate that matches a Uri whose authority equals the stored string; and, negate and or fall
 * back to the interface defaults.
 */
package androidx.core;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class r31 implements Predicate {
    public final String a;

    public r31(String str) {
        this.a = str;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // A non-Uri argument throws ClassCastException. A Uri with no authority gives false,
        // because equals(null) is false.
        return this.a.equals(((Uri) obj).getAuthority());
    }
}
