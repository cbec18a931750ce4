package androidx.core;

import com.seiko.imageloader.Interceptor;

/**
 * One step of the image pipeline: it answers the chain's request, itself or by proceeding down the chain.
 */
public interface RetryableFetch extends Interceptor {
}
