/*
 * Hosts a WebReputationService2 binder for the lifetime of this service: onCreate builds it and
 * marks it active under its own lock, onBind hands that same object to every client, and onDestroy
 * marks it inactive and drops it.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.WebReputationService2;

public class WebReputationService extends Service {
    private WebReputationService2 reputationService;

    @Override
    public void onCreate() {
        super.onCreate();
        WebReputationService2 service = new WebReputationService2();
        this.reputationService = service;
        synchronized (service) {
            service.active = true;
        }
    }

    @Override
    public void onDestroy() {
        WebReputationService2 service = this.reputationService;
        synchronized (service) {
            service.active = false;
        }
        // After this point onBind would return null.
        this.reputationService = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.reputationService;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 1 is START_STICKY, so the system restarts the service after killing it.
        return 1;
    }
}
