/*
 * Default slot-handle helpers: a always reports zero, and b ignores the handle, index and value it
 * is given.
 */
package androidx.core;

import androidx.compose.ui.layout.SubcomposeLayoutState;

public abstract class r53 {
    public static int a(SubcomposeLayoutState.PrecomposedSlotHandle precomposedSlotHandle) {
        return 0;
    }

    public static void b(SubcomposeLayoutState.PrecomposedSlotHandle precomposedSlotHandle, int i, long j) {
    }
}
