/*
 * Reads path keyframes from a Lottie JSON stream at the device's dp scale and wraps them, together
 * with the composition, in a CurvePath.
 */
package androidx.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.KeyframeParsers;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.EOFException;
import java.io.IOException;

public abstract class JsonReaderHelper {
    public static CurvePath readJsonStream(final JsonReader reader, final LottieComposition settings) throws IOException, EOFException {
        // peek does not consume the token. The flag is true only when the next token opens an
        // object, and it goes to the parser as its fifth argument.
        boolean isNotEmpty = reader.peek() == JsonReader.Token.BEGIN_OBJECT;

        Keyframe deserialize = KeyframeParsers.parse(
                reader, settings, Utils.dpScale(), PathParser.INSTANCE, isNotEmpty, false
        );

        return new CurvePath(settings, deserialize);
    }
}
