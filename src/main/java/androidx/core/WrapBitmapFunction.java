package androidx.core;

import android.graphics.Bitmap;

public final class WrapBitmapFunction extends yh1 implements eq0 {
    public static final WrapBitmapFunction instance = new WrapBitmapFunction();

    public WrapBitmapFunction() {
        super(1);
    }

    /**
     * Wraps a non-null bitmap in b11.a, the type ExtractBitmapFunction unwraps.
     */
    public final b11.a invoke(Bitmap bitmap) {
        d51.h(bitmap, "it");
        return new b11.a(bitmap);
    }

    @Override
    public Object invoke(Object arg) {
        return invoke((Bitmap) arg);
    }
}
