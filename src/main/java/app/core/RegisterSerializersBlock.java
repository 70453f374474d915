/*
 * Fills a Koin module with definitions for FalseResultValidator, AssetPackStateTask,
 * ChecksumValidator and SessionTokenTask, in that order, each built by the matching factory
 * object's INSTANCE. Every entry follows the same steps: wrap the factory in a BeanDefinition
 * keyed by its class, set the definition function and Kind.Factory, then declare it with default
 * Options. Because the kind is factory, Koin calls the function anew on every request and shares
 * nothing between callers.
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
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Registers four factory definitions with the registry.
final class RegisterSerializersBlock extends Lambda implements Function1 {
   /**
    * One shared stateless instance; invoke takes the module as its only argument.
    */
   public static final RegisterSerializersBlock INSTANCE = new RegisterSerializersBlock();

   @Override
   public final Object invoke(Object receiver) {
      Module $this$module = (Module)receiver;
      // Throws before anything is declared if the module is null, so a failed call leaves the
      // module untouched.
      Intrinsics.checkParameterIsNotNull($this$module, "$receiver");
      Function2<Scope, DefinitionParameters, FalseResultValidator> falseResultDefinition = (Function2)FalseResultValidatorFactory.INSTANCE;
      // This null is reused for both BeanDefinition qualifier slots in all four entries, so each
      // entry is unnamed and is found by class alone.
      Qualifier qualifier = (Qualifier)null;
      DefinitionFactory falseResultBinding = DefinitionFactory.INSTANCE;
      Kind falseResultKind = Kind.Factory;
      // The builder is keyed by FalseResultValidator; its definition and kind are set before
      // declareDefinition hands it to the module.
      BeanDefinition falseResultBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(FalseResultValidator.class));
      Intrinsics.checkParameterIsNotNull(falseResultDefinition, "<set-?>");
      falseResultBuilder.setDefinition(falseResultDefinition);
      Intrinsics.checkParameterIsNotNull(falseResultKind, "<set-?>");
      falseResultBuilder.setKind(falseResultKind);
      // Default Options: the entry is not created at start and does not override an existing
      // definition of the same type.
      $this$module.declareDefinition(falseResultBuilder, new Options());
      Function2<Scope, DefinitionParameters, AssetPackStateTask> assetPackDefinition = (Function2)AssetPackStateTaskFactory.INSTANCE;
      DefinitionFactory assetPackBinding = DefinitionFactory.INSTANCE;
      Kind assetPackKind = Kind.Factory;
      BeanDefinition assetPackBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AssetPackStateTask.class));
      Intrinsics.checkParameterIsNotNull(assetPackDefinition, "<set-?>");
      assetPackBuilder.setDefinition(assetPackDefinition);
      Intrinsics.checkParameterIsNotNull(assetPackKind, "<set-?>");
      assetPackBuilder.setKind(assetPackKind);
      $this$module.declareDefinition(assetPackBuilder, new Options());
      Function2<Scope, DefinitionParameters, ChecksumValidator> checksumDefinition = (Function2)ChecksumValidatorFactory.INSTANCE;
      DefinitionFactory checksumBinding = DefinitionFactory.INSTANCE;
      Kind checksumKind = Kind.Factory;
      BeanDefinition checksumBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ChecksumValidator.class));
      Intrinsics.checkParameterIsNotNull(checksumDefinition, "<set-?>");
      checksumBuilder.setDefinition(checksumDefinition);
      Intrinsics.checkParameterIsNotNull(checksumKind, "<set-?>");
      checksumBuilder.setKind(checksumKind);
      $this$module.declareDefinition(checksumBuilder, new Options());
      Function2<Scope, DefinitionParameters, SessionTokenTask> sessionTokenDefinition = (Function2)SessionTokenTaskFactory.INSTANCE;
      DefinitionFactory sessionTokenBinding = DefinitionFactory.INSTANCE;
      Kind sessionTokenKind = Kind.Factory;
      BeanDefinition sessionTokenBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SessionTokenTask.class));
      Intrinsics.checkParameterIsNotNull(sessionTokenDefinition, "<set-?>");
      sessionTokenBuilder.setDefinition(sessionTokenDefinition);
      Intrinsics.checkParameterIsNotNull(sessionTokenKind, "<set-?>");
      sessionTokenBuilder.setKind(sessionTokenKind);
      $this$module.declareDefinition(sessionTokenBuilder, new Options());
      // Returns Unit because the block acts only through its effect on the module.
      return Unit.INSTANCE;
   }

   RegisterSerializersBlock() {
      super(1);
   }
}
