/*
 * Resolves an InitStateSource and an OnboardingFlowResolver from a Koin Scope and returns a new
 * AppStartup built from the two, through the stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class PairBindingsEighteen extends LambdaBase implements TwoArgFunction {
   public static final PairBindingsEighteen INSTANCE = new PairBindingsEighteen();

   PairBindingsEighteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // Both lookups use no qualifier, so the default binding for each type is used. They run in
      // the order the constructor lists its parameters.
      return new AppStartup((InitStateSource)$this$factory.get(TypeTokens.kotlinClass(InitStateSource.class), (Qualifier)null, (NoArgFunction)null), (OnboardingFlowResolver)$this$factory.get(TypeTokens.kotlinClass(OnboardingFlowResolver.class), (Qualifier)null, (NoArgFunction)null));
   }
}
