package app.core

import com.telteno.vpn.sdk.FSVpn

class VpnActivationCallback(private val vpnManager: VpnManager) :
    FSVpn.ActivationCallback {

    /**
     * Subscription check success callback
     * Send result to emitter
     * Clear cached subscription token
     * Track activation succeeded analytics event
     */
    override fun onSuccess(subscriptionStatus: FSVpn.SubscriptionStatus) {
        subscriptionStatus.validUntil

        vpnManager.emitter.onNext(AsyncResult.SuccessResult(ActivationResult.SUCCESS))

        vpnManager.settings.put(
            PrivacySettings.SettingKey.CACHED_SUBSCRIPTION_TOKEN,
            ""
        )

        vpnManager.analytics.track(
            eventName = "vpn_activation_finished",
            params = vpnManager.analytics.buildEvent("successful", true),
            error = null,
            true
        )
    }

    /**
     * Subscription check failure callback
     * Send result to emitter
     * Send error code to error emitter
     * Track activation failed analytics event
     */
    override fun onError(tokenError: FSVpn.ActivationCallback.Error) {
        vpnManager.emitter.onNext(AsyncResult.ErrorResult(Exception(tokenError.name)) as AsyncResult<ActivationResult>)
        vpnManager.errorEmitter.onNext(AsyncResult.SuccessResult(vpnManager.errorCode(tokenError)))

        vpnManager.analytics.track(
            eventName = "vpn_activation_finished",
            params = vpnManager.analytics.buildEvent("successful", false),
            error = null,
            true
        )
    }

}
