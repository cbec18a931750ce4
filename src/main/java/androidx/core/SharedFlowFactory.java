/*
 * Builds the event flow that ResourceDownloader creates lazily, once; download and unzip events
 * for every resource share it.
 */
package androidx.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SharedFlowFactory extends Lambda implements Function0 {
    public static final SharedFlowFactory INSTANCE=new SharedFlowFactory();

    public SharedFlowFactory(){
        super(0);
    }

    @Override
    public final MutableSharedFlow invoke(){
        // The flow has no replay and room for 1000 extra events. When full, tryEmit drops the
        // oldest event instead of failing, and with no collectors emitted events are not kept.
        return SharedFlowKt.MutableSharedFlow(0,1000,BufferOverflow.DROP_OLDEST);
    }
}
