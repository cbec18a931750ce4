// Stand-in for Lottie's JsonUtils.valueFromObject (com.airbnb.lottie.parser): package-private in the
// library, so this repo's IntScaler cannot call it. Reads a number, or the first of an array, as
// the library's does.
package androidx.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class ReaderUtils {
    private ReaderUtils() {
    }

    public static float readFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
