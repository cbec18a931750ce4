/*
 * Lottie content element that can hand out an Android Path.
 */
package androidx.core;
import com.airbnb.lottie.animation.content.Content;

import android.graphics.Path;

public interface PathProvider extends Content {
    Path getPath();
}
