/*
 * Publishes the Boolean it receives as a SuccessResult on the mediator's result. It reaches the
 * mediator through the AppControlToggleHandler it was created with.
 */
package app.core;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SuccessResultHandler extends Lambda implements Function1 {
  private AppControlToggleHandler appControlToggleHandler;

  @Override
  public final Object invoke(Object obj) {
    // A non-Boolean argument throws ClassCastException here, and a null one throws
    // NullPointerException, both before result changes.
    boolean booleanValue = ((Boolean) obj).booleanValue();
    MutableLiveData resultOf = AppControlMediator.resultOf(this.appControlToggleHandler.mediator);
    AsyncResult.SuccessResult successResult = new AsyncResult.SuccessResult<>(Boolean.valueOf(booleanValue));
    resultOf.setValue(successResult);
    return Unit.INSTANCE;
  }
  SuccessResultHandler(AppControlToggleHandler appControlToggleHandler) {
    super(1);
    this.appControlToggleHandler = appControlToggleHandler;
  }
}
