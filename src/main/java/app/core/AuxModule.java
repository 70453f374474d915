/*
 * Registers three Koin Factory definitions: LauncherTask, MarketingDataEvent and
 * UpstreamEventBuilder, each built by its own factory singleton. All three factories resolve
 * AuthFlowView from the scope, so a lookup of any of these types also resolves an AuthFlowView.
 * AppModules runs INSTANCE once on an empty Module and stores the result in its auxModule field.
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

final class AuxModule extends Lambda implements Function1 {
    public static final AuxModule INSTANCE;

    public final Object invoke(final Object o) {
        final Module $receiver = (Module)o;
        Intrinsics.IconCompatParcelizer((Object)$receiver, "$receiver");
        final LauncherTaskFactory launcherTaskFactory = (LauncherTaskFactory)LauncherTaskFactory.INSTANCE;
        // Each binding follows the same steps. It creates a BeanDefinition keyed on the built type
        // with no qualifier, sets the factory, and sets Kind.Factory so that every get creates a
        // new object. Only then is the definition declared, so the module records it complete.
        final BeanDefinition bindingBuilder = new BeanDefinition<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)LauncherTask.class));
        final DefinitionFactory binding2 = DefinitionFactory.INSTANCE;
        final Kind kind = Kind.Factory;
        Intrinsics.IconCompatParcelizer((Object)launcherTaskFactory, "<set-?>");
        bindingBuilder.setDefinition(launcherTaskFactory);
        Intrinsics.IconCompatParcelizer((Object)kind, "<set-?>");
        bindingBuilder.setKind(kind);
        $receiver.declareDefinition(bindingBuilder, new Options());
        final MarketingDataEventFactory marketingDataEventFactory = (MarketingDataEventFactory)MarketingDataEventFactory.INSTANCE;
        // The same steps are repeated for MarketingDataEvent, with a builder and kind of its own.
        final BeanDefinition bindingBuilder3 = new BeanDefinition<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)MarketingDataEvent.class));
        final DefinitionFactory binding3 = DefinitionFactory.INSTANCE;
        final Kind kind2 = Kind.Factory;
        Intrinsics.IconCompatParcelizer((Object)marketingDataEventFactory, "<set-?>");
        bindingBuilder3.setDefinition(marketingDataEventFactory);
        Intrinsics.IconCompatParcelizer((Object)kind2, "<set-?>");
        bindingBuilder3.setKind(kind2);
        $receiver.declareDefinition(bindingBuilder3, new Options());
        final UpstreamEventBuilderFactory upstreamEventBuilderFactory = (UpstreamEventBuilderFactory)UpstreamEventBuilderFactory.INSTANCE;
        // The same steps are repeated a third time for UpstreamEventBuilder.
        final BeanDefinition bindingBuilder5 = new BeanDefinition<Object>(null, null, Reflection.MediaBrowserCompat$CustomActionResultReceiver((Class)UpstreamEventBuilder.class));
        final DefinitionFactory binding4 = DefinitionFactory.INSTANCE;
        final Kind kind3 = Kind.Factory;
        Intrinsics.IconCompatParcelizer((Object)upstreamEventBuilderFactory, "<set-?>");
        bindingBuilder5.setDefinition(upstreamEventBuilderFactory);
        Intrinsics.IconCompatParcelizer((Object)kind3, "<set-?>");
        bindingBuilder5.setKind(kind3);
        $receiver.declareDefinition(bindingBuilder5, new Options());
        // Returns Unit because the Module passed in is changed in place. The caller keeps using
        // that same Module.
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new AuxModule();
    }

    AuxModule() {
        super(1);
    }
}
