package app.core;

import androidx.appcompat.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Declares the storage module: three factory bindings for AboutViewModel, OpenLinkViewModel and
 * WebLinkViewModel. Each gets its own builder and is registered only after its factory and kind
 * are set.
 */
final class StorageModule extends Lambda implements Function1 {
    public static final StorageModule INSTANCE = new StorageModule();

    @Override
    public final Object invoke(Object value) {
        FinderStatusHandler.Registry registry = (FinderStatusHandler.Registry)value;
        Function2 aboutFactory = (Function2)StorageModuleAboutFactory.INSTANCE;
        CreationExtras extras = null;
        Binding2 aboutBinding = Binding2.DEFAULT;
        FactoryKind kind = FactoryKind.Factory;
        BindingBuilder aboutBuilder = new BindingBuilder<>(extras, extras, Reflection.getOrCreateKotlinClass(AboutViewModel.class));
        aboutBuilder.factory = aboutFactory;
        aboutBuilder.kind = kind;
        registry.read(aboutBuilder, new BindingOptions((byte)0));
        R.if_.write(aboutBuilder);
        Function2 openLinkFactory = (Function2)StorageModuleOpenLinkFactory.INSTANCE;
        Binding2 openLinkBinding = Binding2.DEFAULT;
        FactoryKind openLinkKind = FactoryKind.Factory;
        // OpenLinkViewModel and WebLinkViewModel both need only an OpenLinkUseCase. They are still
        // separate classes, so each needs its own binding and factory.
        BindingBuilder conditionalBuilder = new BindingBuilder<>(extras, extras, Reflection.getOrCreateKotlinClass(OpenLinkViewModel.class));
        conditionalBuilder.factory = openLinkFactory;
        conditionalBuilder.kind = openLinkKind;
        registry.read(conditionalBuilder, new BindingOptions((byte)0));
        R.if_.write(conditionalBuilder);
        Function2 webLinkFactory = (Function2)StorageModuleWebLinkFactory.INSTANCE;
        Binding2 webLinkBinding = Binding2.DEFAULT;
        FactoryKind webLinkKind = FactoryKind.Factory;
        BindingBuilder<Object> webLinkBuilder = new BindingBuilder<>(extras, extras, Reflection.getOrCreateKotlinClass(WebLinkViewModel.class));
        webLinkBuilder.factory = webLinkFactory;
        webLinkBuilder.kind = webLinkKind;
        registry.read(webLinkBuilder, new BindingOptions((byte)0));
        R.if_.write(webLinkBuilder);
        return Unit.INSTANCE;
    }

    StorageModule() {
        // Arity 1 matches Function1: the single argument is the registry to fill.
        super(1);
    }
}
