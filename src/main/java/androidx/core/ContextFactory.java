package androidx.core;

import android.content.Context;

public final class ContextFactory implements SuppliedProvider {
    public final Provider dependencyProvider;
    public final Provider contextProvider;

    public ContextFactory(Provider contextProvider, Provider dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ContextFactory of(Provider contextProvider, Provider dependencyProvider) {
        return new ContextFactory(contextProvider, dependencyProvider);
    }

    /**
     * config is cast to Config, so a provider that supplies another type fails here.
     */
    public static ContextObject createInstance(Context context, Object config) {
        return new ContextObject(context, (Config) config);
    }

    @Override
    public ContextObject get() {
        // Both providers are queried on every call, so each get returns a new ContextObject.
        return createInstance((Context) this.contextProvider.get(), this.dependencyProvider.get());
    }
}
