package com.telteno.ucf.provisioning.updater;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.core.PreferenceStore;
import app.core.UpdateDispatcher;
import app.core.UpdateScheduler2;
import app.core.UpdateStatusListener;

/**
 * Runs one licence and update check when it is started (by the update alarm, by an external update
 * client, or for an update that waited for a network): it listens to the update dispatcher, asks
 * for the update, sets the next scheduled check when it has ended, and stops itself.
 */
public class UpdaterService extends Service implements UpdateStatusListener {
    public static final String EXTRA_SERVICE_TYPE = "com.telteno.updater.UpdaterService.SERVICE_TYPE";

    private boolean running;

    /** Starts the service now for the given kind of update (the pending one). */
    public static void scheduleUpdate(int serviceType, Context context) {
        Intent intent = new Intent(context, UpdaterService.class);
        intent.putExtra(EXTRA_SERVICE_TYPE, serviceType);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int serviceType = intent == null ? 0 : intent.getIntExtra(EXTRA_SERVICE_TYPE, 0);
        if (serviceType != 0 && !running) {
            running = true;
            UpdateDispatcher.getInstance().register(this);
            UpdateDispatcher.dispatch(null, false);
        } else if (!running) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onStatusChanged(int status) {
    }

    /** The update's result: only a successful one (1) goes on to the promotion step. */
    @Override
    public void onProgressChanged(int status) {
        if (status != 1) {
            finish();
        }
    }

    /** The promotion step ended the check. */
    @Override
    public void onResultReceived(int status) {
        finish();
    }

    private void finish() {
        running = false;
        UpdateDispatcher.getInstance().unregister(this);
        // The alarm's time has passed: the scheduler counts the next check from this one.
        UpdateScheduler2 scheduler = UpdateScheduler2.getInstance();
        scheduler.preferences.put(PreferenceStore.ConfigKey.SCHEDULED_UPDATE_TIME, new java.util.Date(0L));
        scheduler.schedule();
        stopSelf();
    }
}
