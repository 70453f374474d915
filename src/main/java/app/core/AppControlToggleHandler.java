/*
 * Decides the mediator's final value from a Boolean. True publishes SuccessResult(false) directly.
 * False forwards the app control task's latest result through SuccessResultHandler and
 * ExceptionResultHandler.
 */
package app.core;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AppControlToggleHandler extends Lambda implements Function1 {
  /**
   * SuccessResultHandler and ExceptionResultHandler reach the mediator's result through this
   * field.
   */
  final AppControlMediator mediator;

  @Override
  public final Object invoke(Object obj) {
    Unit unit = null;
    // When the Boolean is false and the app control source has no value yet, nothing is published
    // and invoke returns null instead of Unit.
    if (!((Boolean) obj).booleanValue()) {
      Object value = AppControlMediator.appControlRequiredOf(this.mediator).result.getValue();
      AsyncResult appControlResult = (AsyncResult) (value == null ? null : value);
      if (appControlResult != null) {
        Intrinsics.checkNotNullExpressionValue(appControlResult, "appControlResult");
        AppControlToggleHandler appControlToggleHandler = this;
        androidx.appcompat.R.if_.IconCompatParcelizer(appControlResult, new SuccessResultHandler(appControlToggleHandler), new ExceptionResultHandler(appControlToggleHandler), FallbackUnitSupplier.INSTANCE);
        unit = Unit.INSTANCE;
      }
    } else {
      MutableLiveData resultOf = AppControlMediator.resultOf(this.mediator);
      AsyncResult.SuccessResult successResult = new AsyncResult.SuccessResult<>(Boolean.FALSE);
      resultOf.setValue(successResult);
      unit = Unit.INSTANCE;
    }
    return unit;
  }
  AppControlToggleHandler(AppControlMediator appControlMediator) {
    super(1);
    this.mediator = appControlMediator;
  }
}
