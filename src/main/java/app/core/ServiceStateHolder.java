package app.core;

import androidx.lifecycle.LiveData;

public interface ServiceStateHolder {
    /** The subscription's expiration info (SubscriptionExpiration values). */
    LiveData getExpirationInfoLiveData();

    /** The subscription number of the provisioned subscription. */
    String getSubscriptionNumber();
}
