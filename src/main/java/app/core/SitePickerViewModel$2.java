/*
 * Source observer on siteGroupsResult inside readyLiveData. Each AsyncResult is dispatched to a
 * new SitePickerViewModel$2$1 that stores the group list, plus a shared handler that ignores
 * exceptions and a shared function that does nothing.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class SitePickerViewModel$2 implements Observer {
    final SitePickerViewModel this$0;

    SitePickerViewModel$2(SitePickerViewModel sitePickerViewModel) {
        this.this$0 = sitePickerViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AsyncResult asyncResult = (AsyncResult) obj;
        Intrinsics.checkNotNullExpressionValue(asyncResult, "result");
        // Built for each change because it keeps this observer, through which it reaches this$0.
        Function1 onSuccess = new SitePickerViewModel$2$1(this);
        Function0 noValueHandler = SitePickerViewModel$2$3.INSTANCE;
        R.if_.IconCompatParcelizer(asyncResult, onSuccess, SitePickerViewModel$2$4.INSTANCE, noValueHandler);
    }
}
