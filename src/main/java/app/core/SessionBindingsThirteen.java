/*
 * Assembles an AppDataResetter from ten arguments. Seven come from a Koin Scope. Three are new
 * objects built around the scope's Context: a VersionStore, an initializer and a ContextHolder.
 * Most results go into locals before the constructor call, which fixes the sequence of lookups.
 * invoke is reached through the stateless shared INSTANCE.
 */
package app.core;

import android.content.Context;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SessionBindingsThirteen extends LambdaBase implements TwoArgFunction {
   public static final SessionBindingsThirteen INSTANCE = new SessionBindingsThirteen();

   SessionBindingsThirteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // Dependencies are resolved in this order; InitStateSource comes before the initializer's Context
      Notifications notifications = (Notifications)$this$factory.get(TypeTokens.kotlinClass(Notifications.class), (Qualifier)null, (NoArgFunction)null);
      ServiceControl serviceControl = (ServiceControl)$this$factory.get(TypeTokens.kotlinClass(ServiceControl.class), (Qualifier)null, (NoArgFunction)null);
      NetworkListener networkListener = (NetworkListener)$this$factory.get(TypeTokens.kotlinClass(NetworkListener.class), (Qualifier)null, (NoArgFunction)null);
      SettingsStore settingsStore = (SettingsStore)$this$factory.get(TypeTokens.kotlinClass(SettingsStore.class), (Qualifier)null, (NoArgFunction)null);
      // A fresh VersionStore and cipher are built on every call, each from its own Context lookup,
      // instead of being taken from the scope.
      VersionStore versionStore = new VersionStore((Context)$this$factory.get(TypeTokens.kotlinClass(Context.class), (Qualifier)null, (NoArgFunction)null), TokenCipherProvider.create((Context)$this$factory.get(TypeTokens.kotlinClass(Context.class), (Qualifier)null, (NoArgFunction)null)));
      ServiceStateHolder serviceStateHolder = (ServiceStateHolder)$this$factory.get(TypeTokens.kotlinClass(ServiceStateHolder.class), (Qualifier)null, (NoArgFunction)null);
      InitStateSource initStateSource = (InitStateSource)$this$factory.get(TypeTokens.kotlinClass(InitStateSource.class), (Qualifier)null, (NoArgFunction)null);
      // Remaining arguments are evaluated left to right. The initializer's Context is fetched
      // next, then PermissionRepository2, then one more Context for the ContextHolder. The
      // positions of the locals must match the constructor's parameter order.
      return new AppDataResetter(notifications, serviceControl, networkListener, settingsStore, versionStore, serviceStateHolder, new com.telteno.browser.R.AppInitializer((Context)$this$factory.get(TypeTokens.kotlinClass(Context.class), (Qualifier)null, (NoArgFunction)null)), initStateSource, (PermissionRepository2)$this$factory.get(TypeTokens.kotlinClass(PermissionRepository2.class), (Qualifier)null, (NoArgFunction)null), new ContextHolder((Context)$this$factory.get(TypeTokens.kotlinClass(Context.class), (Qualifier)null, (NoArgFunction)null)));
   }
}
