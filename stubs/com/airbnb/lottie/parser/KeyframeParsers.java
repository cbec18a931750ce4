// Stand-in for access to Lottie's KeyframeParser.parse (com.airbnb.lottie.parser): the library's
// class is package-private, so this repo's JsonReaderHelper (Lottie's path keyframe parser) cannot
// call it. Declared in the library's package, it hands the call to the library's own parser.
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public final class KeyframeParsers {
    private KeyframeParsers() {
    }

    public static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale, PathParser valueParser, boolean animated, boolean multiDimensional) throws IOException {
        return KeyframeParser.parse(reader, composition, scale, (ValueParser<T>) valueParser, animated, multiDimensional);
    }
}
