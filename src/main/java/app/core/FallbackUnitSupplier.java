/*
 * Stateless no-argument function returning Unit. AppControlToggleHandler passes its shared
 * INSTANCE as the third callback when forwarding the app control result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FallbackUnitSupplier extends Lambda implements Function0 {
  public static final FallbackUnitSupplier INSTANCE = new FallbackUnitSupplier();

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
  FallbackUnitSupplier() {
    super(0);
  }
}
