/*
 * Lazy initializer that ImageRequestPipeline runs on the first getRequestOptions call. It computes
 * the Components for the initial request from the request's own options and the config's default
 * request options.
 */
package androidx.core;
import com.seiko.imageloader.Components;
import com.seiko.imageloader.ImageRequest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestOptionsInitializer extends Lambda implements Function0 {
    public final ImageRequestPipeline this$0;
    public final ImageRequest $initialImageRequest;

    public RequestOptionsInitializer(ImageRequest initialImageRequest, ImageRequestPipeline pipeline) {
        super(0);
        this.this$0 = pipeline;
        this.$initialImageRequest = initialImageRequest;
    }

    // Merges the request's own options with the defaults, or falls back to the defaults.
    @Override
    public final Components invoke() {
        Components options = this.$initialImageRequest.getRequestOptions();
        Components result = null;
        if (options != null) {
            // mergeWith is called on the request's options with the defaults as argument; a null
            // merge result also falls back to the defaults alone.
            Components merged = options.mergeWith(ImageRequestPipeline.access$getConfig(this.this$0).getDefaultRequestOptions());
            if (merged != null) {
                result = merged;
            }
        }
        return result == null ? ImageRequestPipeline.access$getConfig(this.this$0).getDefaultRequestOptions() : result;
    }
}
