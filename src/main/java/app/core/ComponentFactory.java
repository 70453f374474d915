/*
 * Builds a new PlayCoreComponent from eight providers on each get() call. The context is read
 * straight from the context module. The config builder, looper holder and the Handler2 and
 * StateProvider values are resolved at once. The config and both executors are passed as
 * ListenerSet values wrapping their providers.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<ConfigBuilder> configBuilderProvider;
    private final Provider<Config> configProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<Executor> ioExecutorProvider;
    private final Provider<AppInitTask.ExtractorLooperHolder> looperHolderProvider;
    private final Provider<Handler2> provider;
    private final Provider<StateProvider> provider2;

    /**
     * Argument order differs from field order: the seventh provider becomes ioExecutorProvider and
     * the eighth becomes executorProvider, which is passed last to the component.
     */
    public ComponentFactory(Provider<Context> provider, Provider<ConfigBuilder> provider2, Provider<AppInitTask.ExtractorLooperHolder> provider3, Provider<Config> provider4, Provider<Handler2> provider5, Provider<StateProvider> provider6, Provider<Executor> provider7, Provider<Executor> provider8) {
        this.contextProvider = provider;
        this.configBuilderProvider = provider2;
        this.looperHolderProvider = provider3;
        this.configProvider = provider4;
        this.provider = provider5;
        this.provider2 = provider6;
        this.ioExecutorProvider = provider7;
        this.executorProvider = provider8;
    }

    @Override
    public final Object get() {
        // Assumes contextProvider is a ContextModuleProvider; any other implementation fails here
        // with a ClassCastException.
        Context context = ((ContextModuleProvider) this.contextProvider).module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        Provider<Config> provider = this.configProvider;
        // A provider that already is a ListenerSet is reused as is; any other provider is wrapped
        // in a ProviderFactory.
        ListenerSet listenerSet = provider instanceof ListenerSet ? (ListenerSet) provider : new ProviderFactory<>(provider);
        Provider<Executor> provider2 = this.ioExecutorProvider;
        ListenerSet listenerSet2 = provider2 instanceof ListenerSet ? (ListenerSet) provider2 : new ProviderFactory<>(provider2);
        Provider<Executor> provider3 = this.executorProvider;
        return new PlayCoreComponent(context, this.configBuilderProvider.get(), this.looperHolderProvider.get(), listenerSet, this.provider.get(), this.provider2.get(), listenerSet2, provider3 instanceof ListenerSet ? (ListenerSet) provider3 : new ProviderFactory<>(provider3));
    }
}
