package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module block run with the Registry as receiver. It adds six bindings, each keyed only by its
 * Kotlin class, because both qualifier slots are null.
 */
final class MainFlowRegistrar extends Lambda implements Function1 {
   public static final MainFlowRegistrar INSTANCE  = new MainFlowRegistrar();

   // Registers each definition lambda with its binding kind and options on the module.
   @Override
   public final Object invoke(Object receiver) {
      Registry module = (Registry)receiver;
      // Throws at once if invoked with a null module, before any binding is added.
      Intrinsics.checkParameterIsNotNull(module, "$receiver");
      Function2 definition = (Function2)WrappedRecordSerializerE5.INSTANCE;
      BindingQualifier qualifier = (BindingQualifier)null;
      Binding2 binding = Binding2.EAGER;
      FactoryKind kind = FactoryKind.Factory;
      // The same null qualifier goes into both slots, so the target class alone identifies this
      // binding.
      BindingBuilder builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(IsBrowsingProtectionAvailableUseCase.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      // The factory and kind are set on the builder before register receives it.
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      module.register(builder, new BindingOptions((byte)0));
      definition = (Function2)PairSerializerE3.INSTANCE;
      binding = Binding2.EAGER;
      kind = FactoryKind.Factory;
      builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(BrowserPrivacyTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      module.register(builder, new BindingOptions((byte)0));
      definition = (Function2)PairSerializerE1.INSTANCE;
      binding = Binding2.EAGER;
      // Single here, unlike the Factory entries. ActivityTask and ProfileTask are the only Single
      // bindings in this block.
      kind = FactoryKind.Single;
      builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(ActivityTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      // The two Single bindings use BindingOptions(false, false); the Factory bindings use the
      // byte constructor with 0.
      module.register(builder, new BindingOptions(false, false));
      definition = (Function2)PairSerializerE2.INSTANCE;
      binding = Binding2.EAGER;
      kind = FactoryKind.Single;
      builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(ProfileTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      module.register(builder, new BindingOptions(false, false));
      definition = (Function2)WrappedRecordSerializerE4.INSTANCE;
      binding = Binding2.EAGER;
      kind = FactoryKind.Factory;
      builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(ChannelTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      module.register(builder, new BindingOptions((byte)0));
      definition = (Function2)ProfileResultMapper.INSTANCE;
      binding = Binding2.EAGER;
      kind = FactoryKind.Factory;
      builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(CacheCleanupTask.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      module.register(builder, new BindingOptions((byte)0));
      return Unit.INSTANCE;
   }

   MainFlowRegistrar() {
      super(1);
   }
}
