package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import kotlin.Unit;

/**
 * The privacy settings screen: browsing protection, its HTTPS mode and tracking protection, each
 * read from the privacy store and set through its use case, whether the settings server locks a
 * switch, and the trusted Wi-Fi networks with the location permission they need.
 */
public final class BrowsingProtectionViewModel extends ViewModel {
    private final PrivacyStatusViewModel observeBrowsingProtection;
    private final ConsentObserverViewModel observeHttpsMode;
    private final ConsentViewModel2 observeTrackingProtection;
    private final TrustedWifiStatusViewModel observeTrustedWifiStatus;
    private final VpnProtectionSubscriber observeVpnProtectionSettings;
    private final PermissionCheckAction checkLocationPermission;
    final AnalyticsTracker analytics;
    final NavigationEvents navigation;

    final Requests<BrowsingProtectionParams> browsingRequests;
    final Requests<RequestParams> httpsRequests;
    final Requests<SetTrackingProtectionParams> trackingRequests;

    final LiveData<Boolean> browsingEnabled;
    final LiveData<Boolean> httpsEnabled;
    final LiveData<Boolean> trackingEnabled;
    final LiveData<Boolean> browsingSwitchEnabled;
    final LiveData<Boolean> httpsSwitchEnabled;
    final LiveData<Boolean> trackingSwitchEnabled;
    final LiveData<PrivacyTrustedWifiStatus> trustedWifiState;
    final LiveData<Boolean> permissionNeeded;
    final LiveData<Boolean> wifiAvailable;

    /** The location permission's state, checked again on every resume of the screen. */
    final MutableLiveData<AsyncResult<PermissionState>> resumeSource = new MutableLiveData<>();
    final ResumeEvents resumeEvents = new ResumeEvents();
    private final MutableLiveData<AsyncResult<Boolean>> hiddenResult = new MutableLiveData<>();

    public BrowsingProtectionViewModel(BrowsingProtectionHandler setBrowsingProtection, PrivacySettingsHandler setHttpsMode, PrivacyRequestHandler setTrackingProtection, NavigateAction navigateManually, PrivacyStatusViewModel observeBrowsingProtection, ConsentObserverViewModel observeHttpsMode, ConsentViewModel2 observeTrackingProtection, TrustedWifiStatusViewModel observeTrustedWifiStatus, VpnProtectionSubscriber observeVpnProtectionSettings, PermissionCheckAction checkLocationPermission, AssetPackStateTask isBrowsingSettingsHidden, AnalyticsTracker analytics) {
        super();
        this.observeBrowsingProtection = observeBrowsingProtection;
        this.observeHttpsMode = observeHttpsMode;
        this.observeTrackingProtection = observeTrackingProtection;
        this.observeTrustedWifiStatus = observeTrustedWifiStatus;
        this.observeVpnProtectionSettings = observeVpnProtectionSettings;
        this.checkLocationPermission = checkLocationPermission;
        this.analytics = analytics;
        this.navigation = new NavigationEvents(navigateManually);
        this.browsingRequests = new Requests<>(setBrowsingProtection);
        this.httpsRequests = new Requests<>(setHttpsMode);
        this.trackingRequests = new Requests<>(setTrackingProtection);

        this.browsingEnabled = successValues(observeBrowsingProtection.result);
        this.httpsEnabled = successValues(observeHttpsMode.result);
        this.trackingEnabled = successValues(observeTrackingProtection.holder);
        this.trustedWifiState = successValues(observeTrustedWifiStatus.result);
        LiveData<CosmosSchema.Common.Properties.VpnProtection> settings = successValues(observeVpnProtectionSettings.liveData);
        this.browsingSwitchEnabled = LiveDataTransformationsKt.map(settings, protection -> !isReadOnly(protection, 0));
        this.httpsSwitchEnabled = LiveDataTransformationsKt.map(settings, protection -> !isReadOnly(protection, 1));
        this.trackingSwitchEnabled = LiveDataTransformationsKt.map(settings, protection -> !isReadOnly(protection, 2));
        LiveData<PermissionState> permission = successValues(resumeSource);
        this.permissionNeeded = LiveDataTransformationsKt.map(permission, state -> state.status != PermissionStatus.GRANTED);
        LiveData<Boolean> hidden = successValues(hiddenResult);
        this.wifiAvailable = LiveDataTransformationsKt.map(hidden, isHidden -> !isHidden);

        observeBrowsingProtection.execute(Unit.INSTANCE);
        observeHttpsMode.execute(Unit.INSTANCE);
        observeTrackingProtection.execute(Unit.INSTANCE);
        observeTrustedWifiStatus.execute(Unit.INSTANCE);
        observeVpnProtectionSettings.execute(Unit.INSTANCE);
        isBrowsingSettingsHidden.execute(Unit.INSTANCE, hiddenResult);
        checkLocationPermission.execute(Unit.INSTANCE, resumeSource);
    }

    @Override
    protected final void onCleared() {
        super.onCleared();
        observeBrowsingProtection.stop();
        observeHttpsMode.stop();
        observeTrackingProtection.onCleared();
        observeVpnProtectionSettings.onCleared();
    }

    /** Whether the settings server locks the switch: 0 browsing protection, 1 HTTPS, 2 tracking. */
    private static boolean isReadOnly(CosmosSchema.Common.Properties.VpnProtection protection, int which) {
        if (protection == null || protection.properties == null) {
            return false;
        }
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties properties = protection.properties;
        if (which == 2) {
            return properties.trackingProtection != null && properties.trackingProtection.properties != null
                    && properties.trackingProtection.properties.enabled != null
                    && Boolean.TRUE.equals(properties.trackingProtection.properties.enabled.readOnly);
        }
        if (properties.browsingProtection == null || properties.browsingProtection.properties == null) {
            return false;
        }
        CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties browsing = properties.browsingProtection.properties;
        if (which == 1) {
            return browsing.httpsEnabled != null && Boolean.TRUE.equals(browsing.httpsEnabled.readOnly);
        }
        return browsing.enabled != null && Boolean.TRUE.equals(browsing.enabled.readOnly);
    }

    /** The values of the successful results of a use case; loading and errors leave it unchanged. */
    @SuppressWarnings("unchecked")
    private static <T> LiveData<T> successValues(LiveData<? extends AsyncResult<T>> source) {
        final MediatorLiveData<T> values = new MediatorLiveData<>();
        values.addSource(source, new Observer<AsyncResult<T>>() {
            @Override
            public void onChanged(AsyncResult<T> result) {
                if (result instanceof AsyncResult.SuccessResult) {
                    values.setValue(((AsyncResult.SuccessResult<T>) result).value);
                }
            }
        });
        return values;
    }

    /**
     * Hidden-string hook of the first commit's callers. No string is decoded here; the callers
     * only intern the result.
     */
    static String lookupString(int shift, char[] encoded, byte key) {
        return "";
    }

    /** A switch's change, handed to its use case on the background runner. */
    static final class Requests<P> {
        private final BaseHandler handler;
        private final MutableLiveData<AsyncResult<Object>> results = new MutableLiveData<>();

        Requests(BaseHandler handler) {
            this.handler = handler;
        }

        @SuppressWarnings("unchecked")
        final void send(P params) {
            handler.load(params, results);
        }
    }

    /** The screen's resumes: each one checks the location permission again into the given result. */
    final class ResumeEvents {
        final void emit(Unit unit, MutableLiveData<AsyncResult<PermissionState>> source) {
            checkLocationPermission.execute(unit, source);
        }
    }
}
