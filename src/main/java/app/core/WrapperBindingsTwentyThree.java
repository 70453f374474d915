/*
 * Returns a new WrapperStateTwentyThree around the PackageStateSource resolved from a Koin Scope,
 * through the stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class WrapperBindingsTwentyThree extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsTwentyThree INSTANCE = new WrapperBindingsTwentyThree();

   WrapperBindingsTwentyThree() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$viewModel = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$viewModel, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The source is resolved with no qualifier or parameters. Each invocation constructs a new
      // WrapperStateTwentyThree around the source that lookup returns.
      return new WrapperStateTwentyThree((PackageStateSource)$this$viewModel.get(TypeTokens.kotlinClass(PackageStateSource.class), (Qualifier)null, (NoArgFunction)null));
   }
}
