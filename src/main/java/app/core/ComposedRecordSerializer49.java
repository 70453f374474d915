/*
 * Koin definition callback that builds a HuaweiUltraPowerPolicy from five scope lookups made left
 * to right: ScanController4, SettingsStore, AccountInfoAction, IsHuaweiDeviceUseCase and
 * RecentActivityChecker. Each lookup takes the type's default definition, with no qualifier and no
 * parameters, and the DefinitionParameters argument is not read.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ComposedRecordSerializer49
  extends LambdaBase
  implements Function2 {

  public static final ComposedRecordSerializer49
    INSTANCE =
    new ComposedRecordSerializer49();

  ComposedRecordSerializer49() {
    super(2);
  }

  @Override
  public final Object invoke(
    Object p1,
    Object p2) {
    Scope $receiver = (Scope) p1;
    DefinitionParameters it =
      (DefinitionParameters) p2;
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");

    // Each result is cast to its parameter type, so a definition registered with a different type
    // fails here with ClassCastException rather than inside HuaweiUltraPowerPolicy.
    return new HuaweiUltraPowerPolicy(
            (ScanController4)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(
                                    ScanController4.class), null, null),
            (SettingsStore)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(
                                    SettingsStore.class), null, null),
            (AccountInfoAction)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null),
            (IsHuaweiDeviceUseCase)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(IsHuaweiDeviceUseCase.class), null, null),
            (RecentActivityChecker)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(RecentActivityChecker.class), null, null));
  }
}
