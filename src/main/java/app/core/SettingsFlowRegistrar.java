package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module block with two Factory bindings, BuildFlavorCheck and FeedbackTrigger. Neither has a
 * qualifier, and both use default byte options.
 */
final class SettingsFlowRegistrar extends Lambda implements Function1 {
   public static final SettingsFlowRegistrar INSTANCE  = new SettingsFlowRegistrar();

   // Registers each definition lambda with its binding kind and options on the module.
   @Override
   public final Object invoke(Object receiver) {
      Registry module = (Registry)receiver;
      Intrinsics.checkParameterIsNotNull(module, "$receiver");
      Function2 definition = (Function2)SettingsPreferenceMapper.INSTANCE;
      BindingQualifier qualifier = (BindingQualifier)null;
      Binding2 binding = Binding2.EAGER;
      FactoryKind kind = FactoryKind.Factory;
      // Only the class key tells this binding apart, since both qualifier slots are null.
      BindingBuilder builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(BuildFlavorCheck.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      module.register(builder, new BindingOptions((byte)0));
      definition = (Function2)SettingsMapper.INSTANCE;
      binding = Binding2.EAGER;
      kind = FactoryKind.Factory;
      builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(FeedbackTrigger.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      module.register(builder, new BindingOptions((byte)0));
      return Unit.INSTANCE;
   }

   SettingsFlowRegistrar() {
      super(1);
   }
}
