/*
 * Maps image-loader request data to a Uri when that data is a String, using Uri.Companion.parse.
 */
package androidx.core;
import com.seiko.imageloader.Mapper;
import com.seiko.imageloader.Options;
import com.seiko.imageloader.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class StringDataFetcher implements Mapper {
    // Only strings are mapped; any other data yields null.
    @Override
    public Uri map(Object data, Options options) {
        // Null data or options throw before the type check is made.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(options, "options");
        if (!(data instanceof String)) {
            return null;
        }
        return Uri.Companion.parse((String) data);
    }
}
