package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module block with two Factory bindings, ActionDispatcher and SplitInstaller. Neither has a
 * qualifier, and both use default byte options.
 */
final class CorporateFlowRegistrar extends Lambda implements Function1 {
   public static final CorporateFlowRegistrar INSTANCE  = new CorporateFlowRegistrar();

   // Registers each definition lambda with its binding kind and options on the module.
   @Override
   public final Object invoke(Object receiver) {
      Registry module = (Registry)receiver;
      Intrinsics.checkParameterIsNotNull(module, "$receiver");
      Function2 definition = (Function2)CorporateDataMapper.INSTANCE;
      BindingQualifier qualifier = (BindingQualifier)null;
      Binding2 binding = Binding2.EAGER;
      FactoryKind kind = FactoryKind.Factory;
      BindingBuilder builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(ActionDispatcher.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      module.register(builder, new BindingOptions((byte)0));
      definition = (Function2)CorporateDeepLinkMapper.INSTANCE;
      binding = Binding2.EAGER;
      kind = FactoryKind.Factory;
      // SplitInstaller's definition resolves ActionDispatcher from the scope, so it depends on the
      // binding registered above.
      builder = new BindingBuilder((BindingQualifier)qualifier, (BindingQualifier)qualifier, Reflection.getOrCreateKotlinClass(SplitInstaller.class));
      Intrinsics.checkParameterIsNotNull(definition, "<set-?>");
      builder.factory = (Function2)definition;
      Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
      builder.kind = kind;
      module.register(builder, new BindingOptions((byte)0));
      return Unit.INSTANCE;
   }

   CorporateFlowRegistrar() {
      super(1);
   }
}
