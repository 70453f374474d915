/*
 * Registers two view model factories into the Koin Module it is invoked with: one for
 * RemoveNotificationViewModel and one for BatteryOptimizationViewModel. Each entry pairs a
 * BeanDefinition keyed by the view model's class with the matching factory function object. It
 * marks the definition Factory, declares it on the module with default Options, and then passes it
 * to R.if_.write.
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
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class NetworkModule extends Lambda implements Function1 {
    public static final NetworkModule INSTANCE = new NetworkModule();

    @Override
    public final Object invoke(Object value) {
        Module registry = (Module)value;
        Function2<Scope, DefinitionParameters, RemoveNotificationViewModel> removeNotificationFactory = (Function2)NetworkModuleRemoveNotificationFactory.INSTANCE;
        Qualifier extras = null;
        DefinitionFactory binding2 = DefinitionFactory.INSTANCE;
        Kind factoryKind = Kind.Factory;
        // Both qualifier slots are null, so this is the default, unqualified binding for the
        // class. It does not collide with the battery entry because the two are keyed by different
        // classes.
        BeanDefinition removeBuilder = new BeanDefinition<>(extras, extras, Reflection.getOrCreateKotlinClass(RemoveNotificationViewModel.class));
        removeBuilder.setDefinition(removeNotificationFactory);
        // Kind.Factory makes Koin call the factory function on every request, so each lookup
        // yields a new view model rather than a shared one.
        removeBuilder.setKind(factoryKind);
        registry.declareDefinition(removeBuilder, new Options());
        R.if_.write(removeBuilder);
        Function2 batteryOptimizationFactory = (Function2)NetworkModuleBatteryOptimizationFactory.INSTANCE;
        DefinitionFactory batteryBinding = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Factory;
        BeanDefinition batteryBuilder = new BeanDefinition<>(extras, extras, Reflection.getOrCreateKotlinClass(BatteryOptimizationViewModel.class));
        batteryBuilder.setDefinition(batteryOptimizationFactory);
        batteryBuilder.setKind(kind);
        registry.declareDefinition(batteryBuilder, new Options());
        R.if_.write(batteryBuilder);
        return Unit.INSTANCE;
    }

    NetworkModule() {
        super(1);
    }
}
