package androidx.core;

public final class RequestOptionsInitializer extends LambdaBase implements NullaryFunction {
    public final ImageRequestPipeline this$0;
    public final ImageRequestData $initialImageRequest;

    public RequestOptionsInitializer(ImageRequestData initialImageRequest, ImageRequestPipeline pipeline) {
        super(0);
        this.this$0 = pipeline;
        this.$initialImageRequest = initialImageRequest;
    }

    // Merges the request's own options with the defaults, or falls back to the defaults.
    @Override
    public final RequestOptions invoke() {
        RequestOptions options = this.$initialImageRequest.getRequestOptions();
        RequestOptions result = null;
        if (options != null) {
            RequestOptions merged = options.mergeWith(ImageRequestPipeline.access$getConfig(this.this$0).getDefaultRequestOptions());
            if (merged != null) {
                result = merged;
            }
        }
        return result == null ? ImageRequestPipeline.access$getConfig(this.this$0).getDefaultRequestOptions() : result;
    }
}
