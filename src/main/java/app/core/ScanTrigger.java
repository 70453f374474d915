/*
 * Defines scan triggers that each hold an enabled flag and push it to one target: scan-engine
 * options via ScanManager, a downloads content observer, or periodic WorkManager work. Callers set
 * the flag with setEnabled, then call setScanManager, setObserver or trigger. Each constant
 * overrides only the hook for its own target. The base versions of the other hooks do nothing, so
 * calling every entry point on every constant is harmless. The flag is read when the hook runs, so
 * setEnabled must come before it.
 */
package app.core;
import androidx.work.PeriodicWorkRequest;

import android.net.Uri;
import android.os.RemoteException;
import android.provider.MediaStore;

import androidx.work.impl.WorkManagerImpl;

import com.telteno.ucf.antivirus.ScanSchedulerWorker;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import com.telteno.ms.elisa.yritystietoturva.BuildConfig;

public enum ScanTrigger {
    /**
     * Each engine-backed constant writes its flag under its own option key and does nothing when
     * the manager is null.
     */
    BOOT_SCAN((byte) 0) {
        @Override
        final void applyTo(ScanManager scanManager) throws RemoteException {
            if (scanManager != null) {
                scanManager.setOption("ULSETT_a11", this.enabled);
            }
        }
    },
    SD_CARD_SCAN((byte) 0) {
        @Override
        final void applyTo(ScanManager scanManager) throws RemoteException {
            if (scanManager != null) {
                scanManager.setOption("ULSETT_a2", this.enabled);
            }
        }
    },
    ON_INSTALL_SCAN((byte) 0) {
        @Override
        final void applyTo(ScanManager scanManager) throws RemoteException {
            if (scanManager != null) {
                scanManager.setOption("ULSETT_a1", this.enabled);
            }
        }
    },
    /**
     * Has no engine option; its applyTo is empty and its work happens in applyToDownloads.
     */
    DOWNLOAD_SCAN((byte) 0) {
        @Override
        final void applyTo(ScanManager scanManager) {
        }

        @Override
        public final void applyToDownloads(DownloadsObserver downloadsObserver) {
            boolean z = this.enabled;
            // Locking the observer keeps an enable and a disable from interleaving their register,
            // executor and unregister steps.
            synchronized (downloadsObserver) {
                if (z) {
                    // Watches the external files collection with descendants, so changes to any
                    // file under it reach the observer.
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    downloadsObserver.context.getContentResolver().registerContentObserver(contentUri, true, downloadsObserver);
                    // The executor is created lazily and reused if an earlier enable already made
                    // one.
                    if (downloadsObserver.executor == null) {
                        downloadsObserver.executor = Executors.newSingleThreadScheduledExecutor();
                    }
                    // Enabling also submits one scan task at once, without waiting for the first
                    // change notification.
                    downloadsObserver.executor.submit(new ScanRunnable(downloadsObserver));
                } else {
                    downloadsObserver.context.getContentResolver().unregisterContentObserver(downloadsObserver);
                    if (downloadsObserver.executor != null) {
                        // shutdownNow interrupts running tasks, and nulling the field lets a later
                        // enable build a fresh executor.
                        downloadsObserver.executor.shutdownNow();
                        downloadsObserver.executor = null;
                    }
                }
            }
        }
    },
    SCHEDULED_SCAN((byte) 0) {
        @Override
        final void applyTo(ScanManager scanManager) {
        }

        // When enabled, this builds and enqueues the periodic scan; when disabled, it cancels the
        // unique work under the same name.
        @Override
        public final void scheduleScan(ScanController scanController) {
            NetworkType networkType;
            if (this.enabled) {
                synchronized (scanController) {
                    SettingsStore2 settingsStore2 = scanController.settings;
                    AllowedNetworkType.NetworkTypeFactory networkTypeFactory = AllowedNetworkType.FACTORY;
                    // Maps the stored network setting to a WorkManager type; an unmatched value
                    // throws when assertions are enabled and otherwise falls back to UNMETERED.
                    switch (AllowedNetworkType.NetworkTypeFactory.fromSetting(settingsStore2.getInt(ScanSettings.SettingKey.AV_ALLOWED_NETWORK_TYPE))) {
                        case CONNECTED:
                            networkType = NetworkType.CONNECTED;
                            break;
                        case METERED:
                            networkType = NetworkType.METERED;
                            break;
                        case UNMETERED:
                            networkType = NetworkType.UNMETERED;
                            break;
                        default:
                            if (BuildConfig.ASSERTIONS_ENABLED) {
                                throw new AssertionError("Unsupported Worker network type");
                            }
                            networkType = NetworkType.UNMETERED;
                            break;
                    }
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    constraintsBuilder.setRequiredNetworkType(networkType);
                    // The scan also waits until battery and storage are not low, besides meeting
                    // the network condition.
                    constraintsBuilder.setRequiresBatteryNotLow(true);
                    constraintsBuilder.setRequiresStorageNotLow(true);
                    Constraints constraints = constraintsBuilder.build();
                    Data.Builder dataBuilder = new Data.Builder();
                    // The same action string is used as input value, tag and unique work name, so
                    // cancelling by name matches what is enqueued here.
                    dataBuilder.putString("key_action", "action_scheduled_scan_device");
                    Data data = dataBuilder.build();
                    SettingsStore2 settingsStore22 = scanController.settings;
                    ReportPeriod.ReportPeriodFactory reportPeriodFactory = ReportPeriod.FACTORY;
                    // The period is whole days taken from the frequency setting; a setting mapping
                    // to 7 gives one run per week.
                    long days = ReportPeriod.ReportPeriodFactory.fromSetting(settingsStore22.getInt(ScanSettings.SettingKey.SCAN_FREQUENCY)).days;
                    WorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(ScanSchedulerWorker.class, days, TimeUnit.DAYS);
                    requestBuilder.setConstraints(constraints);
                    WorkRequest.Builder requestBuilder1 = (PeriodicWorkRequest.Builder) requestBuilder;
                    requestBuilder1.setInputData(data);
                    WorkRequest.Builder requestBuilder2 = (PeriodicWorkRequest.Builder) requestBuilder1;
                    requestBuilder2.addTag("action_scheduled_scan_device");
                    WorkRequest workRequest = ((PeriodicWorkRequest.Builder) requestBuilder2).build();
                    PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest) workRequest;
                    WorkManager workManager = WorkManagerImpl.getInstance();
                    if (workManager == null) {
                        throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
                    }
                    // REPLACE swaps out any existing schedule of this name, so a changed frequency
                    // or network type takes effect without leaving a second periodic job.
                    workManager.enqueueUniquePeriodicWork("action_scheduled_scan_device", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
                }
                return;
            }
            synchronized (scanController) {
                WorkManager workManager = WorkManagerImpl.getInstance();
                if (workManager == null) {
                    throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
                }
                workManager.cancelUniqueWork("action_scheduled_scan_device");
            }
        }
    },
    /**
     * Writes its own flag under one key and, whenever the manager is non-null, also sets a second
     * option to true.
     */
    ALLOW_METERED_SCAN((byte) 0) {
        @Override
        final void applyTo(ScanManager scanManager) throws RemoteException {
            if (scanManager != null) {
                scanManager.setOption("ULSETT_a14", this.enabled);
                scanManager.setOption("ULSETT_a3", true);
            }
        }
    };

    /**
     * Starts false on every constant until setEnabled is called.
     */
    protected boolean enabled;

    ScanTrigger() {
    }

    /**
     * The byte argument is ignored; it only selects this constructor, which delegates to the
     * no-argument one.
     */
    ScanTrigger(byte tag) {
        this();
    }

    /**
     * Every constant must supply this; the download and scheduled constants supply empty bodies.
     */
    abstract void applyTo(ScanManager scanManager) throws RemoteException;

    public void applyToDownloads(DownloadsObserver downloadsObserver) {
    }

    public void scheduleScan(ScanController scanController) {
    }

    final void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * The names the scan controller calls: each applies the flag to its target.
     */
    final void setScanManager(ScanManager scanManager) throws RemoteException {
        applyTo(scanManager);
    }

    final void setObserver(DownloadsObserver downloadsObserver) {
        applyToDownloads(downloadsObserver);
    }

    final void trigger(ScanController scanController) {
        scheduleScan(scanController);
    }
}
