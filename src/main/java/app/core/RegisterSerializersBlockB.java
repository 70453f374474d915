package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Registers the API-backed definitions; the two service bundles are singletons, the rest factories.
final class RegisterSerializersBlockB extends Lambda implements Function1 {
   public static final RegisterSerializersBlockB INSTANCE = new RegisterSerializersBlockB();

   /**
    * Adds nine unqualified bindings keyed by result class. Seven use the Factory kind;
    * ServiceBundleB and ServiceBundleA use Single. Returns Unit as a one-argument Kotlin lambda
    * must.
    */
   @Override
   public final Object invoke(Object receiver) {
      Registry $this$module = (Registry)receiver;
      // A null registry throws here, so nothing is registered.
      Intrinsics.checkParameterIsNotNull($this$module, "$receiver");
      Function2<ProtoReader, InstructionCursorMapper, ApiServiceHolderA> holderADefinition = (Function2)ApiWrapperReader.INSTANCE;
      // This one null qualifier is reused for all nine builders, so no two of them may share a
      // result class without colliding on the same key.
      BindingQualifier qualifier = (BindingQualifier)null;
      Binding2 holderABinding = Binding2.INSTANCE;
      FactoryKind holderAKind = FactoryKind.Factory;
      BindingBuilder holderABuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ApiServiceHolderA.class));
      Intrinsics.checkParameterIsNotNull(holderADefinition, "<set-?>");
      holderABuilder.definition = holderADefinition;
      Intrinsics.checkParameterIsNotNull(holderAKind, "<set-?>");
      holderABuilder.kind = holderAKind;
      $this$module.register(holderABuilder, new BindingOptions((byte)0));
      Function2<ProtoReader, InstructionCursorMapper, ApiServiceHolderB> holderBDefinition = (Function2)ApiWrapperReaderFour.INSTANCE;
      Binding2 holderBBinding = Binding2.INSTANCE;
      FactoryKind holderBKind = FactoryKind.Factory;
      BindingBuilder holderBBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ApiServiceHolderB.class));
      Intrinsics.checkParameterIsNotNull(holderBDefinition, "<set-?>");
      holderBBuilder.definition = holderBDefinition;
      Intrinsics.checkParameterIsNotNull(holderBKind, "<set-?>");
      holderBBuilder.kind = holderBKind;
      $this$module.register(holderBBuilder, new BindingOptions((byte)0));
      Function2<ProtoReader, InstructionCursorMapper, AppControlViewModel2> appControlDefinition = (Function2)ApiWrapperReaderThree.INSTANCE;
      Binding2 appControlBinding = Binding2.INSTANCE;
      FactoryKind appControlKind = FactoryKind.Factory;
      BindingBuilder appControlBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppControlViewModel2.class));
      Intrinsics.checkParameterIsNotNull(appControlDefinition, "<set-?>");
      appControlBuilder.definition = appControlDefinition;
      Intrinsics.checkParameterIsNotNull(appControlKind, "<set-?>");
      appControlBuilder.kind = appControlKind;
      $this$module.register(appControlBuilder, new BindingOptions((byte)0));
      Function2<ProtoReader, InstructionCursorMapper, ServiceBundleB> bundleBDefinition = (Function2)ApiQuadReader.INSTANCE;
      Binding2 bundleBBinding = Binding2.INSTANCE;
      // Single kind for ServiceBundleB. Its definition resolves AuthFlowView and
      // ProvisioningViewModel, which none of these nine bindings provide, so the registry must
      // hold them by the time ServiceBundleB is first resolved.
      FactoryKind bundleBKind = FactoryKind.Single;
      BindingBuilder bundleBBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ServiceBundleB.class));
      Intrinsics.checkParameterIsNotNull(bundleBDefinition, "<set-?>");
      bundleBBuilder.definition = bundleBDefinition;
      Intrinsics.checkParameterIsNotNull(bundleBKind, "<set-?>");
      bundleBBuilder.kind = bundleBKind;
      // Single bindings pass the two-flag BindingOptions, both false, while the Factory bindings
      // pass the byte form. The options form follows the kind, so change both together.
      $this$module.register(bundleBBuilder, new BindingOptions(false, false));
      Function2<ProtoReader, InstructionCursorMapper, ServiceBundleA> bundleADefinition = (Function2)ApiAndFourReader.INSTANCE;
      Binding2 bundleABinding = Binding2.INSTANCE;
      // ServiceBundleA is also Single. Its definition needs Notifications, Clock and IntentRouter2
      // in addition to ApiService.
      FactoryKind bundleAKind = FactoryKind.Single;
      BindingBuilder bundleABuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ServiceBundleA.class));
      Intrinsics.checkParameterIsNotNull(bundleADefinition, "<set-?>");
      bundleABuilder.definition = bundleADefinition;
      Intrinsics.checkParameterIsNotNull(bundleAKind, "<set-?>");
      bundleABuilder.kind = bundleAKind;
      $this$module.register(bundleABuilder, new BindingOptions(false, false));
      Function2<ProtoReader, InstructionCursorMapper, AppLimitController> appLimitDefinition = (Function2)ApiWrapperReaderSix.INSTANCE;
      Binding2 appLimitBinding = Binding2.INSTANCE;
      FactoryKind appLimitKind = FactoryKind.Factory;
      BindingBuilder appLimitBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppLimitController.class));
      Intrinsics.checkParameterIsNotNull(appLimitDefinition, "<set-?>");
      appLimitBuilder.definition = appLimitDefinition;
      Intrinsics.checkParameterIsNotNull(appLimitKind, "<set-?>");
      appLimitBuilder.kind = appLimitKind;
      $this$module.register(appLimitBuilder, new BindingOptions((byte)0));
      Function2<ProtoReader, InstructionCursorMapper, IntentRouter> intentRouterDefinition = (Function2)ApiWrapperReaderEight.INSTANCE;
      Binding2 intentRouterBinding = Binding2.INSTANCE;
      FactoryKind intentRouterKind = FactoryKind.Factory;
      // This binds IntentRouter. ServiceBundleA resolves IntentRouter2, a different class, so this
      // binding does not satisfy that dependency.
      BindingBuilder intentRouterBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(IntentRouter.class));
      Intrinsics.checkParameterIsNotNull(intentRouterDefinition, "<set-?>");
      intentRouterBuilder.definition = intentRouterDefinition;
      Intrinsics.checkParameterIsNotNull(intentRouterKind, "<set-?>");
      intentRouterBuilder.kind = intentRouterKind;
      $this$module.register(intentRouterBuilder, new BindingOptions((byte)0));
      Function2<ProtoReader, InstructionCursorMapper, AppStateWatcher> stateWatcherDefinition = (Function2)ApiWrapperReaderSeven.INSTANCE;
      Binding2 stateWatcherBinding = Binding2.INSTANCE;
      FactoryKind stateWatcherKind = FactoryKind.Factory;
      BindingBuilder stateWatcherBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppStateWatcher.class));
      Intrinsics.checkParameterIsNotNull(stateWatcherDefinition, "<set-?>");
      stateWatcherBuilder.definition = stateWatcherDefinition;
      Intrinsics.checkParameterIsNotNull(stateWatcherKind, "<set-?>");
      stateWatcherBuilder.kind = stateWatcherKind;
      $this$module.register(stateWatcherBuilder, new BindingOptions((byte)0));
      Function2<ProtoReader, InstructionCursorMapper, ApiServiceHolderC> holderCDefinition = (Function2)ApiWrapperReaderTen.INSTANCE;
      Binding2 holderCBinding = Binding2.INSTANCE;
      FactoryKind holderCKind = FactoryKind.Factory;
      BindingBuilder holderCBuilder = new BindingBuilder<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ApiServiceHolderC.class));
      Intrinsics.checkParameterIsNotNull(holderCDefinition, "<set-?>");
      holderCBuilder.definition = holderCDefinition;
      Intrinsics.checkParameterIsNotNull(holderCKind, "<set-?>");
      holderCBuilder.kind = holderCKind;
      $this$module.register(holderCBuilder, new BindingOptions((byte)0));
      return Unit.INSTANCE;
   }

   RegisterSerializersBlockB() {
      // Arity 1 tells the Kotlin Lambda base that this implements Function1.
      super(1);
   }
}
