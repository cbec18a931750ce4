/*
 * Lazy initializer that ImageRequestPipeline runs on the first getTransformations call, building
 * the transformation list from the initial request and the config registry. For request [A, B] and
 * registry [C] the result is [A, B, C]; a null request list yields the registry list itself.
 */
package androidx.core;
import com.seiko.imageloader.ImageRequest;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TransformationsInitializer extends Lambda implements Function0 {
    public final ImageRequestPipeline this$0;
    public final ImageRequest $initialImageRequest;

    public TransformationsInitializer(ImageRequest initialImageRequest, ImageRequestPipeline pipeline) {
        super(0);
        this.this$0 = pipeline;
        this.$initialImageRequest = initialImageRequest;
    }

    // Appends the configured transformations to the request's own, or uses the configured ones alone.
    @Override
    public final List invoke() {
        List requestTransformations = this.$initialImageRequest.getTransformations();
        List list = null;
        if (requestTransformations != null) {
            // plus builds a new list, so neither the request's list nor the registry's list is
            // changed.
            List combined = CollectionsKt.plus((Collection) requestTransformations, ImageRequestPipeline.access$getConfig(this.this$0).getRegistry().getTransformations());
            if (combined != null) {
                list = combined;
            }
        }
        return list == null ? ImageRequestPipeline.access$getConfig(this.this$0).getRegistry().getTransformations() : list;
    }
}
