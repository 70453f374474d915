/*
 * Serializes one telemetry report into a JSON body, together with device, SDK and app info and the
 * current setting flags, and uploads it through the registered upload executor. The call blocks up
 * to four minutes for the upload result. It returns true only when that result is the integer 0. A
 * missing executor, a JSON error, a failed or timed-out upload, or an interrupt all yield false.
 */
package app.core;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TelemetryReporter {

    private final Context context;

    public TelemetryReporter(Context context) {
        this.context = context;
    }

    public final boolean send(PackageMonitor.TelemetryReport report) {
        try {
            Context context = this.context;
            JSONObject body = new JSONObject();
            body.put("type", "ul-telemetry-v5");
            body.put("uuid", report.uuid.toString());
            // Timestamps are written as "yyyy-MM-dd HH:mm:ss" in UTC with the US locale, so the
            // output does not depend on the device's time zone or language. A report with no end
            // time simply omits end_time.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            body.put("start_time", format.format(report.startTime));
            if(report.endTime != null)
                body.put("end_time", format.format(report.endTime));
            body.put("client_os", UltralightDeviceInfo.androidInfo());
            body.put("component", UltralightDeviceInfo.sdkInfo());
            body.put("fs_product", UltralightDeviceInfo.appInfo(context));

            UltralightSettings settings = UltralightSettings.getInstance();
            JSONObject preferences = new JSONObject();
            // Each boolean setting is sent as 1 or 0 rather than true or false. For example, an
            // enabled "ULSETT_a3" becomes "allow_mobile_data": 1.
            preferences.put("allow_mobile_data", settings.getBoolean("ULSETT_a3") ? 1 : 0);
            preferences.put("on_install_scan", settings.getBoolean("ULSETT_a1") ? 1 : 0);
            JSONObject privacy = new JSONObject();
            privacy.put("qos_component_telemetry", settings.getBoolean("ULSETT_a5") ? 1 : 0);
            privacy.put("qos_service_telemetry", settings.getBoolean("ULSETT_a6") ? 1 : 0);
            privacy.put("crash_trace", settings.getBoolean("ULSETT_a7") ? 1 : 0);
            privacy.put("crash_dump", settings.getBoolean("ULSETT_a8") ? 1 : 0);
            privacy.put("metadata", settings.getBoolean("ULSETT_a9") ? 1 : 0);
            privacy.put("application_files", settings.getBoolean("ULSETT_a10") ? 1 : 0);
            privacy.put("data_files", settings.getBoolean("ULSETT_a16") ? 1 : 0);
            privacy.put("3rd_party_hash_lookup", settings.getBoolean("ULSETT_a17") ? 1 : 0);
            privacy.put("3rd_party_cloud_upload", settings.getBoolean("ULSETT_a18") ? 1 : 0);
            preferences.put("privacy_flags", privacy);
            body.put("preferences", preferences);
            body.put("test_call", settings.getBoolean("ULSETT_a4") ? 1 : 0);

            // Scan counts and infection counts are copied from the report unchanged, and each
            // nested record supplies its own JSON through toJson.
            body.put("scanned_files_on_install", report.scannedOnInstall);
            body.put("scanned_files_on_idle", report.scannedOnIdle);
            body.put("scanned_files_on_memcard_insert", report.scannedOnMemcardInsert);
            body.put("scanned_files_on_apicall", report.scannedOnApiCall);
            body.put("scanned_files_on_reboot", report.scannedOnReboot);
            JSONObject infections = new JSONObject();
            infections.put("malware", report.malware);
            infections.put("pua", report.emptyInfections);
            body.put("infections", infections);
            body.put("scan_verdicts", report.scanVerdicts.toJson());

            body.put("lorsp_frs", report.lorsp.toJson());
            body.put("karma_sdk", report.karmaSdk.toJson());
            body.put("scanbox", report.scanbox.toJson());
            body.put("mind", report.mind.toJson());
            body.put("doorman", report.doorman.toJson());
            JSONObject idleScan = new JSONObject();
            idleScan.put("interval_hist", report.idleScan.toJson());
            idleScan.put("wait_hist", report.waitHist.toJson());
            body.put("idle_scan", idleScan);

            // With no executor registered, nothing is sent and the method reports failure.
            UploadExecutor executor = UploadRegistry.getExecutor();
            if(executor == null)
                return false;
            Future<?> code = executor.submit(new ReportRequest(body));
            // get blocks for at most four minutes. The result must be an Integer; any other type
            // throws ClassCastException, which is not caught here.
            if(((Integer) code.get(4L, TimeUnit.MINUTES)).intValue() == 0)
                return true;
        } catch(JSONException e) {
        } catch(InterruptedException e1) {
            // Restores the interrupt flag that get cleared, so callers can still see the
            // interrupt, then falls through to return false.
            Thread.currentThread().interrupt();
        } catch(ExecutionException e2) {
        } catch(TimeoutException e3) { }
        return false;
    }

}
