/*
 * Creates an AppInitTask from a Koin Scope. Some parts, such as the exception handler,
 * SettingsStore and InitStateSource, are resolved directly. Others are new helper objects that
 * each wrap the scope's Context. The only working method is invoke, reached through the stateless
 * shared INSTANCE.
 */
package app.core;

import android.content.Context;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ContextBindingsEleven extends LambdaBase implements TwoArgFunction {
   public static final ContextBindingsEleven INSTANCE = new ContextBindingsEleven();

   ContextBindingsEleven() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$single = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$single, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // Java evaluates these arguments left to right. The Context is fetched four separate times,
      // once for each object that needs it: the initializer, the VersionStore, the cipher from
      // TokenCipherProvider, and the StorageProvider, which is handed on as a Toggle.
      return new AppInitTask(new com.telteno.browser.R.AppInitializer((Context)$this$single.get(TypeTokens.kotlinClass(Context.class), (Qualifier)null, (NoArgFunction)null)), (Thread.UncaughtExceptionHandler)$this$single.get(TypeTokens.kotlinClass(Thread.UncaughtExceptionHandler.class), (Qualifier)null, (NoArgFunction)null), new VersionStore((Context)$this$single.get(TypeTokens.kotlinClass(Context.class), (Qualifier)null, (NoArgFunction)null), TokenCipherProvider.create((Context)$this$single.get(TypeTokens.kotlinClass(Context.class), (Qualifier)null, (NoArgFunction)null))), (Toggle)(new StorageProvider((Context)$this$single.get(TypeTokens.kotlinClass(Context.class), (Qualifier)null, (NoArgFunction)null))), (SettingsStore)$this$single.get(TypeTokens.kotlinClass(SettingsStore.class), (Qualifier)null, (NoArgFunction)null), (InitStateSource)$this$single.get(TypeTokens.kotlinClass(InitStateSource.class), (Qualifier)null, (NoArgFunction)null));
   }
}
