/*
 * Stores EULA state keyed by EulaKey, where both boolean keys default to false and unset version
 * strings read as "". It registers itself as the change callback so that CUSTOM_TERM_ACCEPTANCE is
 * mirrored into a LiveData that EulaRepository exposes to observers.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public final class EulaSettings extends BasePreferences<EulaSettings.EulaKey> implements Callback4<EulaSettings.EulaKey> {

    final MutableLiveData<Boolean> customTermAcceptanceLiveData;

    public EulaSettings(@NonNull final Context context) {
        super(context, "80713a7d-6cae-4841-904d-da4a1bc261e5", defaultValues());
        customTermAcceptanceLiveData = new MutableLiveData<>();
        // setValue fills the value immediately but must run on the main thread, so this
        // constructor must too. Later updates use postValue and may come from any thread.
        customTermAcceptanceLiveData.setValue(getBooleanValue(EulaKey.CUSTOM_TERM_ACCEPTANCE));
        // Registration comes after the LiveData is created so that a callback never sees a null
        // field.
        registerCallback(this);
    }

    @Override
    public void onKeyChanged(EulaKey key) {
        if (key == null) return;
        switch (key) {
            case CUSTOM_TERM_ACCEPTANCE:
                // Posts the freshly read stored value rather than relying on any value passed with
                // the change.
                customTermAcceptanceLiveData.postValue(getBooleanValue(EulaKey.CUSTOM_TERM_ACCEPTANCE));
                break;
            default:
                break;
        }
    }

    private static Map<EulaSettings.EulaKey, Object> defaultValues() {
        final Map<EulaSettings.EulaKey, Object> defaultValues = new HashMap<>();
        defaultValues.put(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED, false);
        defaultValues.put(EulaSettings.EulaKey.CUSTOM_TERM_ACCEPTANCE, false);
        return defaultValues;
    }


    public enum EulaKey implements Key {
        ACCEPTED_EULA_VERSION,
        LATEST_EULA_VERSION,
        IS_INITIAL_EULA_ACCEPTED,
        CUSTOM_TERM_ACCEPTANCE;

        @Override
        public int getId() {
            // Ids are enum ordinals, so reordering or inserting constants changes which stored
            // entry each key reads.
            return ordinal();
        }
    }

    public String getLatestEulaVersion() {
        return getStringValue(EulaKey.LATEST_EULA_VERSION) == null
                ? ""
                : getStringValue(EulaKey.LATEST_EULA_VERSION);
    }
}
