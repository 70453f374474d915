/*
 * Publishes an exception as an ErrorResult on the mediator's result. It reaches the mediator
 * through the AppControlToggleHandler it was created with.
 */
package app.core;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExceptionResultHandler extends Lambda implements Function1 {
  private AppControlToggleHandler appControlToggleHandler;

  @Override
  public final Object invoke(Object obj) {
    Exception exception = (Exception) obj;
    // A null argument fails here before anything is published, so result never receives an error
    // without an exception.
    Intrinsics.checkNotNullParameter((Object) exception, "");
    MutableLiveData resultOf = AppControlMediator.resultOf(this.appControlToggleHandler.mediator);
    AsyncResult.ErrorResult errorResult = new AsyncResult.ErrorResult(exception);
    resultOf.setValue(errorResult);
    return Unit.INSTANCE;
  }
  ExceptionResultHandler(AppControlToggleHandler appControlToggleHandler) {
    super(1);
    this.appControlToggleHandler = appControlToggleHandler;
  }
}
