/*
 * Writes a long or any value under a field descriptor, returning a ValueSink and possibly throwing
 * IOException.
 */
package androidx.core;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface ValueSink {
    ValueSink writeLong(FieldDescriptor generator, long value) throws IOException;

    ValueSink writeValue(FieldDescriptor generator, Object value) throws IOException;
}
