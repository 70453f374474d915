package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.ir;
import app.core.iv;
import app.core.jb;

public final class ProtectionStatusViewModel extends jb {
    private boolean isCorporateBuild;
    final NavigateAction navigateManuallyUseCase;
    final ir<Boolean> isSiteSelectionEnabled;
    final ir<Boolean> isVpnUpsellEnabled;
    final ir<Boolean> shouldPromotePrivacy;
    private final iv<AsyncResult<Boolean>> vpnUpsellObserver;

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
        ir<Boolean> siteSelectionEnabled = new ir<>();
        siteSelectionEnabled.read(Boolean.FALSE);
        this.isSiteSelectionEnabled = siteSelectionEnabled;
        this.isVpnUpsellEnabled = new ir<>();
        this.shouldPromotePrivacy = new ir<>();
        this.vpnUpsellObserver = new VpnUpsellObserver<>(this);
        
        ir<Boolean> mediatorLiveData = this.isSiteSelectionEnabled;
        mediatorLiveData.write(isCorporateBuildUseCase.invoke(ebh.read), new CorporateBuildObserver(this));
        mediatorLiveData.write(isSiteSelectionAvailableUseCase.invoke(ebh.read), new SiteSelectionObserver(this));
        
        this.isVpnUpsellEnabled.write((LiveData)observeVPNUpsellEnabledUseCase.liveData, this.vpnUpsellObserver);
        this.shouldPromotePrivacy.write((LiveData)observeShouldPromotePrivacyProtectionUseCase.liveData, new ShouldPromoteObserver(this));
        
        observeShouldPromotePrivacyProtectionUseCase.refresh(ebh.read);
        observeVPNUpsellEnabledUseCase.refresh(ebh.read);
    }

    public final void navigateToStatusDetail() {
        // NOT_SET means no value has been set yet, which reads as null.
        Object siteSelection = this.isSiteSelectionEnabled.mData;
        if (Boolean.TRUE.equals(siteSelection == LiveData.NOT_SET ? null : siteSelection)) {
            this.navigateManuallyUseCase.navigate(new NavigationParams(Screen.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED, null));
            return;
        }
        Object vpnUpsell = this.isVpnUpsellEnabled.mData;
        if (Boolean.TRUE.equals(vpnUpsell == LiveData.NOT_SET ? null : vpnUpsell)) {
            this.navigateManuallyUseCase.navigate(new NavigationParams(Screen.VPN_UPSELL_VIEW_FROM_STATUS, null));
            return;
        }
        this.navigateManuallyUseCase.navigate(new NavigationParams(Screen.STATUS_DETAIL_PROTECTION, null));
    }

    public final void onUpgradeClicked() {
        if (this.isCorporateBuild) {
            this.navigateManuallyUseCase.navigateTo(new NavigationParams(Screen.SUBSCRIPTION_VIEW_CORPORATE, null));
            return;
        }
        this.navigateManuallyUseCase.navigateTo(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
    }
}
