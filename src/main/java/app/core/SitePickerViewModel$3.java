/*
 * Source observer on currentSiteResult inside readyLiveData. Each AsyncResult is dispatched to a
 * new SitePickerViewModel$3$3 that stores the current site, plus a shared handler that ignores
 * exceptions and a shared function that does nothing.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class SitePickerViewModel$3 implements Observer {
    final SitePickerViewModel this$0;

    SitePickerViewModel$3(SitePickerViewModel sitePickerViewModel) {
        this.this$0 = sitePickerViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AsyncResult asyncResult = (AsyncResult) obj;
        Intrinsics.checkNotNullExpressionValue(asyncResult, "result");
        // Built for each change because it keeps this observer, through which it reaches this$0.
        Function1 onSuccess = new SitePickerViewModel$3$3(this);
        Function0 noValueHandler = SitePickerViewModel$3$5.INSTANCE;
        R.if_.IconCompatParcelizer(asyncResult, onSuccess, SitePickerViewModel$3$4.INSTANCE, noValueHandler);
    }
}
