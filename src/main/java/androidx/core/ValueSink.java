package androidx.core;

import java.io.IOException;

public interface ValueSink {
    ValueSink writeLong(Generator generator, long value) throws IOException;

    ValueSink writeValue(Generator generator, Object value) throws IOException;
}
