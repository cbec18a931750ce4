/*
 * Wraps a set in Collections.unmodifiableSet. The result is a read-only view that still reflects
 * later changes made to the original set.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Set;

public abstract class lv {
  public static final Set a(Set set) {
    Intrinsics.checkNotNullParameter(set, "<this>");
    Set unmodifiableSet = Collections.unmodifiableSet(set);
    Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(this)");
    return unmodifiableSet;
  }
}
