/*
 * Declares one emit method that receives a value and a continuation and returns an Object.
 */
package androidx.core;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
