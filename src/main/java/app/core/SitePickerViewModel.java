package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class SitePickerViewModel extends ViewModel {
    final PrivacyPolicyReader lastUsedSitesUseCase;
    final PrivacyPolicyPresenter loadFlagUseCase;
    final ProtectionLevelHandler setFlagCacheUseCase;
    final NavigateAction navigateManuallyUseCase;
    final MediatorLiveData<Boolean> readyLiveData;
    PrivacySite currentSite;
    PrivacySite defaultSite;
    List<PrivacySite> sites;
    List<PrivacySiteGroup> siteGroups;
    private final MutableLiveData<AsyncResult<PrivacySite>> currentSiteResult;
    private final MutableLiveData<AsyncResult<PrivacySite>> defaultSiteResult;
    private final MutableLiveData<AsyncResult<List<PrivacySite>>> allSitesResult;
    private final MutableLiveData<AsyncResult<List<PrivacySiteGroup>>> siteGroupsResult;
    /** The sites screen's load state: the loaded site count, 6 once the screen is destroyed. */
    public final MutableLiveData<Integer> loadState = new MutableLiveData<>();
    /** Navigation requests of the sites screen. */
    public final Navigation navigation = new Navigation();

    /** Each posted request is navigated to at once. */
    public final class Navigation {
        public final void post(NavigationParams params) {
            navigateManuallyUseCase.navigate(params);
        }
    }

    /** The recently used sites' ids, read on the calling thread. */
    public final RecentLocations recentLocations = new RecentLocations();

    public final class RecentLocations {
        @SuppressWarnings("unchecked")
        public final AsyncResult<List<String>> execute(Unit unit) {
            return (AsyncResult<List<String>>) lastUsedSitesUseCase.runSync(unit);
        }
    }

    /** True once the sites, the groups, the current and the selected site are all known. */
    public final MediatorLiveData<Boolean> getSitesLoaded() {
        return readyLiveData;
    }

    /** The site the user selected (the current site). */
    public final PrivacySite getSelectedSite() {
        return currentSite;
    }

    public final List<PrivacySiteGroup> getGroups() {
        return siteGroups;
    }

    /** Loads a site's flag image into its view. */
    public final PrivacyPolicyPresenter getFlagHandler() {
        return loadFlagUseCase;
    }

    /**
     * Constructs the view model with the use cases it depends on.
     *
     * <p>The view model sets {@link #readyLiveData} to true once the current and the default site
     * are known and both the site list and the site group list are non-empty.
     *
     * @param getCurrentSiteUseCase use case yielding the currently selected site
     * @param getDefaultSiteUseCase use case yielding the default site
     * @param getAllSitesUseCase use case yielding every site
     * @param getSiteGroupsUseCase use case yielding all site groups
     * @param getLastUsedSitesUseCase use case yielding sites used last
     * @param loadFlagUseCase use case loading a flag
     * @param setFlagCacheUseCase use case caching a flag
     * @param navigateManuallyUseCase use case for manual navigation
     */
    public SitePickerViewModel(CrashReportingInitializer getCurrentSiteUseCase, PrivacyFilter getDefaultSiteUseCase, PrivacyAllSitesReader getAllSitesUseCase, PrivacyListReader getSiteGroupsUseCase, PrivacyPolicyReader getLastUsedSitesUseCase, PrivacyPolicyPresenter loadFlagUseCase, ProtectionLevelHandler setFlagCacheUseCase, NavigateAction navigateManuallyUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getCurrentSiteUseCase, "getCurrentSiteUseCase");
        Intrinsics.checkNotNullParameter(getDefaultSiteUseCase, "getDefaultSiteUseCase");
        Intrinsics.checkNotNullParameter(getAllSitesUseCase, "getAllSitesUseCase");
        Intrinsics.checkNotNullParameter(getSiteGroupsUseCase, "getSiteGroupsUseCase");
        Intrinsics.checkNotNullParameter(getLastUsedSitesUseCase, "getLastUsedSitesUseCase");
        Intrinsics.checkNotNullParameter(loadFlagUseCase, "loadFlagUseCase");
        Intrinsics.checkNotNullParameter(setFlagCacheUseCase, "setFlagCacheUseCase");
        Intrinsics.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        this.lastUsedSitesUseCase = getLastUsedSitesUseCase;
        this.loadFlagUseCase = loadFlagUseCase;
        this.setFlagCacheUseCase = setFlagCacheUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.readyLiveData = new MediatorLiveData<>();
        this.sites = new ArrayList();
        this.siteGroups = new ArrayList();
        this.currentSiteResult = new MutableLiveData<>();
        this.defaultSiteResult = new MutableLiveData<>();
        this.allSitesResult = new MutableLiveData<>();
        this.siteGroupsResult = new MutableLiveData<>();
        this.readyLiveData.addSource(this.currentSiteResult, new SitePickerViewModel$3(this));
        this.readyLiveData.addSource(this.defaultSiteResult, new SitePickerViewModel$5(this));
        this.readyLiveData.addSource(this.allSitesResult, new SitePickerViewModel$1(this));
        this.readyLiveData.addSource(this.siteGroupsResult, new SitePickerViewModel$2(this));
        getCurrentSiteUseCase.execute(Unit.INSTANCE, this.currentSiteResult);
        getDefaultSiteUseCase.execute(Unit.INSTANCE, this.defaultSiteResult);
        getAllSitesUseCase.execute(Unit.INSTANCE, (MutableLiveData<AsyncResult<List<? extends PrivacySite>>>) (MutableLiveData) this.allSitesResult);
        getSiteGroupsUseCase.execute(Unit.INSTANCE, (MutableLiveData<AsyncResult<List<? extends PrivacySiteGroup>>>) (MutableLiveData) this.siteGroupsResult);
    }

    public static final void notifyIfReady(SitePickerViewModel sitePickerViewModel) {
        if (sitePickerViewModel.currentSite == null || sitePickerViewModel.defaultSite == null || sitePickerViewModel.sites.isEmpty() || sitePickerViewModel.siteGroups.isEmpty()) {
            return;
        }
        sitePickerViewModel.readyLiveData.setValue(Boolean.TRUE);
    }
}
