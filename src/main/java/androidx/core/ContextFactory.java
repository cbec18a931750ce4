/*
 * Injection factory that builds a BackendRegistry by taking a Context and a second dependency from
 * two providers and handing both to MetadataBackendRegistry_Factory.newInstance.
 */
package androidx.core;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ContextFactory implements Factory<BackendRegistry> {
    public final Provider dependencyProvider;
    public final Provider contextProvider;

    /**
     * The context provider comes first and the other dependency second, which is the reverse of
     * the field declaration order.
     */
    public ContextFactory(Provider contextProvider, Provider dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ContextFactory of(Provider contextProvider, Provider dependencyProvider) {
        return new ContextFactory(contextProvider, dependencyProvider);
    }

    public static BackendRegistry createInstance(Context context, Object config) {
        return MetadataBackendRegistry_Factory.newInstance(context, config);
    }

    @Override
    public BackendRegistry get() {
        // Both providers are queried on every call, and the context value is cast to Context, so a
        // provider that yields another type fails here.
        return createInstance((Context) this.contextProvider.get(), this.dependencyProvider.get());
    }
}
