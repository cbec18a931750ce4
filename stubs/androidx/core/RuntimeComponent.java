// Stand-in for transport-runtime's TransportRuntimeComponent (com.google.android.datatransport.runtime),
// the base of its Dagger component: package-private in the library, so this repo's AppComponent (the
// generated component) cannot extend it. The runtime and event store it hands out, its builder, and
// close, which closes the event store as the library's does.
package androidx.core;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.Closeable;
import java.io.IOException;

public abstract class RuntimeComponent implements Closeable {
    public abstract TransportRuntime getEngine();

    public abstract EventStore getClient();

    @Override
    public void close() throws IOException {
        getClient().close();
    }

    public interface Builder {
        Builder setContext(Context context);

        RuntimeComponent build();
    }
}
