package androidx.core;

import android.graphics.Bitmap;

public final class BitmapSizeFunction extends yh1 implements eq0 {
    public static final BitmapSizeFunction instance = new BitmapSizeFunction();

    public BitmapSizeFunction() {
        super(1);
    }

    /**
     * Size comes from hi.b; this is the default valueSizeProvider in addSizedMappingWithDefaults.
     */
    public final Integer invoke(Bitmap bitmap) {
        d51.h(bitmap, "it");
        return hi.b(bitmap);
    }

    @Override
    public Object invoke(Object arg) {
        return invoke((Bitmap) arg);
    }
}
