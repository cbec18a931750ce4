package androidx.core;

import android.graphics.Bitmap;

public final class ExtractBitmapFunction extends yh1 implements eq0 {
    public static final ExtractBitmapFunction instance = new ExtractBitmapFunction();

    public ExtractBitmapFunction() {
        super(1);
    }

    /**
     * Only a b11.a result yields a bitmap; any other b11 subtype gives null instead of throwing.
     */
    public final Bitmap invoke(b11 requests) {
        d51.h(requests, "it");
        b11.a success = requests instanceof b11.a ? (b11.a) requests : null;
        return success != null ? success.a() : null;
    }

    @Override
    public Object invoke(Object arg) {
        return invoke((b11) arg);
    }
}
