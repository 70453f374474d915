package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Registers four factory definitions with the registry.
final class RegisterSerializersBlock extends Lambda implements Function1 {
   /**
    * One shared instance serves every module load, since the block keeps no state of its own.
    */
   public static final RegisterSerializersBlock INSTANCE = new RegisterSerializersBlock();

   /**
    * Adds four Factory-kind bindings to the registry, each keyed by its result class with no
    * qualifier, and returns Unit as a Kotlin one-argument lambda must.
    */
   @Override
   public final Object invoke(Object receiver) {
      Registry $this$module = (Registry)receiver;
      // A null registry throws here, before any of the four bindings is added.
      Intrinsics.checkParameterIsNotNull($this$module, "$receiver");
      Function2<ProtoReader, InstructionCursorMapper, FalseResultValidator> falseResultDefinition = (Function2)FalseResultBlock.INSTANCE;
      // One null qualifier is shared by all builders, so each binding is told apart by its result
      // class alone.
      BindingQualifier qualifier = (BindingQualifier)null;
      Binding2 falseResultBinding = Binding2.INSTANCE;
      FactoryKind falseResultKind = FactoryKind.Factory;
      BindingBuilder falseResultBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(FalseResultValidator.class));
      Intrinsics.checkParameterIsNotNull(falseResultDefinition, "<set-?>");
      falseResultBuilder.definition = falseResultDefinition;
      Intrinsics.checkParameterIsNotNull(falseResultKind, "<set-?>");
      falseResultBuilder.kind = falseResultKind;
      // Factory bindings here use the byte form of BindingOptions; only the Single bindings in
      // RegisterSerializersBlockB use the two-flag form.
      $this$module.register(falseResultBuilder, new BindingOptions((byte)0));
      Function2<ProtoReader, InstructionCursorMapper, AssetPackStateTask> assetPackDefinition = (Function2)AssetPackBlock.INSTANCE;
      Binding2 assetPackBinding = Binding2.INSTANCE;
      FactoryKind assetPackKind = FactoryKind.Factory;
      BindingBuilder assetPackBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AssetPackStateTask.class));
      Intrinsics.checkParameterIsNotNull(assetPackDefinition, "<set-?>");
      assetPackBuilder.definition = assetPackDefinition;
      Intrinsics.checkParameterIsNotNull(assetPackKind, "<set-?>");
      assetPackBuilder.kind = assetPackKind;
      $this$module.register(assetPackBuilder, new BindingOptions((byte)0));
      Function2<ProtoReader, InstructionCursorMapper, ChecksumValidator> checksumDefinition = (Function2)ChecksumBlock.INSTANCE;
      Binding2 checksumBinding = Binding2.INSTANCE;
      FactoryKind checksumKind = FactoryKind.Factory;
      BindingBuilder checksumBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ChecksumValidator.class));
      Intrinsics.checkParameterIsNotNull(checksumDefinition, "<set-?>");
      checksumBuilder.definition = checksumDefinition;
      Intrinsics.checkParameterIsNotNull(checksumKind, "<set-?>");
      checksumBuilder.kind = checksumKind;
      $this$module.register(checksumBuilder, new BindingOptions((byte)0));
      Function2<ProtoReader, InstructionCursorMapper, SessionTokenTask> sessionTokenDefinition = (Function2)SessionTokenBlock.INSTANCE;
      Binding2 sessionTokenBinding = Binding2.INSTANCE;
      FactoryKind sessionTokenKind = FactoryKind.Factory;
      BindingBuilder sessionTokenBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SessionTokenTask.class));
      Intrinsics.checkParameterIsNotNull(sessionTokenDefinition, "<set-?>");
      sessionTokenBuilder.definition = sessionTokenDefinition;
      Intrinsics.checkParameterIsNotNull(sessionTokenKind, "<set-?>");
      sessionTokenBuilder.kind = sessionTokenKind;
      $this$module.register(sessionTokenBuilder, new BindingOptions((byte)0));
      return Unit.INSTANCE;
   }

   RegisterSerializersBlock() {
      // Arity 1 tells the Kotlin Lambda base that this implements Function1.
      super(1);
   }
}
