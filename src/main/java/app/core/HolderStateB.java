package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Use case: whether the VPN tutorial is to be shown, that is, the user has not seen it yet. The
 * answers arrive in tutorialVisible once the caller has attached the source with sourceObserver;
 * stop detaches it.
 */
public final class HolderStateB {
    public final LiveDataHolder<AsyncResult<Boolean>> tutorialVisible = new LiveDataHolder<>();
    public final Source source;
    public final Observer<Boolean> sourceObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean seen) {
            tutorialVisible.setValue(new AsyncResult.SuccessResult<>(!Boolean.TRUE.equals(seen)));
        }
    };

    public HolderStateB(SettingsStore settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.source = new Source(settings);
    }

    public final void stop() {
        this.tutorialVisible.removeSource(this.source.observeVisibility());
    }

    /** Whether the VPN tutorial has been seen, from the app settings. */
    public static final class Source {
        private final SettingsStore settings;

        Source(SettingsStore settings) {
            this.settings = settings;
        }

        public LiveData<Boolean> observeVisibility() {
            return this.settings.vpnTutorialSeenLiveData();
        }
    }
}
