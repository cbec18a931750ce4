/*
 * Maps a Bitmap to System.identityHashCode, so bitmaps are told apart by object identity rather
 * than pixel content. CacheConfigBuilder uses it as the default hash provider for sized mappings.
 */
package androidx.core;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.graphics.Bitmap;

public final class IdentityHashFunction extends Lambda implements Function1 {
    public static final IdentityHashFunction instance = new IdentityHashFunction();

    public IdentityHashFunction() {
        super(1);
    }

    public final Integer invoke(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "it");
        return System.identityHashCode(bitmap);
    }

    @Override
    public Object invoke(Object arg) {
        return invoke((Bitmap) arg);
    }
}
