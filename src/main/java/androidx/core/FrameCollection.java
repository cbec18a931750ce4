/*
 * Describes a countable, lockable collection of items that reports whether it has finished.
 */
package androidx.core;

import java.util.List;

public interface FrameCollection extends Countable, Identifiable, Timestamped, Lockable {
    List getItems();

    boolean isFinished();
}
