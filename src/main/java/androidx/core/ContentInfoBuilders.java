/*
 * Creates a platform ContentInfo.Builder from the given clip data and flags.
 */
package androidx.core;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ContentInfoBuilders {
    public static ContentInfo.Builder createBuilder(ClipData data, int flags) {
        return new ContentInfo.Builder(data, flags);
    }
}
