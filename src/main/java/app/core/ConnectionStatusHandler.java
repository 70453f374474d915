/*
 * A one-argument callback run with a ConnectionStatus. It passes the status to
 * eex.IconCompatParcelizer. It then posts a success result to the owning PrivacyStatusViewModel2's
 * status LiveData, which it reaches through the observer's outer reference. The posted value comes
 * from the privacy model's isPrivacyEnabled(), not from the status argument.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ConnectionStatusHandler extends eez implements edu {

    private ConnectionStatusObserver observer;

    ConnectionStatusHandler(ConnectionStatusObserver connectionStatusObserver) {
        super(1);
        observer = connectionStatusObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        eex.IconCompatParcelizer((ConnectionStatus) obj, "");
        PrivacyStatusViewModel2.getStatusLiveData(observer.outer).setValue(new AsyncResult.SuccessResult<>(PrivacyStatusViewModel2.getPrivacy(observer.outer).isPrivacyEnabled()));
        return ebh.read;
    }
}
