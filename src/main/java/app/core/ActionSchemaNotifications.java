/*
 * Module-building function that adds one factory definition to the Koin Module it receives,
 * binding NotificationSender to ActionNotificationSenderReader. It declares nothing else and
 * returns ebh.read once the declaration is made.
 */
package app.core;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ActionSchemaNotifications extends eez implements edu {
    public static final ActionSchemaNotifications INSTANCE = new ActionSchemaNotifications();

    ActionSchemaNotifications() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        eeh<Scope, DefinitionParameters, NotificationSender> function2 = ActionNotificationSenderReader.INSTANCE;
        Qualifier qualifier = null;
        DefinitionFactory eagerKind = DefinitionFactory.INSTANCE;
        // Kind.Factory makes Koin call the reader on every request, so each consumer of
        // NotificationSender gets its own instance.
        Kind factoryKind = Kind.Factory;
        // The same null qualifier fills both of the first two constructor arguments, so the
        // binding has no name and is matched by the NotificationSender type alone.
        BeanDefinition bindingBuilder = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(NotificationSender.class));
        eex.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilder.setDefinition(function2);
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilder.setKind(factoryKind);
        // The no-argument Options leave the definition to be built when it is requested, not when
        // the container starts.
        registry.declareDefinition(bindingBuilder, new Options());
        return ebh.read;
    }
}
