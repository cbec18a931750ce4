package androidx.core;

import java.util.Collections;
import java.util.List;

public abstract class ListUtils extends ListBase {
    public static final void reverseList(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Reverses in place, so an unmodifiable list throws UnsupportedOperationException.
        Collections.reverse(list);
    }
}
