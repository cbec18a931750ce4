/*
 * Holds the settings of an interceptor chain and builds the full ordered list on first request.
 * When enabled, the caller's interceptors come first, then a MappedInterceptor, one interceptor
 * per memory cache in list order, an ImageFetcher, a DiskCacheInterceptor only when a fetcher
 * factory is set, and a RetryFetcher last. When disabled, only the caller's list is used. The
 * result is computed once through a Lazy and reused by every later getAllInterceptors call.
 */
package androidx.core;
import com.seiko.imageloader.MappedInterceptor;
import com.seiko.imageloader.MemoryCacheWrapper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class InterceptorChain {

    public final boolean enabled;
    public final List interceptors;
    /**
     * Resolved on the first getAllInterceptors call; later calls return the same list.
     */
    public final Lazy allInterceptors;
    public final List memoryCaches;
    public final Function0 fetcherFactory;

    /**
     * interceptors and memoryInterceptors must be non-null; fetcherOrFactory may be null, which
     * leaves out the disk cache step.
     */
    public InterceptorChain(boolean isEnabled, List interceptors, List memoryInterceptors, Function0 fetcherOrFactory) {
        Intrinsics.checkNotNullParameter(interceptors, "interceptorList");
        Intrinsics.checkNotNullParameter(memoryInterceptors, "memoryCaches");

        this.enabled = isEnabled;
        this.interceptors = interceptors;
        this.memoryCaches = memoryInterceptors;
        this.fetcherFactory = fetcherOrFactory;

        final class ChainInterceptors extends Lambda implements Function0 {
            public ChainInterceptors() {
                super(0);
            }

            @Override
            public final List invoke() {
                List list;
                if (InterceptorChain.this.isEnabled()) {
                    // the given interceptors followed by the built-in ones
                    Collection collection = (Collection) InterceptorChain.this.getInterceptors();
                    InterceptorChain chain = InterceptorChain.this;
                    List builder = CollectionsKt.createListBuilder();
                    builder.add(new MappedInterceptor());
                    List caches = chain.getMemoryCaches();
                    int size = caches.size();
                    // Example: two memory caches add two interceptors here in their list order, so
                    // the built-in part has five entries, or six with a fetcher factory.
                    for (int i = 0; i < size; i++) {
                        builder.add(((MemoryCacheWrapper) caches.get(i)).asInterceptor());
                    }
                    builder.add(new ImageFetcher());
                    Function0 factory = chain.getFetcherFactory();
                    if (factory != null) {
                        builder.add(new DiskCacheInterceptor(factory));
                    }
                    builder.add(new RetryFetcher());
                    list = CollectionsKt.plus(collection, (Iterable) CollectionsKt.build(builder));
                } else {
                    // A disabled chain returns the caller's list itself, with no built-in steps.
                    list = InterceptorChain.this.getInterceptors();
                }
                return list;
            }
        }
        this.allInterceptors = LazyKt.lazy(new ChainInterceptors());
    }

    public final List getInterceptors() {
        return this.interceptors;
    }

    public final List getAllInterceptors() {
        return (List) this.allInterceptors.getValue();
    }

    public final List getMemoryCaches() {
        return this.memoryCaches;
    }

    public final Function0 getFetcherFactory() {
        return this.fetcherFactory;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
