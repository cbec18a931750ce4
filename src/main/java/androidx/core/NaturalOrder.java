/*
 * Comparator singleton that orders values by their own compareTo. A null argument fails the
 * Intrinsics check, and an argument that is not Comparable fails the cast in compare.
 */
package androidx.core;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Object first, Object second) {
        return this.compareNatural((Comparable) first, (Comparable) second);
    }

    public int compareNatural(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        // Returns the library's reverse natural-order comparator rather than a wrapper around this
        // instance.
        return ComparisonsKt.reverseOrder();
    }
}
