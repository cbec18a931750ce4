package androidx.core;

import android.content.Context;

/**
 * Providers are wired by hand, and each field is set once by initProviders during construction.
 */
public final class AppComponent extends RuntimeComponent {
    public InstanceProvider contextProvider;
    public InstanceProvider executorProvider;
    public InstanceProvider dataStoreProvider;
    public InstanceProvider repositoryProvider;
    public InstanceProvider networkProvider;
    public InstanceProvider hostProvider;
    public InstanceProvider clientProvider;
    public InstanceProvider serviceProvider;
    public InstanceProvider cacheProvider;
    public InstanceProvider pluginProvider;
    public InstanceProvider mapperProvider;
    public InstanceProvider schedulerProvider;
    public InstanceProvider engineProvider;

    /**
     * Casts the provider's result, so clientProvider must produce a ClientService.
     */
    @Override
    public ClientService getClient() {
        return (ClientService) clientProvider.get();
    }

    @Override
    public Engine getEngine() {
        return (Engine) engineProvider.get();
    }

    /**
     * Order matters: each provider is built after every provider it receives, because a field read
     * too early is still null. Moving clientProvider below cacheProvider would pass null to
     * CacheFactory.
     */
    public final void initProviders(Context context) {
        executorProvider = ScopedProviders.of(ExecutorFactory.create());
        contextProvider = ContextInstance.of(context);
        dataStoreProvider = DataStoreFactory.create(
                contextProvider,
                CommonInputFactory.create(),
                AuxInputFactory.create()
        );
        // Needs contextProvider and dataStoreProvider, so it must come after both.
        repositoryProvider = ScopedProviders.of(
                RepositoryFactory.create(
                        contextProvider,
                        dataStoreProvider
                )
        );
        networkProvider = NetworkFactory.create(
                contextProvider,
                NetworkNameFactory.create(),
                NetworkVersionFactory.create()
        );
        hostProvider = ScopedProviders.of(HostFactory.create(contextProvider));
        clientProvider = ScopedProviders.of(
                ClientFactory.create(
                        CommonInputFactory.create(),
                        AuxInputFactory.create(),
                        ClientConfigFactory.create(),
                        networkProvider,
                        hostProvider
                )
        );
        serviceProvider = ServiceFactory.create(CommonInputFactory.create());
        cacheProvider = CacheFactory.create(
                contextProvider,
                clientProvider,
                serviceProvider,
                AuxInputFactory.create()
        );
        // clientProvider fills two parameters here, three in MapperFactory and two in
        // SchedulerFactory.
        pluginProvider = PluginFactory.create(
                executorProvider,
                repositoryProvider,
                cacheProvider,
                clientProvider,
                clientProvider
        );
        mapperProvider = MapperFactory.create(
                contextProvider,
                repositoryProvider,
                clientProvider,
                cacheProvider,
                executorProvider,
                clientProvider,
                CommonInputFactory.create(),
                AuxInputFactory.create(),
                clientProvider
        );
        schedulerProvider = SchedulerFactory.create(
                executorProvider,
                clientProvider,
                cacheProvider,
                clientProvider
        );
        // Built last because it takes the plugin, mapper and scheduler providers.
        engineProvider = ScopedProviders.of(
                EngineFactory.create(
                        CommonInputFactory.create(),
                        AuxInputFactory.create(),
                        pluginProvider,
                        mapperProvider,
                        schedulerProvider
                )
        );
    }

    /**
     * Every provider exists once the constructor returns, so the getters are usable right away.
     */
    public AppComponent(Context context) {
        initProviders(context);
    }

    public static RuntimeComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements RuntimeComponent.Builder {
        public Context context;

        @Override
        public Builder setContext(Context context) {
            // Null is rejected when set, not later at build.
            this.context = (Context) BuilderChecks.checkNotNull(context);
            return this;
        }

        @Override
        public RuntimeComponent build() {
            // Fails if setContext was never called.
            BuilderChecks.checkRequired(context, Context.class);
            return new AppComponent(context);
        }

        public Builder() {
        }
    }
}
