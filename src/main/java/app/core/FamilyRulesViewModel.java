package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

/**
 * The child's family rules: the time use and schedule of app control, the app counts, content
 * filtering, the child's name and the state of the protection connection, for the family-rules home
 * (ChildFamilyRulesFragment) and its recap (FamilyRulesDetailsFragment).
 */
public final class FamilyRulesViewModel extends ViewModel {

    /** Asks app control to compute the time stats again; they arrive on timeStats. */
    public static final class RefreshTrigger {
        private final AppControlContract appControl;

        RefreshTrigger(AppControlContract appControl) {
            this.appControl = appControl;
        }

        public final void postRefresh(Unit unit) {
            appControl.refreshTimeStatus();
        }
    }

    public final MediatorLiveData<AppControlTimeStats> timeStats = new MediatorLiveData<>();
    public final LiveData<AppControlTimeStats> appControlTimeStats = timeStats;
    public final MediatorLiveData<Boolean> dailyTimeLimitsEnabled = new MediatorLiveData<>();
    public final LiveData<Boolean> dailyUseEnabled = dailyTimeLimitsEnabled;
    public final MediatorLiveData<Boolean> bedtimeEnabled = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> appControlEnabled = new MediatorLiveData<>();
    public final MediatorLiveData<AppControlAppStats> appControlAppStats = new MediatorLiveData<>();
    public final MutableLiveData<String> appControlAlwaysAllowedAppsDescription = new MutableLiveData<>();
    public final MediatorLiveData<Boolean> contentFilteringEnabled = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> vpnStatus = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> protectionEnabled = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> vpnConnected = new MediatorLiveData<>();
    public final MutableLiveData<String> childName = new MutableLiveData<>();
    public final MutableLiveData<CurrentUser> currentUser = new MutableLiveData<>();
    public final NavigationEvents navigation;
    public final RefreshTrigger refreshTrigger;
    /** Set once the first time stats have arrived. */
    public boolean dataLoaded;

    private final ConsentStateController observeContentBlockingActiveUseCase;
    private final ConsentStateViewModel observePrivacyActiveUseCase;
    private final VpnFeatureViewModel observePrivacyEnabledUseCase;
    private final PrivacyStatusViewModel2 observeVPNEnabledUseCase;

    public FamilyRulesViewModel(AppControl appControl, AccountInfoAction getCurrentUserProfileUseCase,
            NavigateAction navigateManuallyUseCase, ConsentStateController observeContentBlockingActiveUseCase,
            ConsentStateViewModel observePrivacyActiveUseCase, VpnFeatureViewModel observePrivacyEnabledUseCase,
            PrivacyStatusViewModel2 observeVPNEnabledUseCase) {
        Checks.checkNotNull(appControl, "appControl");
        AppControlContract engine = (AppControlContract) appControl;
        this.observeContentBlockingActiveUseCase = observeContentBlockingActiveUseCase;
        this.observePrivacyActiveUseCase = observePrivacyActiveUseCase;
        this.observePrivacyEnabledUseCase = observePrivacyEnabledUseCase;
        this.observeVPNEnabledUseCase = observeVPNEnabledUseCase;
        this.navigation = new NavigationEvents(navigateManuallyUseCase);
        this.refreshTrigger = new RefreshTrigger(engine);
        timeStats.addSource((LiveData<AppControlTimeStats>) engine.statusLiveData(), new Observer<AppControlTimeStats>() {
            @Override
            public final void onChanged(AppControlTimeStats stats) {
                if (stats != null) {
                    dataLoaded = true;
                    timeStats.setValue(stats);
                }
            }
        });
        copy(dailyTimeLimitsEnabled, engine.timeLimitsEnabledLiveData());
        copy(bedtimeEnabled, engine.bedTimeConfiguredLiveData());
        copy(appControlEnabled, engine.blockingLiveData());
        appControlAppStats.addSource((LiveData<AppControlAppStats>) engine.appStatsLiveData(), new Observer<AppControlAppStats>() {
            @Override
            public final void onChanged(AppControlAppStats stats) {
                if (stats != null) {
                    appControlAppStats.setValue(stats);
                }
            }
        });
        unwrap(contentFilteringEnabled, observeContentBlockingActiveUseCase.liveData);
        unwrap(vpnStatus, observePrivacyActiveUseCase.liveData);
        unwrap(protectionEnabled, observePrivacyEnabledUseCase.liveData);
        unwrap(vpnConnected, observeVPNEnabledUseCase.liveData);
        AsyncResult profile = getCurrentUserProfileUseCase.invoke(Unit.INSTANCE);
        if (profile instanceof AsyncResult.SuccessResult) {
            UserProfile userProfile = (UserProfile) ((AsyncResult.SuccessResult) profile).value;
            childName.setValue(userProfile.name);
            currentUser.setValue(new CurrentUser(userProfile.name, null, userProfile.userType, null, null));
        }
        observeContentBlockingActiveUseCase.execute(Unit.INSTANCE);
        observePrivacyEnabledUseCase.execute(Unit.INSTANCE);
        observePrivacyActiveUseCase.execute(Unit.INSTANCE);
        observeVPNEnabledUseCase.execute(Unit.INSTANCE);
    }

    private static void copy(final MediatorLiveData<Boolean> target, LiveData source) {
        target.addSource((LiveData<Boolean>) source, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                target.setValue(value);
            }
        });
    }

    /** A use case's result as a flag: its value when it succeeded, false otherwise. */
    private static void unwrap(final MediatorLiveData<Boolean> target, LiveData source) {
        target.addSource((LiveData<AsyncResult>) source, new Observer<AsyncResult>() {
            @Override
            public final void onChanged(AsyncResult result) {
                target.setValue(result instanceof AsyncResult.SuccessResult
                        && Boolean.TRUE.equals(((AsyncResult.SuccessResult) result).value));
            }
        });
    }

    @Override
    protected final void onCleared() {
        observeContentBlockingActiveUseCase.clear();
        observePrivacyActiveUseCase.clear();
        observePrivacyEnabledUseCase.clear();
        super.onCleared();
    }
}
