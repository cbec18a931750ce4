package androidx.core;

import java.util.List;

public final class TransformationsInitializer extends LambdaBase implements NullaryFunction {
    public final ImageRequestPipeline this$0;
    public final ImageRequestData $initialImageRequest;

    public TransformationsInitializer(ImageRequestData initialImageRequest, ImageRequestPipeline pipeline) {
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
            List combined = CollectionUtils.concat(requestTransformations, ImageRequestPipeline.access$getConfig(this.this$0).getRegistry().getTransformations());
            if (combined != null) {
                list = combined;
            }
        }
        return list == null ? ImageRequestPipeline.access$getConfig(this.this$0).getRegistry().getTransformations() : list;
    }
}
