/*
 * Passes one image request through an ordered list of interceptors held by a shared pipeline. Each
 * chain pairs the pipeline with a request and the index of the interceptor to run next. proceed
 * runs the interceptor at that index and gives it a copy one step further on, so interceptors run
 * in order. Options, logger and components come from the pipeline, and results go out through its
 * collector.
 */
package androidx.core;
import com.seiko.imageloader.Components;
import com.seiko.imageloader.FetchStage;
import com.seiko.imageloader.ImageAction;
import com.seiko.imageloader.ImageLoaderConfig;
import com.seiko.imageloader.ImageRequest;
import com.seiko.imageloader.Interceptor;
import com.seiko.imageloader.Logger;
import com.seiko.imageloader.Options;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class RequestChain implements Interceptor.Chain {
    public final ImageRequestPipeline helper;
    public final int index;
    public final ImageRequest request;

    public RequestChain(ImageRequestPipeline helper, ImageRequest request, int index) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(request, "request");
        this.helper = helper;
        this.request = request;
        this.index = index;
    }

    /**
     * Starts a chain at index 0 with a new pipeline. The null checks run only after that pipeline
     * is built, because this() must come first.
     */
    public RequestChain(ImageRequest initialRequest, ImageLoaderConfig config, FlowCollector flowCollector) {
        this(new ImageRequestPipeline(initialRequest, config, flowCollector), initialRequest, 0);
        Intrinsics.checkNotNullParameter(initialRequest, "initialRequest");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(flowCollector, "flowCollector");
    }

    @Override
    public Options getOptions() {
        return this.helper.fetchRequest(getRequest());
    }

    @Override
    public Logger getLogger() {
        return this.helper.getDefaultSource();
    }

    @Override
    public Object proceed(ImageRequest request, Continuation continuation) {
        // For example, a chain at index 2 runs interceptor 2 and gives it a chain at index 3
        // carrying the request passed in.
        return this.helper.getTransformation(this.index).intercept(copyAtIndex(this.index + 1, request), continuation);
    }

    @Override
    public ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public Object collectResult(ImageAction result, Continuation continuation) {
        Object emitResult = this.helper.emitResult(result, continuation);
        // The suspend marker is passed back unchanged so the coroutine can suspend; any other
        // result becomes Unit.
        return emitResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitResult : Unit.INSTANCE;
    }

    @Override
    public Components getComponents() {
        return this.helper.getRequestOptions();
    }

    @Override
    public void enterStage(FetchStage stage) {
    }

    public final RequestChain copyAtIndex(int index, ImageRequest request) {
        return new RequestChain(this.helper, request, index);
    }
}
