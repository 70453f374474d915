/*
 * Keeps one process-wide telemetry report that scans are added to, gated by the "ULSETT_a5"
 * setting it listens to. A send runs in two steps. First, beginReport hands over the current
 * report and starts a fresh one. Then finish clears the in-progress flag and saves. While a send
 * is in progress, new scans go into the fresh report without being saved. All state changes are
 * synchronized on the instance.
 */
package app.core;

import android.content.Context;

import java.util.Date;

public class TelemetryManager
implements
    UltralightSettings.SettingListener
{
    private static TelemetryManager instance = null;

    public PackageMonitor.TelemetryReport report;
    public boolean enabled;
    public boolean inProgress = false;

    public static TelemetryManager getInstance(Context context) {
        synchronized(TelemetryManager.class) {
            if(instance == null)
                instance = new TelemetryManager(context);
            return instance;
        }
    }

    private TelemetryManager(Context context) {
        UltralightSettings settings = UltralightSettings.getInstance();
        settings.addListener("ULSETT_a5", this);
        enabled = settings.getBoolean("ULSETT_a5");
        // The file with this name is removed every time the singleton is built.
        context.deleteFile("ultralight_telemetry.dat");
        if(enabled)
            report = PackageMonitor.TelemetryReport.create();
    }

    public final PackageMonitor.TelemetryReport beginReport() {
        synchronized(this) {
            // Only one report can be handed out at a time. A second call before finish gets null,
            // and so does any call while disabled.
            if(inProgress)
                return null;
            PackageMonitor.TelemetryReport _report = null;
            if(enabled) {
                inProgress = true;
                _report = report;

                _report.endTime = new Date();
                // The replacement keeps the uuid and starts where the handed-out report ended, so
                // successive reports cover adjacent periods.
                report = new PackageMonitor.TelemetryReport(_report.uuid, _report.endTime);
            }
            return _report;
        }
    }

    public final void addScan(ScanRecord scan) {
        synchronized(this) {
            if(enabled) {
                report.addScan(scan);
                if(! inProgress)
                    report.save();
            }
        }
    }

    public final void finish(boolean success) {
        synchronized(this) {
            if(! inProgress)
                return;
            inProgress = false;
            if(enabled) {
                // On failure, the current report is merged with one from TelemetryReport.create()
                // before saving.
                if(! success) {
                    PackageMonitor.TelemetryReport next = PackageMonitor.TelemetryReport.create();
                    report.merge(next);
                }
                report.save();
            }
        }
    }

    @Override
    public final void onSettingChanged(String name, Object value) {
        if("ULSETT_a5".equals(name)) {
            // A value that is not a Boolean throws ClassCastException here.
            boolean _enabled = (Boolean) value;
            synchronized(this) {
                if(! _enabled) {
                    report = null;
                    UltralightSettings.getInstance().putString("ULSETT_z28", "");
                } else
                    report = PackageMonitor.TelemetryReport.create();
                enabled = _enabled;
            }
        }
    }

}
