/*
 * Returns a new PowerStateChecker wrapping the BackgroundRestrictionChecker resolved from a Koin
 * Scope, through the stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class WrapperBindingsTwentyFour extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsTwentyFour INSTANCE = new WrapperBindingsTwentyFour();

   WrapperBindingsTwentyFour() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The checker is looked up with no qualifier or parameters. Every call returns a new
      // PowerStateChecker around the checker that lookup returns.
      return new PowerStateChecker((BackgroundRestrictionChecker)$this$factory.get(TypeTokens.kotlinClass(BackgroundRestrictionChecker.class), (Qualifier)null, (NoArgFunction)null));
   }
}
