/*
 * View model that merges several use-case streams into three MediatorLiveData flags and uses them
 * to choose navigation targets. The constructor attaches two sources to isSiteSelectionEnabled
 * (corporate build and site selection), one to isVpnUpsellEnabled and one to shouldPromotePrivacy,
 * each through its own observer. It then asks the promote-privacy and VPN-upsell use cases to
 * refresh. CorporateBuildValueHandler writes the plain isCorporateBuild field rather than a
 * LiveData, and onUpgradeClicked reads that field.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

public final class ProtectionStatusViewModel extends ViewModel {
    private boolean isCorporateBuild;
    final NavigateAction navigateManuallyUseCase;
    final MediatorLiveData<Boolean> isSiteSelectionEnabled;
    final MediatorLiveData<Boolean> isVpnUpsellEnabled;
    final MediatorLiveData<Boolean> shouldPromotePrivacy;
    private final Observer<AsyncResult<Boolean>> vpnUpsellObserver;

    /**
     * Static setter that lets CorporateBuildValueHandler update the private flag from outside the
     * class.
     */
    public static final void setCorporateBuild(ProtectionStatusViewModel viewModel, boolean isCorporateBuild) {
        viewModel.isCorporateBuild = isCorporateBuild;
    }

    public ProtectionStatusViewModel(
            NavigateAction navigateManuallyUseCase,
            FalseResultValidator isCorporateBuildUseCase,
            AssetPackStateTask isSiteSelectionAvailableUseCase,
            LicenseChecker observeVPNUpsellEnabledUseCase,
            CacheManager observeShouldPromotePrivacyProtectionUseCase
    ) {
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        MediatorLiveData<Boolean> siteSelectionEnabled = new MediatorLiveData<>();
        // postValue applies false later on the main thread, so getValue can still return null
        // right after construction.
        siteSelectionEnabled.postValue(Boolean.FALSE);
        this.isSiteSelectionEnabled = siteSelectionEnabled;
        this.isVpnUpsellEnabled = new MediatorLiveData<>();
        this.shouldPromotePrivacy = new MediatorLiveData<>();
        this.vpnUpsellObserver = new VpnUpsellObserver<>(this);
        
        MediatorLiveData<Boolean> mediatorLiveData = this.isSiteSelectionEnabled;
        mediatorLiveData.addSource(isCorporateBuildUseCase.asLiveData(ebh.read), new ProtectionCorporateBuildObserver(this));
        mediatorLiveData.addSource(isSiteSelectionAvailableUseCase.asLiveData(ebh.read), new SiteSelectionObserver(this));
        
        this.isVpnUpsellEnabled.addSource((LiveData)observeVPNUpsellEnabledUseCase.liveData, this.vpnUpsellObserver);
        this.shouldPromotePrivacy.addSource((LiveData)observeShouldPromotePrivacyProtectionUseCase.liveData, new PromotePrivacyObserver(this));
        
        // These refreshes run only after every addSource call, so the mediators already have their
        // sources attached when these use cases produce results.
        observeShouldPromotePrivacyProtectionUseCase.refresh(ebh.read);
        observeVPNUpsellEnabledUseCase.refresh(ebh.read);
    }

    /**
     * Picks the first match. Enabled site selection wins over VPN upsell; otherwise it opens the
     * plain status detail screen. A flag that is unset or false counts as not enabled.
     */
    public final void navigateToStatusDetail() {
        // NOT_SET means no value has been set yet, which reads as null.
        Object siteSelection = this.isSiteSelectionEnabled.getValue();
        if (Boolean.TRUE.equals(siteSelection == null ? null : siteSelection)) {
            this.navigateManuallyUseCase.navigate(new NavigationParams(Screen.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED, null));
            return;
        }
        Object vpnUpsell = this.isVpnUpsellEnabled.getValue();
        if (Boolean.TRUE.equals(vpnUpsell == null ? null : vpnUpsell)) {
            this.navigateManuallyUseCase.navigate(new NavigationParams(Screen.VPN_UPSELL_VIEW_FROM_STATUS, null));
            return;
        }
        this.navigateManuallyUseCase.navigate(new NavigationParams(Screen.STATUS_DETAIL_PROTECTION, null));
    }

    /**
     * isCorporateBuild stays at its default false until the corporate-build value handler sets it.
     */
    public final void onUpgradeClicked() {
        if (this.isCorporateBuild) {
            this.navigateManuallyUseCase.navigateTo(new NavigationParams(Screen.SUBSCRIPTION_VIEW_CORPORATE, null));
            return;
        }
        this.navigateManuallyUseCase.navigateTo(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
    }
}
