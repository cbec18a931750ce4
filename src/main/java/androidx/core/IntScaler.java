/*
 * Reads a float from JSON, multiplies it by scale and rounds to the nearest int: 2.4 at scale 1.5
 * gives 3.6, which rounds to 4.
 */
package androidx.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.io.IOException;

public class IntScaler implements Scaler {
    public static final IntScaler instance = new IntScaler();

    @Override
    public Integer scale(JsonReader code, float scale) throws IOException {
        return Math.round(ReaderUtils.readFloat(code) * scale);
    }
}
