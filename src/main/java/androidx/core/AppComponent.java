/*
 * Assembles the event-transport runtime as a graph of javax.inject providers built from one
 * Android Context. The Builder collects the Context, the constructor passes it to initProviders,
 * and initProviders creates each provider from ones assigned before it, ending with the
 * TransportRuntime provider. Providers wrapped by DoubleCheck yield one cached instance, while the
 * rest may build a new object on each get. getClient and getEngine read the two cached ends of the
 * graph, the SQLite event store and the runtime.
 */
package androidx.core;

import android.content.Context;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

public final class AppComponent extends RuntimeComponent {
    /**
     * In this class the thirteen provider fields are assigned only in initProviders, which the
     * constructor calls, so they are set before either getter can run.
     */
    public Provider contextProvider;
    public Provider executorProvider;
    public Provider dataStoreProvider;
    public Provider repositoryProvider;
    public Provider networkProvider;
    public Provider hostProvider;
    public Provider clientProvider;
    public Provider serviceProvider;
    public Provider cacheProvider;
    public Provider pluginProvider;
    public Provider mapperProvider;
    public Provider schedulerProvider;
    public Provider engineProvider;

    @Override
    public EventStore getClient() {
        // Because clientProvider is a DoubleCheck wrapper, every call returns the same store that
        // the scheduler, uploader and work initializer providers also draw from.
        return (EventStore) clientProvider.get();
    }

    @Override
    public TransportRuntime getEngine() {
        return (TransportRuntime) engineProvider.get();
    }

    public final void initProviders(Context context) {
        // Assignments run in dependency order: each factory captures the provider objects passed
        // to it, so using a field before it is assigned here would hand that factory null.
        executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
        // The Context becomes a fixed-instance provider, and every Context-dependent factory below
        // reads it.
        contextProvider = InstanceFactory.create(context);
        // This provider is not memoized, so each get on it may create a new value; only the
        // backend registry consumes it here.
        dataStoreProvider = CreationContextFactory_Factory.create(
                contextProvider,
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create()
        );
        repositoryProvider = DoubleCheck.provider(
                MetadataBackendRegistry_Factory.create(
                        contextProvider,
                        dataStoreProvider
                )
        );
        // The schema manager is not memoized, but its only consumer in this graph is the event
        // store provider, which is cached.
        networkProvider = SchemaManager_Factory.create(
                contextProvider,
                EventStoreModule_DbNameFactory.create(),
                EventStoreModule_SchemaVersionFactory.create()
        );
        hostProvider = DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(contextProvider));
        // This is one cached SQLite event store; it is passed below for several parameters of the
        // same factories, so all those roles share one instance.
        clientProvider = DoubleCheck.provider(
                SQLiteEventStore_Factory.create(
                        TimeModule_EventClockFactory.create(),
                        TimeModule_UptimeClockFactory.create(),
                        EventStoreModule_StoreConfigFactory.create(),
                        networkProvider,
                        hostProvider
                )
        );
        serviceProvider = SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create());
        // The work scheduler provider is not cached and is handed to the default scheduler, the
        // uploader and the work initializer.
        cacheProvider = SchedulingModule_WorkSchedulerFactory.create(
                contextProvider,
                clientProvider,
                serviceProvider,
                TimeModule_UptimeClockFactory.create()
        );
        // clientProvider fills two parameters, so both receive the same event store.
        pluginProvider = DefaultScheduler_Factory.create(
                executorProvider,
                repositoryProvider,
                cacheProvider,
                clientProvider,
                clientProvider
        );
        mapperProvider = Uploader_Factory.create(
                contextProvider,
                repositoryProvider,
                clientProvider,
                cacheProvider,
                executorProvider,
                clientProvider,
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                clientProvider
        );
        schedulerProvider = WorkInitializer_Factory.create(
                executorProvider,
                clientProvider,
                cacheProvider,
                clientProvider
        );
        // The runtime is created last because it needs the scheduler, uploader and work
        // initializer providers; DoubleCheck makes getEngine return one runtime.
        engineProvider = DoubleCheck.provider(
                TransportRuntime_Factory.create(
                        TimeModule_EventClockFactory.create(),
                        TimeModule_UptimeClockFactory.create(),
                        pluginProvider,
                        mapperProvider,
                        schedulerProvider
                )
        );
    }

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
            // A null Context is rejected here rather than at build time.
            this.context = (Context) Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public RuntimeComponent build() {
            // This fails when setContext was never called, so AppComponent never receives a null
            // Context from this builder.
            Preconditions.checkBuilderRequirement(context, Context.class);
            return new AppComponent(context);
        }

        public Builder() {
        }
    }
}
