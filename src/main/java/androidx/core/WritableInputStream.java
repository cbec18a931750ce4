/*
 * An InputStream whose subclasses must also implement writeTo, which takes a ByteSink and may
 * throw IOException.
 */
package androidx.core;

import java.io.IOException;
import java.io.InputStream;

public abstract class WritableInputStream extends InputStream {
    public abstract void writeTo(ByteSink sink) throws IOException;
}
