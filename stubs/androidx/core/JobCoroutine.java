// Stand-in for kotlinx-coroutines' StandaloneCoroutine (Builders.common.kt): private in the library, so this
// repo's CoroutineBuildersKt (the async/launch copy) cannot name it. Same behaviour as the library's.
package androidx.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class JobCoroutine extends AbstractCoroutine {
    public JobCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
