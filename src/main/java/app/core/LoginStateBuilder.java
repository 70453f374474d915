/*
 * Handles the Boolean value of a login result for LoginResultObserver. On false it posts a loading
 * state. On true it assembles a SafeLoginUrlInitParams from the presenter's collaborators: server
 * URL, locale tag, attribution id, referrer, device name, privacy flag and package list. It then
 * adds fields and a tracking event for the stored login type, posts the params as a success and
 * disposes the observer.
 */
package app.core;

import android.telephony.PhoneNumberUtils;
import android.text.AndroidCharacter;

import java.util.Locale;
import androidx.lifecycle.MediatorLiveData;

final class LoginStateBuilder extends eez implements edu {
    private LoginResultObserver observer;

    LoginStateBuilder(LoginResultObserver loginResultObserver) {
        super(1);
        this.observer = loginResultObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        MediatorLiveData stateLiveData;
        // A false value leaves the subscription alive, so a later true value can still complete
        // the flow.
        if (((Boolean) obj).booleanValue()) {
            String version = LoginPresenter.getBuildConfiguration(this.observer.presenter).getServerUrl();
            StringValidator localeHelper = LoginPresenter.getLocaleHelper(this.observer.presenter);
            StringBuffer stringBuffer = new StringBuffer();
            Locale locale = localeHelper.context.getResources().getConfiguration().locale;
            String lowerCase = locale.getLanguage().toLowerCase(Locale.ROOT);
            // An empty or rejected language gives an empty tag, and country and variant are then
            // not consulted.
            if (lowerCase == null || lowerCase.isEmpty() || !StringValidator.isValidName(lowerCase, 3)) {
                StringValidator.readString(16 - AndroidCharacter.getEastAsianWidth('0'), new int[0]).intern();
                lowerCase = "";
            } else {
                stringBuffer.append(lowerCase);
                String upperCase = locale.getCountry().toUpperCase(Locale.ROOT);
                // The country is appended only when it passes either check; for example, language
                // en and country us give en-US. A failing country leaves just the language.
                if (!(upperCase == null || upperCase.isEmpty())) {
                    if (!StringValidator.isValidName(upperCase, 2) && !StringValidator.isThreeDigits(upperCase)) {
                        StringValidator.readString(141 - PhoneNumberUtils.toaFromString(""), new int[0]).intern();
                    } else {
                        stringBuffer.append("-").append(upperCase);
                    }
                }
                // A non-empty normalized variant is appended last, after the country if there is
                // one.
                String sanitize = StringValidator.normalizeName(locale.getVariant());
                if (!(sanitize == null || sanitize.isEmpty())) {
                    stringBuffer.append("-").append(sanitize);
                }
                lowerCase = stringBuffer.toString();
            }
            eex.MediaBrowserCompat$CustomActionResultReceiver(lowerCase, "localeHelper.currentLocaleTagBCP47");
            String status = LoginPresenter.getCampaignCode(this.observer.presenter).getAttributionId();
            String campaignId = LoginPresenter.getCampaignCode(this.observer.presenter).getReferrer();
            String deviceName = DeviceUtils.getDeviceName();
            eex.MediaBrowserCompat$CustomActionResultReceiver(deviceName, "deviceInformation.deviceName");
            // Positional arguments: the two false values and the privacy flag sit in fixed slots,
            // so the order must match the constructor.
            SafeLoginUrlInitParams safeLoginUrlInitParams = new SafeLoginUrlInitParams(version, lowerCase, status, campaignId, deviceName, false, LoginPresenter.getBuildConfiguration(this.observer.presenter).isEnabled(FeatureFlag.PRIVACY), LoginPresenter.getAppControl(this.observer.presenter).getPackages(), false);
            switch (LoginPresenter.getLoginType(this.observer.presenter)) {
                case UPGRADE:
                    safeLoginUrlInitParams.ccrAccessToken = LoginPresenter.getCcr(this.observer.presenter).getCcrCode();
                    // The subscription number is filled only as a fallback, when no token is
                    // available.
                    if (safeLoginUrlInitParams.ccrAccessToken == null || safeLoginUrlInitParams.ccrAccessToken.length() == 0) {
                        safeLoginUrlInitParams.subscriptionNumber = LoginPresenter.getProvisioning(this.observer.presenter).getCampaign();
                    }
                    // Refreshed first, so the UUID sent with an upgrade is the one current after
                    // the refresh.
                    LoginPresenter.getCcr(this.observer.presenter).getUuidSource().refresh();
                    safeLoginUrlInitParams.ccrClientUuid = LoginPresenter.getCcr(this.observer.presenter).getUuidSource().getUuid();
                    LoginPresenter.getTracking(this.observer.presenter).track("load_login_with_upgrade", null, null, true);
                    break;
                case SWITCH_USER:
                    safeLoginUrlInitParams.ccrAccessToken = LoginPresenter.getCcr(this.observer.presenter).getCcrCode();
                    LoginPresenter.getTracking(this.observer.presenter).track("load_login_with_select_profile", null, null, true);
                    break;
                case LOGIN:
                    LoginPresenter.getTracking(this.observer.presenter).track("load_login_with_activate", null, null, true);
                    break;
            }
            stateLiveData = LoginPresenter.getStateLiveData(this.observer.presenter);
            // postValue hands the value to the main thread, so this also works when the result
            // arrives on a background thread.
            stateLiveData.postValue(new AsyncResult.SuccessResult<>(safeLoginUrlInitParams));
            // Disposing after a success stops further results; a new execute call subscribes
            // again.
            this.observer.dispose();
        } else {
            stateLiveData = LoginPresenter.getStateLiveData(this.observer.presenter);
            stateLiveData.postValue(AsyncResult.LoadingResult.INSTANCE);
        }
        return ebh.read;
    }
}
