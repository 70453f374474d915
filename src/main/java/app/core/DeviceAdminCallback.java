package app.core;

/**
 * Events of the device admin receiver (OnDeviceAdminActionReceiver), handed to the device admin
 * controller (AdminPolicyController), which is bound under this key as well.
 */
public interface DeviceAdminCallback {

    void onAdminEnabled();

    void onAdminDisabled();

    void onPasswordChanged();

    void onPasswordFailed();
}
