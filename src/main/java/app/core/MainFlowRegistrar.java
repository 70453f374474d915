/*
 * Koin module body that declares six definitions on the receiving Module. For each one it creates
 * an unqualified BeanDefinition for a target class, attaches a shared lambda INSTANCE, sets its
 * Kind and calls declareDefinition. IsBrowsingProtectionAvailableUseCase, BrowserPrivacyTask,
 * ChannelTask and CacheCleanupTask are Factory definitions, rebuilt on every lookup. ActivityTask
 * and ProfileTask are Single definitions, so Koin keeps one instance after the first lookup and
 * returns it from then on.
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

final class MainFlowRegistrar extends Lambda implements Function1 {
   public static final MainFlowRegistrar INSTANCE  = new MainFlowRegistrar();

   // Registers each definition lambda with its binding kind and options on the module.
   @Override
   public final Object invoke(Object receiver) {
      Module module = (Module)receiver;
      Intrinsics.checkParameterIsNotNull(module, "$receiver");
      Function2 definition = (Function2)WrappedRecordSerializerE5.INSTANCE;
      Qualifier qualifier = (Qualifier)null;
      DefinitionFactory binding = DefinitionFactory.INSTANCE;
      Kind kind = Kind.Factory;
      // Each BeanDefinition keys its registration by class with no qualifier, so the scope.get
      // calls in the definition lambdas find it by type alone.
      BeanDefinition builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(IsBrowsingProtectionAvailableUseCase.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.setKind(kind);
      module.declareDefinition(builder, new Options());
      definition = (Function2)PairSerializerE3.INSTANCE;
      binding = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(BrowserPrivacyTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.setKind(kind);
      module.declareDefinition(builder, new Options());
      definition = (Function2)PairSerializerE1.INSTANCE;
      binding = DefinitionFactory.INSTANCE;
      // Kind.Single switches this definition from creation on every lookup to one shared
      // ActivityTask instance for the container.
      kind = Kind.Single;
      builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(ActivityTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.setKind(kind);
      // The Single definitions are declared with Options(false, false), passing both flags
      // explicitly, while the Factory ones use the no-argument Options().
      module.declareDefinition(builder, new Options(false, false));
      definition = (Function2)PairSerializerE2.INSTANCE;
      binding = DefinitionFactory.INSTANCE;
      // ProfileTask is also Single, so every caller that resolves it shares the same instance.
      kind = Kind.Single;
      builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(ProfileTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.setKind(kind);
      module.declareDefinition(builder, new Options(false, false));
      definition = (Function2)WrappedRecordSerializerE4.INSTANCE;
      binding = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(ChannelTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.setKind(kind);
      module.declareDefinition(builder, new Options());
      // ProfileResultMapper resolves a ServiceCallback and wraps it in a new CacheCleanupTask on
      // each call, which fits the Factory kind set below.
      definition = (Function2)ProfileResultMapper.INSTANCE;
      binding = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      builder = new BeanDefinition((Qualifier)qualifier, (Qualifier)qualifier, Reflection.getOrCreateKotlinClass(CacheCleanupTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.setDefinition((Function2)definition);
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.setKind(kind);
      module.declareDefinition(builder, new Options());
      // Returning Unit completes the Function1 contract for a Kotlin module body.
      return Unit.INSTANCE;
   }

   MainFlowRegistrar() {
      super(1);
   }
}
