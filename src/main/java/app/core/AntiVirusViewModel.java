/*
 * Backs the antivirus settings screen. It exposes LiveData for the toggle state, for whether the
 * toggle may be used and for the metered-network choice, and it writes the metered choice back.
 * isCorporateBuild is a MediatorLiveData fed by three sources: a corporate-build check, the
 * current user profile and the feature UI state. Their handlers also set isCorporate and
 * featureState, which navigateToSubscription and getAvailability read. Use cases are started with
 * ebh.read after their streams are wired, and onCleared stops the same four observe use cases that
 * were started.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class AntiVirusViewModel extends ViewModel {
    final ScanInitTask setAVDataUsageUseCase;
    private final ProtectionStateController observeAntiVirusEnabledUseCase;
    final ProtectionSettingsProvider getAVDataUsageUseCase;
    private final ScanStateRequest observeAVActiveUseCase;
    final ScanEnabledTask setAVActiveUseCase;
    private final UserTypeController observeCurrentUserProfileUseCase;
    final NavigateAction navigateManually;
    private final ProtectionStatusController observeAntivirusFeatureUIStateUseCase;
    MutableLiveData<AsyncResult<DataUsageLevel>> dataUsageState;
    final LiveData<DataUsageLevel> dataUsage;
    final MediatorLiveData<Boolean> isCorporateBuild;
    final LiveData<Boolean> antiVirusActive;
    AvState featureState;
    boolean isCorporate;
    /** The switch use case, as the settings screen reaches it. */
    final ScanEnabledTask repository;
    /** The navigation use case, as the settings screen reaches it. */
    final NavigateAction navigation;
    final LiveData<MeteredState> meteredState;

    public AntiVirusViewModel(ScanInitTask setAVDataUsageUseCase, ProtectionStateController observeAntiVirusEnabledUseCase, ProtectionSettingsProvider getAVDataUsageUseCase,
                              ScanStateRequest observeAVActiveUseCase, ScanEnabledTask setAVActiveUseCase,
                              UserTypeController observeCurrentUserProfileUseCase, NavigateAction navigateManually, ProtectionStatusController observeAntivirusFeatureUIStateUseCase,
                              FalseResultValidator isCorporateBuildUseCase) {
        super();
        this.setAVDataUsageUseCase = setAVDataUsageUseCase;
        this.observeAntiVirusEnabledUseCase = observeAntiVirusEnabledUseCase;
        this.getAVDataUsageUseCase = getAVDataUsageUseCase;
        this.observeAVActiveUseCase = observeAVActiveUseCase;
        this.setAVActiveUseCase = setAVActiveUseCase;
        this.observeCurrentUserProfileUseCase = observeCurrentUserProfileUseCase;
        this.navigateManually = navigateManually;
        this.observeAntivirusFeatureUIStateUseCase = observeAntivirusFeatureUIStateUseCase;
        // repository and navigation refer to the same objects as setAVActiveUseCase and
        // navigateManually.
        this.repository = setAVActiveUseCase;
        this.navigation = navigateManually;
        this.dataUsageState = new MutableLiveData<>();
        // DataUsageStateMapper turns any non-success result into UNMETERED, so meteredState reads
        // UNMETERED until a load succeeds.
        this.dataUsage = LiveDataTransformationsKt.map(this.dataUsageState, DataUsageStateMapper.INSTANCE);
        this.meteredState = LiveDataTransformationsKt.map(this.dataUsage, level -> level == DataUsageLevel.METERED ? MeteredState.METERED : MeteredState.UNMETERED);
        LiveDataTransformationsKt.map(this.observeAntiVirusEnabledUseCase.enabled, AntiVirusActiveMapper.INSTANCE);
        this.isCorporateBuild = new MediatorLiveData<>();
        // featureState stays NOT_AVAILABLE until FeatureStateSetter stores a value from the
        // UI-state stream.
        this.featureState = AvState.NOT_AVAILABLE;
        this.antiVirusActive = LiveDataTransformationsKt.map(this.observeAVActiveUseCase.state, AntiVirusStateMapper.INSTANCE);
        // A MediatorLiveData observes its sources only while it has an active observer.
        // isCorporate and featureState therefore update only while something observes
        // getAntivirusEnabled.
        this.isCorporateBuild.addSource(isCorporateBuildUseCase.asLiveData(ebh.read), new DataUsageObserver(this));
        this.getAVDataUsageUseCase.load(ebh.read, this.dataUsageState);
        this.observeAntiVirusEnabledUseCase.start(ebh.read);
        this.observeAVActiveUseCase.start(ebh.read);
        // The corporate-build source and the profile source both write this mediator, so whichever
        // fires last sets its value. The profile handler also folds in isCorporate.
        this.isCorporateBuild.addSource(this.observeCurrentUserProfileUseCase.profile, new AntivirusProfileObserver(this));
        this.isCorporateBuild.addSource(observeAntivirusFeatureUIStateUseCase.uiState, new FeatureStateObserver(this));
        this.observeCurrentUserProfileUseCase.start(ebh.read);
        observeAntivirusFeatureUIStateUseCase.start(ebh.read);
    }

    /** Whether the antivirus is switched on, for the settings toggle. */
    public final LiveData<Boolean> getToggleState() {
        return this.antiVirusActive;
    }

    /** Whether the user may use the antivirus toggle: a normal (not corporate) user profile. */
    public final LiveData<Boolean> getAntivirusEnabled() {
        return this.isCorporateBuild;
    }

    /** Whether scans may use metered networks. */
    public final LiveData<MeteredState> getMeteredState() {
        return this.meteredState;
    }

    /** Stores whether scans may use metered networks, then, once stored, reads the setting back. */
    public final void setMetered(MeteredState state) {
        // Only METERED maps to METERED. Any other state, null included, stores UNMETERED.
        DataUsageLevel level = state == MeteredState.METERED ? DataUsageLevel.METERED : DataUsageLevel.UNMETERED;
        MutableLiveData<AsyncResult<Object>> stored = new MutableLiveData<>();
        // stored has no value at first, so this observer fires only when runTask posts a result.
        // It then reloads the setting into dataUsageState, which flows on to meteredState.
        stored.observeForever(result -> this.getAVDataUsageUseCase.load(ebh.read, this.dataUsageState));
        this.setAVDataUsageUseCase.runTask(new ScanParameters(level), stored);
    }

    /** The antivirus feature's state on this device. */
    public final AvState getAvailability() {
        return this.featureState;
    }

    /**
     * A toggle press while the antivirus is only AVAILABLE (not in the subscription) leads to the
     * subscription screen instead of switching it.
     */
    public final void refresh() {
        navigateToSubscription();
    }

    public final void navigateToSubscription() {
        // SetDataUsageFunction sets isCorporate from the corporate-build check. Until then it is
        // false and the plain subscription screen is chosen.
        if (this.isCorporate) {
            this.navigateManually.navigate(new NavigationParams(Screen.SUBSCRIPTION_VIEW_CORPORATE, null));
            return;
        }
        this.navigateManually.navigate(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
    }

    @Override
    protected final void onCleared() {
        this.observeAVActiveUseCase.stop();
        this.observeAntiVirusEnabledUseCase.stop();
        this.observeCurrentUserProfileUseCase.stop();
        this.observeAntivirusFeatureUIStateUseCase.stop();
        super.onCleared();
    }
}
