/*
 * Backs the about screen. The constructor runs each use case with a private MutableLiveData as its
 * target, and each exposed value is a map of one of those results. The extractor classes return
 * the success value, or null (0 for the FCM status) on anything else. VersionMapper and
 * ClientIdMapper return a stored value only when an availability check succeeded with true.
 * isCorporateBuild starts false and follows the corporate build use case through
 * CorporateBuildObserver. navigate opens the license details web view.
 */
package app.core;
import androidx.lifecycle.ViewModel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AboutViewModel extends ViewModel {
    /**
     * Returned only by the static getClientId(AboutViewModel) for ClientIdMapper; the instance
     * getClientId() returns clientIdValue from getCcrUuidUseCase instead.
     */
    private final String clientId;
    final Context context;
    /**
     * Starts FALSE and is rewritten only by FlagUpdater when the corporate build check reports a
     * value; ssoEnabled is this same object.
     */
    final MediatorLiveData<Boolean> isCorporateBuild;
    final LiveData<String> clientIdValue;
    private final MutableLiveData<AsyncResult<String>> clientIdResult;
    final LiveData<Integer> fcmStatusCode;
    private final MutableLiveData<AsyncResult<Integer>> fcmStatusResult;
    /**
     * Filled by getTenantIdFromApplicationSettingsUseCase through VersionExtractor, not from the
     * package version.
     */
    final LiveData<String> versionNumber;
    private final MutableLiveData<AsyncResult<String>> versionNumberResult;
    final LiveData<String> versionText;
    private final MutableLiveData<AsyncResult<String>> versionResult;
    final LiveData<String> subscriptionNumber;
    private final MutableLiveData<AsyncResult<String>> subscriptionNumberResult;
    /**
     * Holds the package version name while the browsing protection check succeeded with true, else
     * null.
     */
    final LiveData<String> browsingProtectionVersion;
    private final MutableLiveData<AsyncResult<Boolean>> browsingProtectionResult;
    /**
     * Holds clientId while the antivirus check succeeded with true, else null.
     */
    final LiveData<String> antiVirusClientId;
    private final MutableLiveData<AsyncResult<Boolean>> antiVirusAvailableResult;
    /**
     * versionName of the app's PackageInfo, or null when PackageInfoUtils returns none.
     */
    private final String version;
    final OpenLinkUseCase openLinkUseCase;
    final NavigateAction navigateManuallyUseCase;
    final AnalyticsTracker tracking;

    /** The values of the about screen under the names AboutFragment reads. */
    final MutableLiveData<String> deviceName = new MutableLiveData<>();
    /** No input of this view model gives the account name or the email: they stay unset. */
    final MutableLiveData<String> accountName = new MutableLiveData<>();
    final MutableLiveData<String> email = new MutableLiveData<>();
    final LiveData<Integer> fcmStatus;
    final LiveData<String> tenantId;
    final LiveData<Boolean> ssoEnabled;
    final LiveData<String> licenseKey;
    final NavigationEvents navigation;
    /** A PDF link is handed to the system viewer. */
    final OpenLinkUseCase pdfUrl;
    final AnalyticsTracker detailsNavigator;

    // Accessors used by the mapping lambdas below.
    public static final String getVersion(AboutViewModel aboutViewModel) {
        return aboutViewModel.version;
    }

    public static final String getClientId(AboutViewModel aboutViewModel) {
        return aboutViewModel.clientId;
    }

    private final class VersionMapper extends LambdaBase implements Function1 {
        VersionMapper() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            AsyncResult asyncResult = (AsyncResult) obj;
            // Only SuccessResult(true) yields the version; SuccessResult(false), an ErrorResult or
            // a null input give null.
            if ((asyncResult instanceof AsyncResult.SuccessResult) && ((Boolean) ((AsyncResult.SuccessResult) asyncResult).value).booleanValue()) {
                return getVersion(AboutViewModel.this);
            }
            return null;
        }
    }

    private final class ClientIdMapper extends LambdaBase implements Function1 {
        ClientIdMapper() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            AsyncResult asyncResult = (AsyncResult) obj;
            if ((asyncResult instanceof AsyncResult.SuccessResult) && ((Boolean) ((AsyncResult.SuccessResult) asyncResult).value).booleanValue()) {
                return getClientId(AboutViewModel.this);
            }
            return null;
        }
    }

    /**
     * Each result MutableLiveData is created and wrapped by map before any use case runs with it
     * as target, so every execute call gets a non-null target and the mapped field is already
     * assigned when a result arrives.
     */
    public AboutViewModel(Context context, NavigateAction navigateManuallyUseCase, OpenLinkUseCase openLinkUseCase, AnalyticsTracker tracking, NameUseCase getSubscriptionNumberUseCase, BuildConfigProvider getVersionUseCase, DefaultScheduler isAntiVirusAvailableUseCase, IsBrowsingProtectionAvailableUseCase isBrowsingProtectionAvailableUseCase, FalseResultValidator isCorporateBuildUseCase, PushNotificationAction getFCMStatusUseCase, EventCleaner getTenantIdFromApplicationSettingsUseCase, ClientUuidProvider getCcrUuidUseCase) {
        this.context = context;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.openLinkUseCase = openLinkUseCase;
        this.tracking = tracking;
        this.clientId = "";
        PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(context);
        this.version = packageInfo != null ? packageInfo.versionName : null;
        this.antiVirusAvailableResult = new MutableLiveData<>();
        this.antiVirusClientId = LiveDataTransformationsKt.map((LiveData) this.antiVirusAvailableResult, (Function1) new ClientIdMapper());
        this.browsingProtectionResult = new MutableLiveData<>();
        this.browsingProtectionVersion = LiveDataTransformationsKt.map((LiveData) this.browsingProtectionResult, (Function1) new VersionMapper());
        this.subscriptionNumberResult = new MutableLiveData<>();
        this.subscriptionNumber = LiveDataTransformationsKt.map((LiveData) this.subscriptionNumberResult, (Function1) SubscriptionNumberExtractor.INSTANCE);
        this.versionResult = new MutableLiveData<>();
        this.versionText = LiveDataTransformationsKt.map((LiveData) this.versionResult, (Function1) VersionTextExtractor.INSTANCE);
        this.fcmStatusResult = new MutableLiveData<>();
        // Any non-success maps to 0 rather than null, so once a result is posted the screen gets
        // an Integer.
        this.fcmStatusCode = LiveDataTransformationsKt.map((LiveData) this.fcmStatusResult, (Function1) StatusCodeExtractor.INSTANCE);
        this.versionNumberResult = new MutableLiveData<>();
        this.versionNumber = LiveDataTransformationsKt.map((LiveData) this.versionNumberResult, (Function1) VersionExtractor.INSTANCE);
        this.clientIdResult = new MutableLiveData<>();
        this.clientIdValue = LiveDataTransformationsKt.map((LiveData) this.clientIdResult, (Function1) ClientIdExtractor.INSTANCE);
        MediatorLiveData<Boolean> corporateBuild = new MediatorLiveData<>();
        // Set before addSource so readers see false until the first corporate build result
        // arrives.
        corporateBuild.setValue(Boolean.FALSE);
        this.isCorporateBuild = corporateBuild;
        // MediatorLiveData follows a source only while it has an active observer, so corporate
        // build results reach FlagUpdater only while the screen observes isCorporateBuild or
        // ssoEnabled.
        this.isCorporateBuild.addSource(isCorporateBuildUseCase.asLiveData(Unit.INSTANCE), new CorporateBuildObserver(this));
        isAntiVirusAvailableUseCase.execute(Unit.INSTANCE, this.antiVirusAvailableResult);
        isBrowsingProtectionAvailableUseCase.execute(Unit.INSTANCE, this.browsingProtectionResult);
        getSubscriptionNumberUseCase.execute(Unit.INSTANCE, this.subscriptionNumberResult);
        getVersionUseCase.execute(Unit.INSTANCE, this.versionResult);
        getFCMStatusUseCase.execute(Unit.INSTANCE, this.fcmStatusResult);
        getTenantIdFromApplicationSettingsUseCase.execute(Unit.INSTANCE, this.versionNumberResult);
        getCcrUuidUseCase.execute(Unit.INSTANCE, this.clientIdResult);
        // setValue must run on the main thread, so this view model has to be built there; the
        // device name is set once and not refreshed here.
        this.deviceName.setValue(DeviceUtils.getDeviceName());
        // Second names for fields above: observing fcmStatus, tenantId, ssoEnabled or licenseKey
        // is observing fcmStatusCode, versionNumber, isCorporateBuild or subscriptionNumber.
        this.fcmStatus = this.fcmStatusCode;
        this.tenantId = this.versionNumber;
        this.ssoEnabled = this.isCorporateBuild;
        this.licenseKey = this.subscriptionNumber;
        // NavigationEvents gets the same navigate use case that navigate() calls.
        this.navigation = new NavigationEvents(navigateManuallyUseCase);
        this.pdfUrl = openLinkUseCase;
        this.detailsNavigator = tracking;
    }

    /** The CCR client id, as AboutFragment reads it. */
    public final LiveData<String> getClientId() {
        return this.clientIdValue;
    }

    /** navigate under the name AboutFragment calls. */
    final void openLink(int urlId, int titleId, String text) {
        navigate(urlId, titleId, text);
    }

    final void navigate(int urlId, int titleId, String text) {
        // Both ids are resolved through the context's resources, so an unknown id throws
        // Resources.NotFoundException before any navigation; the target screen is
        // LICENSE_DETAILS_VIEW for every link.
        this.navigateManuallyUseCase.invoke(new NavigationParams(Screen.LICENSE_DETAILS_VIEW, WebViewFragment.Companion.createArguments(this.context.getResources().getString(urlId), this.context.getResources().getString(titleId), text)));
    }
}
