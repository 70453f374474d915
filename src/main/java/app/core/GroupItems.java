package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Banking protection, bound under the ServiceMarker key: it is active while browsing protection has
 * it turned on. Also holds the person rows that the subscription screen shows.
 */
public final class GroupItems implements ServiceMarker {

    /** One person of the family group as the subscription screen shows it. */
    public static final class GroupItem {
        public final String name;
        public final String avatarUrl;

        public GroupItem(String name, String avatarUrl) {
            this.name = name;
            this.avatarUrl = avatarUrl;
        }
    }

    private final MutableLiveData<Boolean> active = new MutableLiveData<>();

    @Override
    public void setEnabled(boolean enabled) {
        active.postValue(enabled);
    }

    @Override
    public LiveData<Boolean> isBankingProtectionActive() {
        return active;
    }
}
