package app.core;

import android.content.Context;

/**
 * Builds an AppInitTask. Context is resolved four times, once for each object this method creates
 * directly.
 */
final class ContextBindingsEleven extends LambdaBase implements TwoArgFunction {
   public static final ContextBindingsEleven INSTANCE = new ContextBindingsEleven();

   ContextBindingsEleven() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$single = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$single, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The initializer, VersionStore, its cipher and StorageProvider are created here instead of
      // resolved, so each invocation gets new ones. StorageProvider is passed as a Toggle.
      return new AppInitTask(new com.telteno.browser.R.AppInitializer((Context)$this$single.resolve(TypeTokens.kotlinClass(Context.class), (Lookup.Tag)null, (NoArgFunction)null)), (Thread.UncaughtExceptionHandler)$this$single.resolve(TypeTokens.kotlinClass(Thread.UncaughtExceptionHandler.class), (Lookup.Tag)null, (NoArgFunction)null), new VersionStore((Context)$this$single.resolve(TypeTokens.kotlinClass(Context.class), (Lookup.Tag)null, (NoArgFunction)null), TokenCipherProvider.create((Context)$this$single.resolve(TypeTokens.kotlinClass(Context.class), (Lookup.Tag)null, (NoArgFunction)null))), (Toggle)(new StorageProvider((Context)$this$single.resolve(TypeTokens.kotlinClass(Context.class), (Lookup.Tag)null, (NoArgFunction)null))), (SettingsStore)$this$single.resolve(TypeTokens.kotlinClass(SettingsStore.class), (Lookup.Tag)null, (NoArgFunction)null), (InitStateSource)$this$single.resolve(TypeTokens.kotlinClass(InitStateSource.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
