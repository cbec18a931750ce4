package androidx.core;

import android.graphics.Bitmap;

public final class IdentityHashFunction extends yh1 implements eq0 {
    public static final IdentityHashFunction instance = new IdentityHashFunction();

    public IdentityHashFunction() {
        super(1);
    }

    /**
     * The key follows the instance, not the pixels, so bitmaps with equal content are not matched
     * by content.
     */
    public final Integer invoke(Bitmap bitmap) {
        d51.h(bitmap, "it");
        return System.identityHashCode(bitmap);
    }

    @Override
    public Object invoke(Object arg) {
        return invoke((Bitmap) arg);
    }
}
