/*
 * Wraps a Bitmap in a new ImageResult.OfBitmap, the reverse of ExtractBitmapFunction.
 * CacheConfigBuilder uses it as the default for turning a cached bitmap back into a result.
 */
package androidx.core;
import com.seiko.imageloader.ImageResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.graphics.Bitmap;

public final class WrapBitmapFunction extends Lambda implements Function1 {
    public static final WrapBitmapFunction instance = new WrapBitmapFunction();

    public WrapBitmapFunction() {
        super(1);
    }

    public final ImageResult.OfBitmap invoke(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "it");
        return new ImageResult.OfBitmap(bitmap);
    }

    @Override
    public Object invoke(Object arg) {
        return invoke((Bitmap) arg);
    }
}
