/*
 * Koin module body that declares two Factory definitions on the receiving Module:
 * ActionDispatcher, built by CorporateDataMapper, and DeepLinkActivation, built by
 * CorporateDeepLinkMapper. Each declaration takes the same steps: create a BeanDefinition for the
 * target class with no qualifier, attach the definition lambda, set the kind, then call
 * declareDefinition with default Options. DeepLinkActivation's lambda looks up ActionDispatcher
 * only when it is invoked.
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

final class CorporateFlowRegistrar extends Lambda implements Function1 {
   public static final CorporateFlowRegistrar INSTANCE  = new CorporateFlowRegistrar();

   // Registers each definition lambda with its binding kind and options on the module.
   @Override
   public final Object invoke(Object receiver) {
      Module module = (Module)receiver;
      Intrinsics.checkParameterIsNotNull(module, "$receiver");
      Function2 definition = (Function2)CorporateDataMapper.INSTANCE;
      Qualifier qualifier = (Qualifier)null;
      DefinitionFactory binding = DefinitionFactory.INSTANCE;
      Kind kind = Kind.Factory;
      // The same null qualifier fills both qualifier slots, so the definition is keyed by class
      // alone; that is how the mappers' scope.get calls with a null qualifier find it.
      BeanDefinition builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(ActionDispatcher.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      // Kind.Factory makes Koin call the lambda on every get, so each caller receives a new
      // ActionDispatcher.
      builder.setKind(kind);
      module.declareDefinition(builder, new Options());
      definition = (Function2)CorporateDeepLinkMapper.INSTANCE;
      binding = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(DeepLinkActivation.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.setKind(kind);
      module.declareDefinition(builder, new Options());
      // Returns Unit because the module body is a Kotlin Function1 with no result.
      return Unit.INSTANCE;
   }

   CorporateFlowRegistrar() {
      super(1);
   }
}
