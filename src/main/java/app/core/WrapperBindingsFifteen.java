/*
 * Returns a new SetTrackingAllowedUseCase wrapping the scope's default AnalyticsTracker, through
 * the stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class WrapperBindingsFifteen extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsFifteen INSTANCE = new WrapperBindingsFifteen();

   WrapperBindingsFifteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The tracker is looked up with no qualifier and no parameters. A new use case object is
      // created on each call.
      return new SetTrackingAllowedUseCase((AnalyticsTracker)$this$factory.get(TypeTokens.kotlinClass(AnalyticsTracker.class), (Qualifier)null, (NoArgFunction)null));
   }
}
