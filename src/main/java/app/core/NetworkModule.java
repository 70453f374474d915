package app.core;

import androidx.appcompat.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Declares the network module. Two factory bindings go into the registry it is given:
 * RemoveNotificationViewModel and BatteryOptimizationViewModel.
 */
final class NetworkModule extends Lambda implements Function1 {
    public static final NetworkModule INSTANCE = new NetworkModule();

    @Override
    public final Object invoke(Object value) {
        FinderStatusHandler.Registry registry = (FinderStatusHandler.Registry)value;
        Function2<ProtoReader, InstructionCursorMapper, RemoveNotificationViewModel> removeNotificationFactory = (Function2)NetworkModuleRemoveNotificationFactory.INSTANCE;
        CreationExtras extras = null;
        Binding2 binding2 = Binding2.DEFAULT;
        FactoryKind factoryKind = FactoryKind.Factory;
        BindingBuilder removeBuilder = new BindingBuilder<>(extras, extras, Reflection.getOrCreateKotlinClass(RemoveNotificationViewModel.class));
        removeBuilder.factory = removeNotificationFactory;
        // The factory and kind are set before the builder goes to registry.read, so the registry
        // never receives a builder without them.
        removeBuilder.kind = factoryKind;
        registry.read(removeBuilder, new BindingOptions((byte)0));
        R.if_.write(removeBuilder);
        Function2 batteryOptimizationFactory = (Function2)NetworkModuleBatteryOptimizationFactory.INSTANCE;
        Binding2 batteryBinding = Binding2.DEFAULT;
        FactoryKind kind = FactoryKind.Factory;
        BindingBuilder batteryBuilder = new BindingBuilder<>(extras, extras, Reflection.getOrCreateKotlinClass(BatteryOptimizationViewModel.class));
        batteryBuilder.factory = batteryOptimizationFactory;
        batteryBuilder.kind = kind;
        registry.read(batteryBuilder, new BindingOptions((byte)0));
        R.if_.write(batteryBuilder);
        return Unit.INSTANCE;
    }

    NetworkModule() {
        // Arity 1 matches Function1: the single argument is the registry to fill.
        super(1);
    }
}
