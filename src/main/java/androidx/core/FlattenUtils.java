package androidx.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility helpers for flattening nested collections.
 */
public abstract class FlattenUtils {

    /**
     * Flattens the collections held by the given holders into a single {@link Set}.
     * <p>
     * If any holder has no collection, {@code null} is returned instead of a set.
     *
     * @param iterable the holders whose collections are flattened
     * @return a set containing every element of the held collections, or {@code null} if any holder had none
     */
    public static final Set toFlatSet(Iterable iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Set flatSet = new HashSet<>();
        // Every element must be a NullableListHolder, or this cast throws.
        for (MemberScope current : (Iterable<MemberScope>) iterable) {
            Iterable nested = (Iterable) current.getClassifierNames();
            Set result = null;
            // A null list discards the elements gathered so far. An empty iterable yields an empty
            // set, not null.
            if (nested == null) {
                return result;
            }
            CollectionsKt.addAll(flatSet, nested);
        }
        return flatSet;
    }
}
