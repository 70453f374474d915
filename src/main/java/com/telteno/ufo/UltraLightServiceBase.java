package com.telteno.ufo;

import android.app.Notification;
import android.app.Service;

import app.core.UltraLightScanner;

/**
 * Wraps the foreground start and stop calls, tracks whether the service is in the foreground, and
 * calls onStopped after stopping.
 */
public abstract class UltraLightServiceBase extends Service {
    private boolean running;

    public final void startForegroundNotification(int id, Notification notification) {
        // When UltraLightScanner.junitTest is set, the platform call is skipped but running still
        // changes.
        if (!UltraLightScanner.junitTest) {
            super.startForeground(id, notification);
        }
        this.running = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    protected final boolean isRunning() {
        return this.running;
    }

    public final void stopForegroundNotification() {
        if (!UltraLightScanner.junitTest) {
            super.stopForeground(true);
        }
        this.running = false;
        // Runs after running is cleared, so subclasses see isRunning return false.
        onStopped();
    }

    protected abstract void onStopped();
}
