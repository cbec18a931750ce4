// Stand-in for Lottie's ValueParser (com.airbnb.lottie.parser): package-private in the library, so
// this repo's IntScaler cannot implement it. A value read from the JSON reader at a scale.
package androidx.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface Scaler<V> {
    V scale(JsonReader reader, float scale) throws IOException;
}
