package app.core;

import androidx.lifecycle.LiveData;

public interface ServiceStateHolder {
    /** The subscription's expiration info (SubscriptionExpiration values). */
    LiveData getExpirationInfoLiveData();
}
