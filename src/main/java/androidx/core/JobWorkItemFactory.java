/*
 * Creates a JobWorkItem carrying the given Intent; the class requires API level 26.
 */
package androidx.core;

import android.app.job.JobWorkItem;
import android.content.Intent;

public abstract class JobWorkItemFactory {
    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
}
