/*
 * Reverses a list in place through Collections.reverse; a null list is rejected, and a list
 * without set support throws UnsupportedOperationException.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collections;
import java.util.List;

public abstract class ListUtils {
    public static final void reverseList(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Collections.reverse(list);
    }
}
