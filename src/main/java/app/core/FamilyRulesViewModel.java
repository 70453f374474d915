package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

/**
 * The family-rules home (ChildFamilyRulesFragment) and its recap (FamilyRulesDetailsFragment) read
 * DashboardViewModel's state under these names; the values are DashboardViewModel's own LiveData.
 */
public final class FamilyRulesViewModel extends DashboardViewModel {

    /** Has app control compute the time stats again; they arrive on timeStats. */
    public static final class RefreshTrigger {
        private final UpdateAppControlTimeStatsUseCase updateAppControlTimeStatsUseCase;

        RefreshTrigger(UpdateAppControlTimeStatsUseCase updateAppControlTimeStatsUseCase) {
            this.updateAppControlTimeStatsUseCase = updateAppControlTimeStatsUseCase;
        }

        public final void postRefresh(Unit unit) {
            updateAppControlTimeStatsUseCase.execute(unit);
        }
    }

    public final LiveData<AppControlTimeStats> appControlTimeStats = timeStats;
    public final LiveData<Boolean> dailyUseEnabled = dailyTimeLimitsEnabled;
    public final LiveData<Boolean> bedtimeEnabled = bedtimesEnabled;
    public final LiveData<Boolean> appControlEnabled = appBlockingEnabled;
    public final LiveData<AppControlAppStats> appControlAppStats = appStats;
    public final LiveData<String> appControlAlwaysAllowedAppsDescription = message;
    public final LiveData<Boolean> contentFilteringEnabled = contentBlockingActive;
    public final LiveData<Boolean> vpnStatus = privacyActive;
    public final LiveData<Boolean> protectionEnabled = privacyEnabled;
    public final LiveData<Boolean> vpnConnected = vpnEnabled;
    public final LiveData<String> childName = userName;
    public final NavigationEvents navigation = new NavigationEvents(navigateManuallyUseCase);
    public final RefreshTrigger refreshTrigger = new RefreshTrigger(updateAppControlTimeStatsUseCase);

    public FamilyRulesViewModel(Context context, AccountInfoAction getCurrentUserProfileUseCase, AppControlViewModel2 observeAppBlockingEnabledUseCase, AppControlAppStatsUseCase observeAppControlAppStatsUseCase, AppLimitController observeAppControlTimeStatsUseCase, AppStateWatcher observeDailyTimeLimitsEnabledUseCase, AppControlBedtimesUseCase observeAppControlBedtimesEnabledUseCase, UpdateAppControlTimeStatsUseCase updateAppControlTimeStatsUseCase, NavigateAction navigateManuallyUseCase, ConsentStateController observeContentBlockingActiveUseCase, FreaViewModel getGroupUseCase, FreaGroupViewModel observeGroupUseCase, ConsentStateViewModel observePrivacyActiveUseCase, VpnFeatureViewModel observePrivacyEnabledUseCase, PrivacyStatusViewModel2 observeVPNEnabledUseCase) {
        super(context, getCurrentUserProfileUseCase, observeAppBlockingEnabledUseCase, observeAppControlAppStatsUseCase, observeAppControlTimeStatsUseCase, observeDailyTimeLimitsEnabledUseCase, observeAppControlBedtimesEnabledUseCase, updateAppControlTimeStatsUseCase, navigateManuallyUseCase, observeContentBlockingActiveUseCase, getGroupUseCase, observeGroupUseCase, observePrivacyActiveUseCase, observePrivacyEnabledUseCase, observeVPNEnabledUseCase);
    }
}
