/*
 * No-op consumer used as register's default; it only rejects a null argument and returns Unit.
 */
package androidx.core;

import io.ktor.serialization.ContentConverter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegistrarDefaultConsumer extends Lambda implements Function1 {
    public static final RegistrarDefaultConsumer INSTANCE = new RegistrarDefaultConsumer();

    public RegistrarDefaultConsumer() {
        super(1);
    }

    public final void consume(ContentConverter registrant) {
        // The null check is the whole body; nothing else is done with the registrant.
        Intrinsics.checkNotNullParameter(registrant, "$this$null");
    }

    @Override
    public Object invoke(Object obj) {
        consume((ContentConverter) obj);
        return Unit.INSTANCE;
    }
}
