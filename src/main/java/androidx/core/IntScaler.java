package androidx.core;

import java.io.EOFException;

public class IntScaler implements Scaler {
    public static final IntScaler instance = new IntScaler();

    @Override
    public Integer scale(ValueReader code, float scale) throws ReaderException, EOFException {
        return Math.round(ReaderUtils.readFloat(code) * scale);
    }
}
