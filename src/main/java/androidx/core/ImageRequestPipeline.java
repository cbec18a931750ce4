package androidx.core;

import java.util.List;

public final class ImageRequestPipeline {
    public final PipelineConfig config;
    public final ValueCollector flowCollector;
    public final LazyValue transformations;
    public final LazyValue requestOptions;

    public ImageRequestPipeline(ImageRequestData initialImageRequest, PipelineConfig config, ValueCollector flowCollector) {
        Checks.checkParameter(initialImageRequest, "initialImageRequest");
        Checks.checkParameter(config, "config");
        Checks.checkParameter(flowCollector, "flowCollector");
        this.config = config;
        this.flowCollector = flowCollector;
        this.transformations = LazyValues.create(new TransformationsInitializer(initialImageRequest, this));
        this.requestOptions = LazyValues.create(new RequestOptionsInitializer(initialImageRequest, this));
    }

    public static final PipelineConfig access$getConfig(ImageRequestPipeline pipeline) {
        return pipeline.config;
    }

    public final Object emitResult(ImageResult result, CoroutineContinuation continuation) {
        Object emit = this.flowCollector.emit(result, continuation);
        if (emit == CoroutineMarkers.suspended()) {
            return emit;
        }
        return UnitValue.INSTANCE;
    }

    public final RequestOptions getRequestOptions() {
        return (RequestOptions) this.requestOptions.getValue();
    }

    public final RetryableFetch getTransformation(int i) {
        return (RetryableFetch) getTransformations().get(i);
    }

    public final List getTransformations() {
        return (List) this.transformations.getValue();
    }

    public final ImageSource getDefaultSource() {
        return this.config.getDefaultSource();
    }

    public final Options fetchRequest(ImageRequestData request) {
        Checks.checkParameter(request, "request");
        return OptionsBuilders.build(this.config.getDefaultOptions(), new TransformationApplier(request));
    }
}
