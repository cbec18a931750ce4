/*
 * Snapshot merge policy that never merges. mergeRecords forwards to resolveConflict, which only
 * checks that the previous, current and applied records are non-null and returns null; stateObject
 * goes unchecked.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

public abstract class SnapshotConflicts {
    public static final StateRecord mergeRecords(StateObject stateObject, StateRecord previous, StateRecord current, StateRecord applied) {
        return resolveConflict(stateObject, previous, current, applied);
    }

    // Default merge: reports the conflict as unresolved.
    public static final StateRecord resolveConflict(StateObject stateObject, StateRecord previous, StateRecord current, StateRecord applied) {
        Intrinsics.checkNotNullParameter(previous, "previous");
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(applied, "applied");
        return null;
    }
}
