package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

/**
 * The activation use case: takes the registration key of a corporate login, or the activation
 * info that a referrer or deep link left pending, and hands it to the provisioning, whose update
 * manager then checks it with the licence server. result gets the action type once the key was
 * handed on, or an error when there was no key.
 */
public final class ActionDispatcher extends ObservableTask<ActivationUseCaseParams, ActionDispatcher.ActionType> {
    /** The key of the registration key in a login's values. */
    public static final String KEY_REGISTRATION = "fate_registration_key";
    /** The key of the activation info in a referrer's values. */
    public static final String KEY_ACTIVATION_INFO = "psbActivationInfo";

    private final SettingsStore appSettings;
    private final PreferenceReader buildConfiguration;
    private final StatusReader campaignCode;
    private final ValueProvider valueProvider;
    private final DoormanClient doorman;
    private final ConfigProvider config;
    private final ServiceStateHolder provisioning;
    private final MutableLiveData<String> pendingInfo = new MutableLiveData<>();

    public enum ActionType {
        Login,
        Referrer
    }

    public ActionDispatcher(SettingsStore appSettings, PreferenceReader buildConfiguration, StatusReader campaignCode,
                            ValueProvider valueProvider, DoormanClient doorman, ConfigProvider config,
                            ServiceStateHolder provisioning) {
        this.appSettings = appSettings;
        this.buildConfiguration = buildConfiguration;
        this.campaignCode = campaignCode;
        this.valueProvider = valueProvider;
        this.doorman = doorman;
        this.config = config;
        this.provisioning = provisioning;
    }

    public static final MutableLiveData<String> getPendingInfo(ActionDispatcher dispatcher) {
        return dispatcher.pendingInfo;
    }

    public static final MutableLiveData getResultLiveData(ActionDispatcher dispatcher) {
        return dispatcher.result;
    }

    public static final void dispatch(ActionDispatcher dispatcher, ActivationUseCaseParams params) {
        dispatcher.dispatch(params);
    }

    /** Null dispatches the pending activation info, if there is any, as a Referrer action. */
    public final void dispatch(ActivationUseCaseParams params) {
        start(params);
    }

    @Override
    public final void start(ActivationUseCaseParams params) {
        String key;
        ActionType type;
        if (params == null) {
            key = this.pendingInfo.getValue();
            type = ActionType.Referrer;
            if (TextUtils.isEmpty(key)) {
                return;
            }
        } else {
            Bundle values = params.params;
            type = params.type;
            key = values == null ? null
                    : values.getString(type == ActionType.Login ? KEY_REGISTRATION : KEY_ACTIVATION_INFO);
        }
        if (TextUtils.isEmpty(key)) {
            this.result.setValue(new AsyncResult.ErrorResult(new IllegalArgumentException("no activation key")));
            return;
        }
        this.result.setValue(AsyncResult.LoadingResult.INSTANCE);
        if (type == ActionType.Referrer) {
            this.pendingInfo.setValue(null);
        }
        this.provisioning.stopAwaiting(key.trim());
        this.result.setValue(new AsyncResult.SuccessResult<>(type));
    }
}
