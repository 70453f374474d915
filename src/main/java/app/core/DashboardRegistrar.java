/*
 * Module body that declares two factory definitions on one module: DashboardViewModel built by
 * DashboardFactory, then FamilyRulesViewModel built by FamilyRulesViewModelFactory. Each gets no
 * qualifier, Kind.Factory and default Options. Each definition is handed to
 * androidx.appcompat.R.if_.write right after it is declared.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.scope.Scope;

/** Registers the factory definition of the dashboard view model. */
final class DashboardRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final DashboardRegistrar INSTANCE = new DashboardRegistrar();

    @Override
    public final Object invoke(Object obj) {
        Module registryInstance = (Module) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        // Keyed by DashboardViewModel's type alone, so a get for that type with no qualifier
        // resolves to this definition.
        BeanDefinition bindingBuilder = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(DashboardViewModel.class));
        Function2<Scope, DefinitionParameters, DashboardViewModel> factoryK = (Function2) DashboardFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        bindingBuilder.setDefinition(factoryK);
        DefinitionFactory binding2Eager = DefinitionFactory.INSTANCE;
        Kind kindFactory = Kind.Factory;
        eex.IconCompatParcelizer(kindFactory, "<set-?>");
        bindingBuilder.setKind(kindFactory);
        registryInstance.declareDefinition(bindingBuilder, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder);
        // Shorter form of the same steps: set the definition function, set the factory kind,
        // declare, then pass the definition to write.
        BeanDefinition familyRulesBuilder = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(FamilyRulesViewModel.class));
        familyRulesBuilder.setDefinition((Function2) FamilyRulesViewModelFactory.INSTANCE);
        familyRulesBuilder.setKind(Kind.Factory);
        registryInstance.declareDefinition(familyRulesBuilder, new Options());
        androidx.appcompat.R.if_.write(familyRulesBuilder);
        // Returns Unit; the caller sees the definitions only through their effect on the Module.
        return Unit.INSTANCE;
    }

    DashboardRegistrar() {
        super(1);
    }
}
