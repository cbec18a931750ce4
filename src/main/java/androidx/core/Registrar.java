/*
 * Declares register and a helper that fills in its default consumer.
 */
package androidx.core;

import io.ktor.http.ContentType;
import io.ktor.serialization.ContentConverter;
import kotlin.jvm.functions.Function1;

public interface Registrar {

    void register(ContentType lifecycleOwner, ContentConverter event, Function1 consumer);

    public static abstract class RegistrarDefaults {
        /**
         * Bit 4 of i marks the consumer as omitted: i = 4 swaps in the no-op
         * RegistrarDefaultConsumer, while i = 0 keeps the given one. A non-null obj always throws.
         */
        public static void register(Registrar registrar, ContentType lifecycleOwner, ContentConverter event, Function1 consumer, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: register");
            }

            if ((i & 4) != 0) {
                consumer = RegistrarDefaultConsumer.INSTANCE;
            }
            registrar.register(lifecycleOwner, event, consumer);
        }
    }
}
