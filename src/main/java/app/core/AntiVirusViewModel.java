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
    MutableLiveData<AsyncResult<DataUsageLevel>> dataUsageState;
    final LiveData<DataUsageLevel> dataUsage;
    final MediatorLiveData<Boolean> isCorporateBuild;
    final LiveData<Boolean> antiVirusActive;
    AvState featureState;
    boolean isCorporate;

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
        this.dataUsageState = new MutableLiveData<>();
        this.dataUsage = LiveDataTransformationsKt.map(this.dataUsageState, DataUsageStateMapper.INSTANCE);
        LiveDataTransformationsKt.map(this.observeAntiVirusEnabledUseCase.enabled, AntiVirusActiveMapper.INSTANCE);
        this.isCorporateBuild = new MediatorLiveData<>();
        this.featureState = AvState.NOT_AVAILABLE;
        this.antiVirusActive = LiveDataTransformationsKt.map(this.observeAVActiveUseCase.state, AntiVirusStateMapper.INSTANCE);
        this.isCorporateBuild.addSource(isCorporateBuildUseCase.execute(ebh.read), new DataUsageObserver(this));
        this.getAVDataUsageUseCase.load(ebh.read, this.dataUsageState);
        this.observeAntiVirusEnabledUseCase.start(ebh.read);
        this.observeAVActiveUseCase.start(ebh.read);
        this.isCorporateBuild.write(this.observeCurrentUserProfileUseCase.profile, new AntivirusProfileObserver(this));
        this.isCorporateBuild.write(observeAntivirusFeatureUIStateUseCase.uiState, new FeatureStateObserver(this));
        this.observeCurrentUserProfileUseCase.start(ebh.read);
        observeAntivirusFeatureUIStateUseCase.start(ebh.read);
    }

    public final void navigateToSubscription() {
        if (this.isCorporate) {
            this.navigateManually.navigate(new NavigationParams(Screen.SUBSCRIPTION_VIEW_CORPORATE, null));
            return;
        }
        this.navigateManually.navigate(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
    }

    @Override
    public final void IconCompatParcelizer() {
        this.observeAVActiveUseCase.stop();
        this.observeAntiVirusEnabledUseCase.stop();
        this.observeCurrentUserProfileUseCase.stop();
        super.IconCompatParcelizer();
    }
}
