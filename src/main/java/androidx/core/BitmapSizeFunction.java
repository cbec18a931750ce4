/*
 * A shared one-argument function that gives a Bitmap's getByteCount() as an Integer.
 * CacheConfigBuilder uses it as the default size provider for sized memory-cache mappings.
 */
package androidx.core;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.graphics.Bitmap;

public final class BitmapSizeFunction extends Lambda implements Function1 {
    public static final BitmapSizeFunction instance = new BitmapSizeFunction();

    public BitmapSizeFunction() {
        super(1);
    }

    public final Integer invoke(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "it");
        return bitmap.getByteCount();
    }

    /**
     * Untyped entry point; a non-Bitmap argument throws ClassCastException.
     */
    @Override
    public Object invoke(Object arg) {
        return invoke((Bitmap) arg);
    }
}
