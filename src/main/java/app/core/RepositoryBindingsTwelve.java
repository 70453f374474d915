/*
 * Builds a BackgroundRestrictionGuard from six collaborators resolved out of a Koin Scope. These
 * are notifications, navigation, intent routing, analytics, a Clock and a restriction checker.
 * invoke does the whole job and is reached through the stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class RepositoryBindingsTwelve extends LambdaBase implements TwoArgFunction {
   public static final RepositoryBindingsTwelve INSTANCE = new RepositoryBindingsTwelve();

   RepositoryBindingsTwelve() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The six lookups run in constructor order with no qualifier. If a type in this list has no
      // default binding, that lookup fails before the guard is created. Adding a constructor
      // parameter means adding a matching lookup in the same position.
      return new BackgroundRestrictionGuard((Notifications)$this$factory.get(TypeTokens.kotlinClass(Notifications.class), (Qualifier)null, (NoArgFunction)null), (NavigateAction)$this$factory.get(TypeTokens.kotlinClass(NavigateAction.class), (Qualifier)null, (NoArgFunction)null), (IntentRouter2)$this$factory.get(TypeTokens.kotlinClass(IntentRouter2.class), (Qualifier)null, (NoArgFunction)null), (AnalyticsTracker)$this$factory.get(TypeTokens.kotlinClass(AnalyticsTracker.class), (Qualifier)null, (NoArgFunction)null), (Clock)$this$factory.get(TypeTokens.kotlinClass(Clock.class), (Qualifier)null, (NoArgFunction)null), (BackgroundRestrictionChecker)$this$factory.get(TypeTokens.kotlinClass(BackgroundRestrictionChecker.class), (Qualifier)null, (NoArgFunction)null));
   }
}
