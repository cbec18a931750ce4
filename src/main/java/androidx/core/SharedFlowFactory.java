package androidx.core;

public final class SharedFlowFactory extends Lambda implements Function0 {
    public static final SharedFlowFactory INSTANCE=new SharedFlowFactory();

    public SharedFlowFactory(){
        super(0);
    }

    @Override
    public final MutableSharedFlow invoke(){
        // No replay and a 1000-event buffer that drops the oldest, so emitters never suspend.
        return SharedFlowKt.MutableSharedFlow$default(0,1000,BufferOverflow.DROP_OLDEST,1,null);
    }
}
