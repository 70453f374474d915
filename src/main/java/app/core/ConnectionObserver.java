package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class ConnectionObserver<T> implements Observer {
    final PrivacyViewModel3 owner;
    final ChromeInstalledCheck chromeInstalledCheck;

    ConnectionObserver(PrivacyViewModel3 privacyViewModel, ChromeInstalledCheck chromeInstalledCheck) {
        this.owner = privacyViewModel;
        this.chromeInstalledCheck = chromeInstalledCheck;
    }

    @Override
    public final void onChanged(Object obj) {
        AsyncResult asyncResult = (AsyncResult) obj;
        Intrinsics.checkNotNullArgument(asyncResult, "connection");
        R.if_.IconCompatParcelizer(asyncResult, new StateChangeHandler ( this), PrivacyStatusErrorHandler.INSTANCE, ReadValueSupplier.INSTANCE);

    }
}
