package androidx.core;

/**
 * One step of the pipeline; all steps share one ImageRequestPipeline and differ only in index and
 * request.
 */
public final class RequestChain implements RetryableFetch.Chain {
    public final ImageRequestPipeline helper;
    public final int index;
    public final PipelineRequest request;

    public RequestChain(ImageRequestPipeline helper, PipelineRequest request, int index) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(request, "request");
        this.helper = helper;
        this.request = request;
        this.index = index;
    }

    /**
     * Starts a new pipeline at index 0 with the initial request.
     */
    public RequestChain(PipelineRequest initialRequest, PipelineConfig config, FlowCollector flowCollector) {
        this(new ImageRequestPipeline(initialRequest, config, flowCollector), initialRequest, 0);
        Intrinsics.checkNotNullParameter(initialRequest, "initialRequest");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(flowCollector, "flowCollector");
    }

    @Override
    public Options proceed() {
        return this.helper.fetchRequest(getRequest());
    }

    @Override
    public SourceConnection getConnection() {
        return this.helper.getDefaultSource();
    }

    @Override
    public Object proceedWithRequest(PipelineRequest request, Continuation continuation) {
        // The transformation at index gets a chain positioned at index + 1, so chain 0 calls
        // transformation 0 with chain 1, and so on.
        return this.helper.getTransformation(this.index).intercept(copyAtIndex(this.index + 1, request), continuation);
    }

    @Override
    public PipelineRequest getRequest() {
        return this.request;
    }

    @Override
    public Object collectResult(PipelineResult result, Continuation continuation) {
        Object emitResult = this.helper.emitResult(result, continuation);
        // The suspend marker is passed through so the caller suspends; any other result becomes
        // Unit.
        return emitResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitResult : Unit.INSTANCE;
    }

    @Override
    public RequestOptions getScope() {
        return this.helper.getRequestOptions();
    }

    /**
     * Returns a new chain; this one keeps its own index and request.
     */
    public final RequestChain copyAtIndex(int index, PipelineRequest request) {
        return new RequestChain(this.helper, request, index);
    }
}
