package androidx.core;

/**
 * Default Registrar consumer, shared as INSTANCE. It does nothing beyond rejecting a null
 * registrant.
 */
public final class RegistrarDefaultConsumer extends LambdaBase implements BodyProvider {
    public static final RegistrarDefaultConsumer INSTANCE = new RegistrarDefaultConsumer();

    public RegistrarDefaultConsumer() {
        super(1);
    }

    public final void consume(Registrant registrant) {
        Intrinsics.checkNotNullParameter(registrant, "$this$null");
    }

    @Override
    public Object invoke(Object obj) {
        consume((Registrant) obj);
        return Unit.INSTANCE;
    }
}
