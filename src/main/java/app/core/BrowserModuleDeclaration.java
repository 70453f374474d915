/*
 * Registers Koin singleton definitions, each pairing a factory lambda from this package with a
 * class key. The key, not the type the factory returns, is what callers must request. Every block
 * follows one pattern: build an unqualified BeanDefinition for the key class, attach the factory,
 * mark it Single and declare it on the receiver Module. Nothing is constructed here; a factory
 * runs only when Koin later resolves its key.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Fills a registry with seven bindings. BrowserModule runs it once during class loading.
 */
final class BrowserModuleDeclaration extends Lambda implements Function1 {
    /**
     * Shared stateless instance; BrowserModule passes it as the block, so invoke runs against
     * whatever Module it is given.
     */
    public static final BrowserModuleDeclaration INSTANCE = new BrowserModuleDeclaration();

    /**
     * Casts the receiver to Module and returns Unit, as a Kotlin Function1 block must; a receiver
     * that is not a Module fails the cast before anything is declared.
     */
    @Override
    public final Object invoke(final Object receiver) {
        final Module registry = (Module)receiver;
        Intrinsics.IconCompatParcelizer(registry, "$receiver");
        final Function2<Scope, DefinitionParameters, AntivirusScanner> function = (Function2<Scope, DefinitionParameters, AntivirusScanner>)TokenServiceFactory.INSTANCE;
        // Fills both qualifier slots of every BeanDefinition, so each binding here is found by its
        // class key alone.
        final Qualifier mainScope = null;
        final DefinitionFactory eager = DefinitionFactory.INSTANCE;
        final Kind kind = Kind.Single;
        // The third argument is the key: AntivirusScanner, although TokenServiceFactory constructs
        // a SessionManager, so lookups must ask for AntivirusScanner.
        final BeanDefinition<Object> bindingBuilder = new BeanDefinition<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class));
        Intrinsics.IconCompatParcelizer(function, "<set-?>");
        // Generic arguments are erased, so this cast never checks what the factory returns; a type
        // mismatch would only appear where a caller casts the resolved object.
        bindingBuilder.setDefinition((Function2)function);
        Intrinsics.IconCompatParcelizer(kind, "<set-?>");
        // Kind.Single makes Koin build the instance once, on first request, and return that same
        // object to every later lookup.
        bindingBuilder.setKind(kind);
        // Koin's Options takes isCreatedAtStart and override, both off here, so the singleton is
        // built lazily.
        registry.declareDefinition(bindingBuilder, new Options(false, false));
        final Function2<Scope, DefinitionParameters, AppControl> function2 = (Function2<Scope, DefinitionParameters, AppControl>)BrowserSessionFactory.INSTANCE;
        final DefinitionFactory eager2 = DefinitionFactory.INSTANCE;
        final Kind kind2 = Kind.Single;
        // AppControl key; BrowserSessionFactory returns an AppControlViewModel for it.
        final BeanDefinition<Object> bindingBuilder2 = new BeanDefinition<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(AppControl.class));
        Intrinsics.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilder2.setDefinition((Function2)function2);
        Intrinsics.IconCompatParcelizer(kind2, "<set-?>");
        bindingBuilder2.setKind(kind2);
        registry.declareDefinition(bindingBuilder2, new Options(false, false));
        final Function2<Scope, DefinitionParameters, ServiceMarker> function3 = (Function2<Scope, DefinitionParameters, ServiceMarker>)HttpClientFactory.INSTANCE;
        final DefinitionFactory eager3 = DefinitionFactory.INSTANCE;
        final Kind kind3 = Kind.Single;
        // ServiceMarker key, filled by HttpClientFactory; DoormanClientFactory resolves this key
        // while building the TimerSource binding.
        final BeanDefinition<Object> bindingBuilder3 = new BeanDefinition<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(ServiceMarker.class));
        Intrinsics.IconCompatParcelizer(function3, "<set-?>");
        bindingBuilder3.setDefinition((Function2)function3);
        Intrinsics.IconCompatParcelizer(kind3, "<set-?>");
        bindingBuilder3.setKind(kind3);
        registry.declareDefinition(bindingBuilder3, new Options(false, false));
        final Function2<Scope, DefinitionParameters, TimerSource> function4 = (Function2<Scope, DefinitionParameters, TimerSource>)DoormanClientFactory.INSTANCE;
        final DefinitionFactory eager4 = DefinitionFactory.INSTANCE;
        final Kind kind4 = Kind.Single;
        // TimerSource key; DoormanClientFactory returns a BrowserProtectionController and also
        // resolves ServiceMarker and ScanCallbacks from this module.
        final BeanDefinition<Object> bindingBuilder4 = new BeanDefinition<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(TimerSource.class));
        Intrinsics.IconCompatParcelizer(function4, "<set-?>");
        bindingBuilder4.setDefinition((Function2)function4);
        Intrinsics.IconCompatParcelizer(kind4, "<set-?>");
        bindingBuilder4.setKind(kind4);
        registry.declareDefinition(bindingBuilder4, new Options(false, false));
        final Function2<Scope, DefinitionParameters, ProvisioningViewModel> function5 = (Function2<Scope, DefinitionParameters, ProvisioningViewModel>)UpdateServiceFactory.INSTANCE;
        final DefinitionFactory eager5 = DefinitionFactory.INSTANCE;
        final Kind kind5 = Kind.Single;
        // ProvisioningViewModel key, produced by UpdateServiceFactory as a VpnManager.
        final BeanDefinition<Object> bindingBuilder5 = new BeanDefinition<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class));
        Intrinsics.IconCompatParcelizer(function5, "<set-?>");
        bindingBuilder5.setDefinition((Function2)function5);
        Intrinsics.IconCompatParcelizer(kind5, "<set-?>");
        bindingBuilder5.setKind(kind5);
        registry.declareDefinition(bindingBuilder5, new Options(false, false));
        final Function2<Scope, DefinitionParameters, DeviceFinder> function6 = (Function2<Scope, DefinitionParameters, DeviceFinder>)NotificationFactory.INSTANCE;
        final DefinitionFactory eager6 = DefinitionFactory.INSTANCE;
        final Kind kind6 = Kind.Single;
        // DeviceFinder key, produced by NotificationFactory as a DeviceFinderImpl.
        final BeanDefinition<Object> bindingBuilder6 = new BeanDefinition<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class));
        Intrinsics.IconCompatParcelizer(function6, "<set-?>");
        bindingBuilder6.setDefinition((Function2)function6);
        Intrinsics.IconCompatParcelizer(kind6, "<set-?>");
        bindingBuilder6.setKind(kind6);
        registry.declareDefinition(bindingBuilder6, new Options(false, false));
        // BrowserConnection from BrowserConnectionFactory is stored under the ScanCallbacks key.
        final Function2<Scope, DefinitionParameters, ScanCallbacks> function7 = (Function2<Scope, DefinitionParameters, ScanCallbacks>)BrowserConnectionFactory.INSTANCE;
        final Kind kind7 = Kind.Single;
        // Declaring ScanCallbacks after the TimerSource binding that needs it is fine, because
        // factories run lazily at resolution, after the whole module is loaded.
        final BeanDefinition<Object> bindingBuilder7 = new BeanDefinition<Object>(mainScope, mainScope, Reflection.MediaBrowserCompat$CustomActionResultReceiver(ScanCallbacks.class));
        Intrinsics.IconCompatParcelizer(function7, "<set-?>");
        bindingBuilder7.setDefinition((Function2)function7);
        Intrinsics.IconCompatParcelizer(kind7, "<set-?>");
        bindingBuilder7.setKind(kind7);
        registry.declareDefinition(bindingBuilder7, new Options(false, false));
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 given to Lambda matches invoke taking a single receiver argument.
     */
    BrowserModuleDeclaration() {
        super(1);
    }
}
