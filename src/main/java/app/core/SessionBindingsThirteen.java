package app.core;

import android.content.Context;

/**
 * Builds an AppDataResetter from seven resolved dependencies plus a VersionStore, an initializer
 * and a context holder created here.
 */
final class SessionBindingsThirteen extends LambdaBase implements TwoArgFunction {
   public static final SessionBindingsThirteen INSTANCE = new SessionBindingsThirteen();

   SessionBindingsThirteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // Dependencies are resolved in this order; InitStateSource comes before the initializer's Context
      Notifications notifications = (Notifications)$this$factory.resolve(TypeTokens.kotlinClass(Notifications.class), (Lookup.Tag)null, (NoArgFunction)null);
      ServiceControl serviceControl = (ServiceControl)$this$factory.resolve(TypeTokens.kotlinClass(ServiceControl.class), (Lookup.Tag)null, (NoArgFunction)null);
      NetworkListener networkListener = (NetworkListener)$this$factory.resolve(TypeTokens.kotlinClass(NetworkListener.class), (Lookup.Tag)null, (NoArgFunction)null);
      SettingsStore settingsStore = (SettingsStore)$this$factory.resolve(TypeTokens.kotlinClass(SettingsStore.class), (Lookup.Tag)null, (NoArgFunction)null);
      // The VersionStore and its cipher each resolve Context separately. These are two of the four
      // Context lookups in this method.
      VersionStore versionStore = new VersionStore((Context)$this$factory.resolve(TypeTokens.kotlinClass(Context.class), (Lookup.Tag)null, (NoArgFunction)null), TokenCipherProvider.create((Context)$this$factory.resolve(TypeTokens.kotlinClass(Context.class), (Lookup.Tag)null, (NoArgFunction)null)));
      ServiceStateHolder serviceStateHolder = (ServiceStateHolder)$this$factory.resolve(TypeTokens.kotlinClass(ServiceStateHolder.class), (Lookup.Tag)null, (NoArgFunction)null);
      InitStateSource initStateSource = (InitStateSource)$this$factory.resolve(TypeTokens.kotlinClass(InitStateSource.class), (Lookup.Tag)null, (NoArgFunction)null);
      // PermissionRepository2 is resolved between the initializer's Context and the holder's. The
      // constructor is positional, so the locals must match its parameter order. Every call
      // creates a new initializer and holder.
      return new AppDataResetter(notifications, serviceControl, networkListener, settingsStore, versionStore, serviceStateHolder, new com.telteno.browser.R.AppInitializer((Context)$this$factory.resolve(TypeTokens.kotlinClass(Context.class), (Lookup.Tag)null, (NoArgFunction)null)), initStateSource, (PermissionRepository2)$this$factory.resolve(TypeTokens.kotlinClass(PermissionRepository2.class), (Lookup.Tag)null, (NoArgFunction)null), new ContextUtils.ContextHolder((Context)$this$factory.resolve(TypeTokens.kotlinClass(Context.class), (Lookup.Tag)null, (NoArgFunction)null)));
   }
}
