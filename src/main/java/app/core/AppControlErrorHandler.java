package app.core;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AppControlErrorHandler extends Lambda implements Function1 {
  private AppControlMediator mediator;

  @Override
  public final Object invoke(Object obj) {
    Exception exception = (Exception) obj;
    Intrinsics.checkNotNullParameter((Object) exception, "");
    MutableLiveData resultOf = AppControlMediator.resultOf(this.mediator);
    AsyncResult.ErrorResult errorResult = new AsyncResult.ErrorResult(exception);
    resultOf.setValue(errorResult);
    return Unit.INSTANCE;
  }
  AppControlErrorHandler(AppControlMediator appControlMediator) {
    super(1);
    this.mediator = appControlMediator;
  }
}
