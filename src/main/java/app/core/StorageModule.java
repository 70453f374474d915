/*
 * Fills a Koin Module with three view model factories: AboutViewModel, OpenLinkViewModel and
 * WebLinkViewModel. For each, it creates a BeanDefinition keyed by the class and attaches the
 * matching StorageModule factory function object. It then marks the definition Factory, declares
 * it with default Options and hands it to R.if_.write. AppModules2 runs this once against the
 * Module it stores as storageRegistry.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;

final class StorageModule extends Lambda implements Function1 {
    public static final StorageModule INSTANCE = new StorageModule();

    @Override
    public final Object invoke(Object value) {
        Module registry = (Module)value;
        Function2 aboutFactory = (Function2)StorageModuleAboutFactory.INSTANCE;
        // This one null value fills both qualifier arguments of every BeanDefinition below, so all
        // three bindings are unqualified defaults for their classes.
        Qualifier extras = null;
        DefinitionFactory aboutBinding = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Factory;
        BeanDefinition aboutBuilder = new BeanDefinition<>(extras, extras, Reflection.getOrCreateKotlinClass(AboutViewModel.class));
        aboutBuilder.setDefinition(aboutFactory);
        aboutBuilder.setKind(kind);
        registry.declareDefinition(aboutBuilder, new Options());
        R.if_.write(aboutBuilder);
        Function2 openLinkFactory = (Function2)StorageModuleOpenLinkFactory.INSTANCE;
        DefinitionFactory openLinkBinding = DefinitionFactory.INSTANCE;
        Kind openLinkKind = Kind.Factory;
        // The OpenLink and WebLink definitions each wrap a factory that needs only
        // OpenLinkUseCase. They remain separate bindings because they are keyed by different
        // classes.
        BeanDefinition conditionalBuilder = new BeanDefinition<>(extras, extras, Reflection.getOrCreateKotlinClass(OpenLinkViewModel.class));
        conditionalBuilder.setDefinition(openLinkFactory);
        conditionalBuilder.setKind(openLinkKind);
        registry.declareDefinition(conditionalBuilder, new Options());
        R.if_.write(conditionalBuilder);
        Function2 webLinkFactory = (Function2)StorageModuleWebLinkFactory.INSTANCE;
        DefinitionFactory webLinkBinding = DefinitionFactory.INSTANCE;
        Kind webLinkKind = Kind.Factory;
        BeanDefinition<Object> webLinkBuilder = new BeanDefinition<>(extras, extras, Reflection.getOrCreateKotlinClass(WebLinkViewModel.class));
        webLinkBuilder.setDefinition(webLinkFactory);
        webLinkBuilder.setKind(webLinkKind);
        registry.declareDefinition(webLinkBuilder, new Options());
        R.if_.write(webLinkBuilder);
        return Unit.INSTANCE;
    }

    StorageModule() {
        super(1);
    }
}
