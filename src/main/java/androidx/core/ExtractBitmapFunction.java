/*
 * A shared function from ImageResult to Bitmap. An ImageResult.OfBitmap gives back what its a()
 * returns, and any other kind of result gives null. CacheConfigBuilder uses it as the default for
 * mapping results into the memory cache.
 */
package androidx.core;
import com.seiko.imageloader.ImageResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.graphics.Bitmap;

public final class ExtractBitmapFunction extends Lambda implements Function1 {
    public static final ExtractBitmapFunction instance = new ExtractBitmapFunction();

    public ExtractBitmapFunction() {
        super(1);
    }

    public final Bitmap invoke(ImageResult requests) {
        Intrinsics.checkNotNullParameter(requests, "it");
        ImageResult.OfBitmap success = requests instanceof ImageResult.OfBitmap ? (ImageResult.OfBitmap) requests : null;
        return success != null ? success.a() : null;
    }

    @Override
    public Object invoke(Object arg) {
        return invoke((ImageResult) arg);
    }
}
