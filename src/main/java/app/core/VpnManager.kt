package app.core

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telteno.ucf.interfaces.privacy.ProtectionLogState
import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus
import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData
import com.telteno.ucf.privacy.SitesHistoryData
import com.telteno.vpn.sdk.FSVpn
import com.telteno.vpn.sdk.FSVpnSdk
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The privacy (VPN) facade, registered under ProvisioningViewModel. It keeps the VPN SDK's state in
 * LiveData and Rx subjects for the screens and use cases, and hands their requests on to the SDK.
 * The SDK is created on first use.
 */
class VpnManager(
    val context: Context,
    private val application: Application,
    analyticsTracker: AnalyticsTracker,
    val settings: PrivacySettings,
    val notificationProvider: Notifications,
    val notificationShared: Boolean,
    privacyEnforced: Boolean,
    private val clock: Clock
) : ProvisioningViewModel {

    /** A Boolean LiveData that can be set from any thread. */
    class FlagLiveData(initial: Boolean) : MutableLiveData<Boolean>(initial) {
        fun setFlag(flag: Boolean) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(flag)
            } else {
                postValue(flag)
            }
        }
    }

    /** Analytics events of the VPN. */
    class Analytics(private val tracker: AnalyticsTracker) {
        fun track(eventName: String, params: JSONObject?, error: ErrorData?, critical: Boolean) {
            tracker.trackEvent(eventName, params, error, critical)
        }

        fun buildEvent(key: String, value: Any): JSONObject = JSONObject().put(key, value)
    }

    val analytics = Analytics(analyticsTracker)

    val privacyManager = VpnSettings(settings)

    /** Activation results of the VPN subscription. */
    val emitter: PublishSubject<AsyncResult<ActivationResult>> = PublishSubject.create()

    /** VPN errors. */
    val errorEmitter: PublishSubject<AsyncResult<ErrorCode>> = PublishSubject.create()

    private val connectionSubject: BehaviorSubject<AsyncResult<ConnectionStatus>> = BehaviorSubject.create()
    private val subscriptionSubject: BehaviorSubject<AsyncResult<PrivacySubscriptionStatus>> = BehaviorSubject.create()
    private val protectionLogSubject: BehaviorSubject<AsyncResult<ProtectionLogState>> = BehaviorSubject.create()

    /** Whether the VPN is active (connected, connecting or waiting for a network). */
    val vpnActive = AtomicReference(FlagLiveData(false))

    /** Whether the VPN connection is up. */
    val connectionActive = AtomicReference(FlagLiveData(false))

    private val vpnEnabled = FlagLiveData(false)

    // The protection settings of the privacy settings screen, as the SDK holds them.
    private val browsingProtection = FlagLiveData(false)
    private val httpsMode = FlagLiveData(false)
    private val trackingProtection = FlagLiveData(false)
    private val provisioned = FlagLiveData(settings.getBoolean(PrivacySettings.SettingKey.PROVISIONED) == true)
    private val consent = FlagLiveData(false)
    private val consentChanges = FlagLiveData(false)
    private val expiryDate = MutableLiveData<Date>(settings.lastTurnOffTime)
    private val provisioningState = MutableLiveData<AsyncResult<Int>>()
    private val statistics = MutableLiveData<PrivacyStatisticsStatus>()
    private val statisticsData = MutableLiveData<PrivacyStatisticsData>()
    private val loading = FlagLiveData(false)
    private val startDate = MutableLiveData<Date>()
    private val endDate = MutableLiveData<Date>()
    private val trustedWifiStatus: WifiStateSubscription by lazy { WifiStateSubscriptionFactory(this).invoke() }

    private var featureEnabled = false
    private var vpnProtectionReadOnly = false
    private var notificationsEnabled = true
    private var multipleActive = false
    private var serviceInfo: VpnServiceInfoData? = null
    private var ignoredSites: Set<String> = emptySet()

    // The SDK once initialized: the status listener's first calls (the current status, sent while
    // it is registered) come before the lazy below has returned.
    private var initializedSdk: FSVpn? = null

    private val sdk: FSVpn by lazy {
        val vpn = FSVpnSdk.initialize(application, VpnAppCallbacks(this))
        initializedSdk = vpn
        vpn.registerStatusListener(statusListener, true)
        vpn.registerEventHandler(eventHandler)
        vpn.registerSiteListener(siteListener)
        publishProtectionSettings(vpn)
        vpn
    }

    private fun publishProtectionSettings(vpn: FSVpn) {
        browsingProtection.setFlag(vpn.isBrowsingProtectionEnabled)
        httpsMode.setFlag(vpn.browsingProtectionHttpsMode == FSVpn.HTTPS_BLOCKING_ENABLED)
        trackingProtection.setFlag(vpn.isTrackingProtectionEnabled)
    }

    private val statusListener = object : FSVpn.StatusListener {
        override fun onVpnConnectionStatusChange(newStatus: FSVpn.VpnConnectionStatus) {
            if (newStatus == FSVpn.VpnConnectionStatus.CONNECTED) {
                consent.setFlag(true)
            }
            connectionSubject.onNext(AsyncResult.SuccessResult(connectionStatusOf(newStatus)))
        }

        override fun onVpnEnabledStatusChange(vpnEnabled: Boolean) {
            this@VpnManager.vpnEnabled.setFlag(vpnEnabled)
        }

        override fun onVpnByteCountChange(byteCount: Long) {
            publishStatistics()
        }

        override fun onSubscriptionStatusChange(subscriptionStatus: FSVpn.SubscriptionStatus) {
            subscriptionSubject.onNext(AsyncResult.SuccessResult(subscriptionStatusOf(subscriptionStatus)))
        }

        override fun onProtectionFeatureStatisticsChange(statistics: FSVpn.ProtectionFeatureStatistics) {
            publishStatistics()
        }
    }

    private val eventHandler = object : FSVpn.EventHandler {
        override fun onInitializationFailed(reason: String, callback: FSVpn.EventHandler.RetryCallback) {
            errorEmitter.onNext(AsyncResult.SuccessResult(ErrorCode.UNKNOWN))
        }

        override fun onDeviceRestartNeeded() {}

        override fun onVpnError(vpnError: FSVpn.EventHandler.VpnError) {
            val code = when (vpnError) {
                FSVpn.EventHandler.VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP -> ErrorCode.BLOCKED_BY_ALWAYS_ON_VPN_APP
                FSVpn.EventHandler.VpnError.CANNOT_CREATE_INTERFACE -> ErrorCode.CANNOT_CREATE_INTERFACE
                else -> ErrorCode.FAILED_TO_ENABLE_VPN
            }
            errorEmitter.onNext(AsyncResult.SuccessResult(code))
        }

        override fun onError(error: FSVpn.ClientMessage) {}

        override fun onInfo(message: FSVpn.ClientMessage) {}
    }

    private val siteListener = object : FSVpn.SiteListener {
        override fun onSiteConfigChange() {}

        override fun onCurrentSiteChange(newSite: FSVpn.Site) {
            val history = ArrayList(getPages())
            history.remove(newSite.id)
            history.add(0, newSite.id)
            settings.put(PrivacySettings.SettingKey.VPN_SITES_HISTORY, SitesHistoryData(history), SitesHistoryData::class.java)
        }

        override fun onSiteFlagChange(flagId: String) {}
    }

    init {
                settings.putBoolean(PrivacySettings.SettingKey.PRIVACY_ENFORCEMENT_ENABLED, privacyEnforced || settings.getBoolean(PrivacySettings.SettingKey.PRIVACY_ENFORCEMENT_ENABLED) == true)
        connectionSubject.subscribe(VpnConnectionStatusObserver(this))
        protectionLogSubject.subscribe(ProtectionLogSubscriber(this))
        errorEmitter.subscribe(SubscriptionObserver(this))
        emitter.subscribe { result ->
            if (result is AsyncResult.SuccessResult<*> && result.data == ActivationResult.SUCCESS) {
                settings.putBoolean(PrivacySettings.SettingKey.PROVISIONED, true)
                provisioned.setFlag(true)
                provisioningState.postValue(AsyncResult.SuccessResult(1))
            } else {
                provisioningState.postValue(result as AsyncResult<Int>)
            }
        }
    }

    // ---- mapping of the SDK's values

    private fun connectionStatusOf(status: FSVpn.VpnConnectionStatus): ConnectionStatus = when (status) {
        FSVpn.VpnConnectionStatus.CONNECTED -> ConnectionStatus.CONNECTED
        FSVpn.VpnConnectionStatus.CONNECTING -> ConnectionStatus.CONNECTING
        FSVpn.VpnConnectionStatus.DISCONNECTED -> ConnectionStatus.DISCONNECTED
        FSVpn.VpnConnectionStatus.NO_NETWORK -> ConnectionStatus.NO_NETWORK
        else -> ConnectionStatus.UNKNOWN
    }

    private fun subscriptionStatusOf(status: FSVpn.SubscriptionStatus) = PrivacySubscriptionStatus(
        status.expiryDate ?: Date(0), status.secondsLeft, status.validUntil,
        status.isEnabled, status.isInitialized, status.isSyncedWithServer
    )

    private fun siteOf(site: FSVpn.Site) = PrivacySite(
        site.id, site.groupId ?: "", site.displayNameShort ?: "", site.displayNameLong ?: "",
        site.displayNameLine1 ?: "", site.displayNameLine2 ?: "", site.flagId ?: "", site.latitude, site.longitude
    )

    private fun siteGroupOf(group: FSVpn.SiteGroup) = PrivacySiteGroup(group.id, group.displayName ?: "", group.siteIds)

    private fun logStateOf(state: FSVpn.ProtectionLogState) =
        ProtectionLogState(state.isEnabled, state.startTime, state.endTime, state.expiryTime)

    fun errorCode(error: FSVpn.ActivationCallback.Error): ErrorCode = when (error) {
        FSVpn.ActivationCallback.Error.InvalidToken -> ErrorCode.INVALID_TOKEN
        FSVpn.ActivationCallback.Error.BadParameter -> ErrorCode.BAD_PARAMETER
        FSVpn.ActivationCallback.Error.Again -> ErrorCode.TOKEN_AGAIN
        FSVpn.ActivationCallback.Error.RequestFailed -> ErrorCode.REQUEST_FAILED
        FSVpn.ActivationCallback.Error.RequestIgnored -> ErrorCode.REQUEST_IGNORED
        FSVpn.ActivationCallback.Error.SubNotExt -> ErrorCode.VPN_SUBSCRIPTION_DISABLED
        else -> ErrorCode.UNKNOWN
    }

    private fun publishStatistics() {
        val vpn = initializedSdk ?: sdk
        val stats = vpn.protectionFeatureStatistics
        val bytes = vpn.vpnByteCount
        val browsing = stats?.browsingProtectionBlockedCount ?: 0L
        val tracking = stats?.trackingProtectionBlockedCount ?: 0L
        statistics.postValue(PrivacyStatisticsStatus(bytes, browsing, tracking))
        statisticsData.postValue(PrivacyStatisticsData(bytes, tracking))
    }

    fun onWifiStateChanged() {
        val current = FSVpn.WifiKey.getCurrentWifi()
        val trusted = sdk.trustedWifis.map { PrivacyTrustedWifiStatus.WifiStatus(it.displaySSID, it.isProtected) }
        val status = PrivacyTrustedWifiStatus(
            current?.let { PrivacyTrustedWifiStatus.WifiStatus(it.displaySSID, it.isProtected) },
            trusted
        )
        trustedWifiStatus.postValue(status)
    }

    fun onProtectionLogDisabled() {
        settings.put(PrivacySettings.SettingKey.PROTECTION_LOG_STATE, ProtectionLogState(false, -1, -1, -1), ProtectionLogState::class.java)
    }

    private fun setVpnEnabled(enabled: Boolean) {
        privacyManager.put(VpnSettings.Key.VPN_USER_INITIATED, privacyManager.converter.get(enabled, Boolean::class.javaObjectType))
        settings.putDate(if (enabled) PrivacySettings.SettingKey.LAST_TURN_ON_TIME else PrivacySettings.SettingKey.LAST_TURN_OFF_TIME, clock.now())
        if (!enabled) {
            expiryDate.postValue(settings.lastTurnOffTime)
        }
        sdk.setVpnEnabled(enabled)
        vpnEnabled.setFlag(sdk.isVpnEnabled)
    }

    // ---- ProvisioningViewModel

    override fun getState(): LiveData<AsyncResult<Int>> = provisioningState

    override fun getPrivacyState(): LiveData<Boolean> = vpnEnabled

    override fun privacyStatus(): LiveData<Boolean> = browsingProtection

    override fun startActivity(): LiveData<Boolean> = vpnActive.get()

    override fun startService(): LiveData<Boolean> = provisioned

    override fun consentState(): LiveData<Boolean> = httpsMode

    override fun getConsentState(): LiveData<Boolean> = consent

    override fun getConsentChanges(): LiveData<Boolean> = consentChanges

    override fun getExpiryDate(): LiveData<Date> = expiryDate

    override fun getStatistics(): LiveData<PrivacyStatisticsStatus> = statistics

    override fun getTrustedWifiStatus(): LiveData<PrivacyTrustedWifiStatus> = trustedWifiStatus

    override fun getConnectionStatus(): ConnectionStatus = connectionStatusOf(sdk.vpnConnectionStatus)

    override fun getTrackingStatus(): TrackingStatisticsStatus = settings.getObject(PrivacySettings.SettingKey.TRACKING_STATISTICS_STATUS, TrackingStatisticsStatus::class.java)

    override fun getPages(): List<String> =
        settings.getObject(PrivacySettings.SettingKey.VPN_SITES_HISTORY, SitesHistoryData::class.java)?.siteIds ?: emptyList()

    override fun isPrivacyEnabled(): Boolean = sdk.isVpnEnabled

    override fun isSupported(): Boolean = featureEnabled

    override fun isProvisioned(): Boolean = provisioned.value == true

    override fun provision(siteId: String): Boolean = sdk.setCurrentSite(siteId)

    override fun setPrivacyEnabled(enabled: Boolean) = setVpnEnabled(enabled)

    override fun setPrivacyEnforced(enforced: Boolean) {
        settings.putBoolean(PrivacySettings.SettingKey.PRIVACY_ENFORCEMENT_ENABLED, enforced)
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        featureEnabled = enabled
    }

    override fun setVpnProtectionReadOnly(readOnly: Boolean) {
        vpnProtectionReadOnly = readOnly
    }

    override fun apply(active: Boolean, userEnabled: Boolean) {
        sdk.isTrackingProtectionEnabled = active
        publishProtectionSettings(sdk)
    }

    override fun applySettings(trustedSsids: Set<String>) {
        sdk.trustedWifis = FSVpn.WifiKey.fromStrings(trustedSsids)
        onWifiStateChanged()
    }

    override fun update(enabled: Boolean) = setVpnEnabled(enabled)

    override fun update() {
        countdownRunning = false
    }

    override fun update(flagId: String, imageView: ImageView) = loadIcon(flagId, imageView)

    override fun keepAlive() {
        sdk.stopProtectionLog(protectionLogConfigCallback)
    }

    // Whether the countdown of observeLongResult ticks: startCountdownTimer starts it, update stops it.
    @Volatile
    private var countdownRunning = true

    private val protectionLogHandler = ProtectionLogHandler(analyticsTracker, settings)

    private val protectionLogConfigCallback = object : FSVpn.ProtectionLogConfigCallback {
        override fun onSuccess(state: FSVpn.ProtectionLogState) {
            protectionLogSubject.onNext(AsyncResult.SuccessResult(logStateOf(state)))
        }

        override fun onError(reason: String) {
            protectionLogSubject.onNext(AsyncResult.ErrorResult(Exception(reason)) as AsyncResult<ProtectionLogState>)
        }
    }

    override fun startProtectionLog() {
        sdk.startProtectionLog(protectionLogConfigCallback)
    }

    override fun requestProtectionLogData(): Boolean = sdk.requestProtectionLogData(protectionLogHandler)

    override fun startCountdownTimer() {
        countdownRunning = true
        sdk.protectionLogState?.let { protectionLogSubject.onNext(AsyncResult.SuccessResult(logStateOf(it))) }
    }

    override fun observeConnectionStatus(observer: Observer<AsyncResult<ConnectionStatus>>) {
        connectionSubject.subscribe(observer)
    }

    override fun observeLongResult(observer: Observer<AsyncResult<Long>>) {
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .filter { countdownRunning }
            .map { (sdk.protectionLogState?.endTime ?: 0L) - clock.now().time / 1000L }
            // only while a protection log records (its end is not past): no log, no time left
            .filter { it >= 0L }
            .map<AsyncResult<Long>> { AsyncResult.SuccessResult(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun addErrorObserver(observer: Observer<AsyncResult<ErrorCode>>) {
        errorEmitter.subscribe(observer)
    }

    override fun subscribeSubscriptionStatus(observer: Observer<AsyncResult<PrivacySubscriptionStatus>>) {
        subscriptionSubject.subscribe(observer)
    }

    // ---- PrivacyStore

    override fun consentLiveData(): LiveData<Boolean> = trackingProtection

    override fun consentData(): LiveData<Boolean> = consent

    override fun statusData(): LiveData<Boolean> = vpnEnabled

    override fun getAlwaysOnState(): LiveData<Boolean> = connectionActive.get()

    override fun getVpnState(): LiveData<Boolean> = vpnEnabled

    override fun configFlag(): Boolean = sdk.isProtectionLogFeatureAvailable

    override fun getStatus(): Long = sdk.protectionLogState?.endTime ?: 0L

    override fun getItems(): List<PrivacySiteGroup> = getSiteGroups()

    override fun lookup(siteId: String): PrivacySite? = getSite(siteId)

    override fun setProtectionLevel(level: Int) {
        sdk.enableSiteFlags(level)
    }

    override fun setVpnInfo(serviceInfo: VpnServiceInfoData) = setServiceInfo(serviceInfo)

    override fun setBrowsingProtection(active: Boolean, userEnabled: Boolean) {
        sdk.isBrowsingProtectionEnabled = active
        publishProtectionSettings(sdk)
    }

    override fun setBrowsingProtectionHttpsMode(active: Boolean, userEnabled: Boolean) {
        sdk.browsingProtectionHttpsMode = if (active) FSVpn.HTTPS_BLOCKING_ENABLED else FSVpn.HTTPS_BLOCKING_DISABLED
        publishProtectionSettings(sdk)
    }

    override fun write(observer: Observer<AsyncResult<Unit>>) {
        protectionLogSubject
            .filter { it is AsyncResult.SuccessResult }
            .map { (it as AsyncResult.SuccessResult<ProtectionLogState>).data.isEnabled }
            .distinctUntilChanged()
            .skipWhile { !it }
            .filter { !it }
            .map<AsyncResult<Unit>> { AsyncResult.SuccessResult(Unit) }
            .subscribe(observer)
    }

    override fun subscribe(observer: Observer<AsyncResult<ActivationResult>>) {
        emitter.subscribe(observer)
    }

    override fun clearCache() {
        settings.putString(PrivacySettings.SettingKey.CACHED_SUBSCRIPTION_TOKEN, "")
    }

    override fun create() {
        sdk
    }

    override suspend fun fetchActivationResult(): AsyncResult<ActivationResult> =
        suspendCoroutine { continuation -> emitter.take(1).subscribe { continuation.resume(it) } }

    override suspend fun fetchConnectionStatus(): AsyncResult<ConnectionStatus> =
        AsyncResult.SuccessResult(getConnectionStatus())

    override suspend fun fetchErrorType(): AsyncResult<VpnErrorType> =
        suspendCoroutine { continuation ->
            errorEmitter.take(1).subscribe {
                val code = (it as? AsyncResult.SuccessResult<ErrorCode>)?.data
                val type = when (code) {
                    ErrorCode.BLOCKED_BY_ALWAYS_ON_VPN_APP -> VpnErrorType.BLOCKED_BY_ALWAYS_ON_VPN_APP
                    else -> VpnErrorType.CANNOT_CREATE_INTERFACE
                }
                continuation.resume(AsyncResult.SuccessResult(type))
            }
        }

    override suspend fun fetchLastUpdate(): AsyncResult<Long> = AsyncResult.SuccessResult(lastUpdated)

    override suspend fun fetchSite(): AsyncResult<PrivacySite> = AsyncResult.SuccessResult(currentSite)

    override suspend fun fetchSubscriptionStatus(): AsyncResult<FSVpn.SubscriptionStatus> =
        AsyncResult.SuccessResult(sdk.subscriptionStatus)

    override fun getStatisticsStatus(): TrackingStatisticsStatus = getTrackingStatus()

    override fun getLastUpdated(): Long = sdk.currentServerTime

    override fun observeStartDate(): LiveData<Date> {
        sdk.protectionLogState?.let { startDate.postValue(Date(it.startTime)) }
        return startDate
    }

    override fun observeEndDate(): LiveData<Date> {
        sdk.protectionLogState?.let { endDate.postValue(Date(it.endTime)) }
        return endDate
    }

    override fun getNames(): List<String> = getSites().map { it.displayNameLong }

    override fun getSiteGroups(): List<PrivacySiteGroup> = sdk.siteGroups.map { siteGroupOf(it) }

    override fun isActive(): Boolean = vpnActive.get().value == true

    override fun isBusy(): Boolean = loading.value == true

    override fun isEnabled(siteId: String): Boolean = !ignoredSites.contains(siteId)

    override fun isReady(): Boolean = sdk.subscriptionStatus?.isInitialized == true

    override fun isSubscribed(): Boolean = sdk.subscriptionStatus?.isEnabled == true

    override fun loadIcon(url: String, imageView: ImageView) {
        imageView.setImageBitmap(sdk.getSiteFlag(context, url))
    }

    override suspend fun loadSites(): AsyncResult<kotlin.Unit> =
        suspendCoroutine { continuation ->
            loading.setFlag(true)
            sdk.requestStatusFromServer {
                loading.setFlag(false)
                continuation.resume(AsyncResult.SuccessResult(kotlin.Unit))
            }
        }

    override fun loadSites(first: Boolean, second: Boolean) {
        loading.setFlag(true)
        sdk.requestStatusFromServer { loading.setFlag(false) }
    }

    override fun observeActive(): LiveData<Boolean> = vpnActive.get()

    override fun observeEnabled(): LiveData<Boolean> = vpnEnabled

    override fun observeLoading(): LiveData<Boolean> = loading

    override fun observeStatistics(): LiveData<PrivacyStatisticsData> = statisticsData

    override fun observeTrustedWifiState(): LiveData<PrivacyTrustedWifiStatus> = trustedWifiStatus

    override fun refresh() {
        sdk.requestStatusFromServer { publishStatistics() }
    }

    override fun setEnabled(enabled: Boolean) = setVpnEnabled(enabled)

    override fun reset() {
        sdk.setVpnEnabled(false)
        sdk.deactivateSubscription(VpnActivationCallback(this))
        settings.putBoolean(PrivacySettings.SettingKey.PROVISIONED, false)
        provisioned.setFlag(false)
    }

    override fun setIgnoredSites(siteIds: Set<String>) {
        ignoredSites = siteIds
    }

    override fun setLevel(level: Int) = setProtectionLevel(level)

    override fun setNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled
    }

    override fun setOptions(first: Boolean, second: Boolean) {
        sdk.isTrackingProtectionEnabled = first
        sdk.isBrowsingProtectionEnabled = second
        publishProtectionSettings(sdk)
    }

    override fun setServiceInfo(serviceInfo: VpnServiceInfoData) {
        this.serviceInfo = serviceInfo
    }

    override fun setSiteId(siteId: String) {
        sdk.setCurrentSite(siteId)
    }

    override suspend fun updateSites(): AsyncResult<kotlin.Unit> = loadSites()

    override fun updateSites(first: Boolean, second: Boolean) = loadSites(first, second)

    override fun getCurrentSite(): PrivacySite? = sdk.currentSite?.let { siteOf(it) }

    override fun getSelectedSite(): PrivacySite? = sdk.defaultSite?.let { siteOf(it) }

    override fun getSite(siteId: String): PrivacySite? = sdk.getSite(siteId)?.let { siteOf(it) }

    override fun getSites(): List<PrivacySite> = sdk.allSites.map { siteOf(it) }

    override fun reload() {
        consent.setFlag(sdk.hasVpnConsent(context))
        vpnEnabled.setFlag(sdk.isVpnEnabled)
        connectionSubject.onNext(AsyncResult.SuccessResult(getConnectionStatus()))
        publishStatistics()
    }

    // ---- BaseScanner

    override fun getActiveState(): LiveData<Boolean> = vpnActive.get()

    override fun setMultipleActive(multipleActive: Boolean) {
        this.multipleActive = multipleActive
    }
}
