package androidx.core;

import java.util.Collections;
import java.util.Set;

public abstract class lv {
  public static final Set a(Set set) {
    d51.h(set, "<this>");
    // This is a read-only view, so later changes to the argument still show through it.
    Set unmodifiableSet = Collections.unmodifiableSet(set);
    d51.g(unmodifiableSet, "unmodifiableSet(this)");
    return unmodifiableSet;
  }
}
