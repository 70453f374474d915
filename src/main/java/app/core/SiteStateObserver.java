/*
 * Observer for the site state: each AsyncResult goes to AsyncResults.handle with a value callback
 * that stores the AvState, plus exception and no-argument callbacks that both set avState to
 * NOT_AVAILABLE.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class SiteStateObserver<T> implements Observer {
    final PrivacyViewModel3 viewModel;

    @Override
    public final void onChanged(Object p1) {
        AsyncResult result = (AsyncResult) p1;
        Intrinsics.checkNotNullExpressionValue((Object) result, (String) "state");
        R.AsyncResults.handle(result, (Function1) new SiteSuccessHandler(this), (Function1) new SiteExceptionHandler(this), (Function0) new SiteStateObserverFallback(this));
    }

    SiteStateObserver(PrivacyViewModel3 viewModel) {
        this.viewModel = viewModel;
    }
}
