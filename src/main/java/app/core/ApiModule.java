/*
 * Registers one Koin binding: LocaleTagProvider, built by LocaleTagProviderFactory.INSTANCE as a
 * Factory, so every lookup gets a new instance. AppModules runs INSTANCE once on an empty Module
 * and stores the filled module.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ApiModule extends Lambda implements Function1 {
    public static final ApiModule INSTANCE;

    public final Object invoke(final Object o) {
        final Module $receiver = (Module)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        final LocaleTagProviderFactory localeTagProviderFactory = (LocaleTagProviderFactory)LocaleTagProviderFactory.INSTANCE;
        // There is no qualifier and no scope name, so this is the default binding looked up under
        // the LocaleTagProvider class key.
        final BeanDefinition bindingBuilder = new BeanDefinition<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)LocaleTagProvider.class));
        final DefinitionFactory binding2 = DefinitionFactory.INSTANCE;
        final Kind kind = Kind.Factory;
        Intrinsics.IconCompatParcelizer((Object)localeTagProviderFactory, "<set-?>");
        bindingBuilder.setDefinition(localeTagProviderFactory);
        Intrinsics.IconCompatParcelizer((Object)kind, "<set-?>");
        bindingBuilder.setKind(kind);
        // The factory and kind are set first, so the definition is complete when the module
        // records it. Default Options leave it lazy.
        $receiver.declareDefinition(bindingBuilder, new Options());
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new ApiModule();
    }

    ApiModule() {
        super(1);
    }
}
