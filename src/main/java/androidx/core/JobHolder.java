/*
 * Exposes a holder's node list and whether it is active.
 */
package androidx.core;

import kotlinx.coroutines.NodeList;

public interface JobHolder {
    NodeList getJob();

    boolean isActive();
}
