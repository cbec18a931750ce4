/*
 * A Job contract that also exposes a ChildHandle.
 */
package androidx.core;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

public interface ExtendedJob extends Job {
    ChildHandle getChildHandle();
}
