/*
 * Koin module body that declares two Factory definitions on the receiving Module: PushProvisioner,
 * built by SessionAccountMapper, and PushNotificationAction, built by SessionMapper. Both use an
 * unqualified BeanDefinition, the lambda's shared INSTANCE, Kind.Factory and default Options, so
 * each lookup creates a new object. Both products depend on SettingsProvider, which is resolved
 * from the scope each time either one is built.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;

final class SessionFlowRegistrar extends Lambda implements Function1 {
   public static final SessionFlowRegistrar INSTANCE  = new SessionFlowRegistrar();

   // Registers each definition lambda with its binding kind and options on the module.
   @Override
   public final Object invoke(Object receiver) {
      Module module = (Module)receiver;
      Intrinsics.checkParameterIsNotNull(module, "$receiver");
      Function2 definition = (Function2)SessionAccountMapper.INSTANCE;
      Qualifier qualifier = (Qualifier)null;
      DefinitionFactory binding = DefinitionFactory.INSTANCE;
      Kind kind = Kind.Factory;
      // The class given here is the type Koin matches on lookup, and it is the type
      // SessionAccountMapper returns.
      BeanDefinition builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(PushProvisioner.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.setKind(kind);
      module.declareDefinition(builder, new Options());
      definition = (Function2)SessionMapper.INSTANCE;
      binding = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(PushNotificationAction.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.setKind(kind);
      module.declareDefinition(builder, new Options());
      // Unit is returned as the Function1 result of the module body.
      return Unit.INSTANCE;
   }

   SessionFlowRegistrar() {
      super(1);
   }
}
