/*
 * Holds the state for one image request: the loader config and the flow collector that receives
 * results. It also holds the request's transformation list and request options, derived lazily
 * from the initial request merged with config defaults. TransformationsInitializer and
 * RequestOptionsInitializer compute those two values on first access and read the config back
 * through access$getConfig. fetchRequest builds per-request Options from the config defaults, with
 * the request's own option builders applied on top.
 */
package androidx.core;
import com.seiko.imageloader.Components;
import com.seiko.imageloader.ImageAction;
import com.seiko.imageloader.ImageLoaderConfig;
import com.seiko.imageloader.ImageLoaderKt;
import com.seiko.imageloader.ImageRequest;
import com.seiko.imageloader.Interceptor;
import com.seiko.imageloader.Logger;
import com.seiko.imageloader.Options;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class ImageRequestPipeline {
    public final ImageLoaderConfig config;
    public final FlowCollector flowCollector;
    /**
     * Computed once, on the first getTransformations call; until then the initializer keeps a
     * reference to the initial request.
     */
    public final Lazy transformations;
    public final Lazy requestOptions;

    public ImageRequestPipeline(ImageRequest initialImageRequest, ImageLoaderConfig config, FlowCollector flowCollector) {
        Intrinsics.checkNotNullParameter(initialImageRequest, "initialImageRequest");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(flowCollector, "flowCollector");
        this.config = config;
        this.flowCollector = flowCollector;
        this.transformations = LazyKt.lazy(new TransformationsInitializer(initialImageRequest, this));
        this.requestOptions = LazyKt.lazy(new RequestOptionsInitializer(initialImageRequest, this));
    }

    public static final ImageLoaderConfig access$getConfig(ImageRequestPipeline pipeline) {
        return pipeline.config;
    }

    /**
     * Returns the suspension marker when emit suspends, so the caller suspends too; otherwise
     * returns Unit.
     */
    public final Object emitResult(ImageAction result, Continuation continuation) {
        Object emit = this.flowCollector.emit(result, continuation);
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }

    public final Components getRequestOptions() {
        return (Components) this.requestOptions.getValue();
    }

    /**
     * Indexes into the lazily built list; an index outside it throws IndexOutOfBoundsException.
     */
    public final Interceptor getTransformation(int i) {
        return (Interceptor) getTransformations().get(i);
    }

    public final List getTransformations() {
        return (List) this.transformations.getValue();
    }

    public final Logger getDefaultSource() {
        return this.config.getDefaultSource();
    }

    public final Options fetchRequest(ImageRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return ImageLoaderKt.Options(this.config.getDefaultOptions(), new TransformationApplier(request));
    }
}
