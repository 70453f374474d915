package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * Whether the main view should promote privacy protection, as the app settings hold it. Each
 * execute observes the setting anew; a null value is passed over.
 */
public final class CacheManager extends ObservableTask<Unit, Boolean> {
    private final SettingsStore appSettings;

    public CacheManager(SettingsStore appSettings) {
        this.appSettings = appSettings;
    }

    @Override
    public final void execute(Unit parameters) {
        LiveData<Boolean> source = this.appSettings.shouldPromotePrivacyProtectionLiveData();
        this.result.removeSource(source);
        this.result.write(source, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value != null) {
                    result.setValue(new AsyncResult.SuccessResult<>(value));
                }
            }
        });
    }
}
