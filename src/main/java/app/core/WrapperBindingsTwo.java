/*
 * Returns a new TrackingTask wrapping the AnalyticsTracker resolved from a Koin Scope, through the
 * stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class WrapperBindingsTwo extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsTwo INSTANCE = new WrapperBindingsTwo();

   WrapperBindingsTwo() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The tracker is resolved with no qualifier or parameters. Each call builds a new
      // TrackingTask around the tracker that lookup returns.
      return new TrackingTask((AnalyticsTracker)$this$factory.get(TypeTokens.kotlinClass(AnalyticsTracker.class), (Qualifier)null, (NoArgFunction)null));
   }
}
