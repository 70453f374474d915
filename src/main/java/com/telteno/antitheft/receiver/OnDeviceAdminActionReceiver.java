package com.telteno.antitheft.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.java.KoinJavaComponent;

import app.core.DeviceAdminCallback;

/**
 * The app's device admin component (DeviceLockController names it as the admin). It hands the
 * system's device admin events to the device admin controller.
 */
public final class OnDeviceAdminActionReceiver extends DeviceAdminReceiver {

    private static DeviceAdminCallback callback() {
        return KoinJavaComponent.get(DeviceAdminCallback.class);
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        callback().onAdminEnabled();
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        callback().onAdminDisabled();
    }

    @Override
    public void onPasswordChanged(Context context, Intent intent) {
        callback().onPasswordChanged();
    }

    @Override
    public void onPasswordFailed(Context context, Intent intent) {
        callback().onPasswordFailed();
    }
}
