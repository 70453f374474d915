package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the antivirus keeps between runs: the infected files found and not yet removed, the scan
 * history, the time of the last scan and the virus database's status codes.
 */
public final class ScanStateStore {
    private static final String PREFERENCES = "antivirus_scan_state";
    private static final String KEY_INFECTED_FILES = "infected_files";
    private static final String KEY_HISTORY = "scan_history";
    private static final String KEY_LAST_SCAN = "last_scan_time";
    private static final String KEY_LAST_RESULT = "last_scan_result";
    /** The number of finished scans the history keeps. */
    private static final int HISTORY_SIZE = 20;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public ScanStateStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public final synchronized List<InfectedFile> getInfectedFiles() {
        String json = this.preferences.getString(KEY_INFECTED_FILES, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<InfectedFile> files = this.gson.fromJson(json, new TypeToken<ArrayList<InfectedFile>>() { }.getType());
        return files != null ? files : new ArrayList<>();
    }

    public final synchronized void setInfectedFiles(List<InfectedFile> files) {
        this.preferences.edit().putString(KEY_INFECTED_FILES, this.gson.toJson(new ArrayList<>(files))).apply();
    }

    public final synchronized ScanHistoryData getHistory() {
        String json = this.preferences.getString(KEY_HISTORY, null);
        ScanHistoryData history = json == null ? null : this.gson.fromJson(json, ScanHistoryData.class);
        return history != null ? history : new ScanHistoryData(new ArrayList<>());
    }

    /**
     * Puts the job last in the history, which runs from the oldest job (the history screen shows it
     * reversed); the oldest jobs beyond the history size drop out.
     */
    public final synchronized void addHistoryJob(ScanHistoryData.ScanHistoryJob job) {
        List<ScanHistoryData.ScanHistoryJob> jobs = new ArrayList<>(getHistory().getScanHistoryData());
        jobs.add(job);
        while (jobs.size() > HISTORY_SIZE) {
            jobs.remove(0);
        }
        this.preferences.edit().putString(KEY_HISTORY, this.gson.toJson(new ScanHistoryData(jobs))).apply();
    }

    public final synchronized void clearHistory() {
        this.preferences.edit().remove(KEY_HISTORY).apply();
    }

    /** The time the last scan finished, or null before the first scan. */
    public final synchronized Date getLastScanTime() {
        long time = this.preferences.getLong(KEY_LAST_SCAN, 0L);
        return time == 0L ? null : new Date(time);
    }

    public final synchronized void setLastScanTime(Date time) {
        this.preferences.edit().putLong(KEY_LAST_SCAN, time.getTime()).apply();
    }

    /** The result code the scan service gave the last finished scan; 0 when it succeeded. */
    public final synchronized int getLastResult() {
        return this.preferences.getInt(KEY_LAST_RESULT, 0);
    }

    public final synchronized void setLastResult(int code) {
        this.preferences.edit().putInt(KEY_LAST_RESULT, code).apply();
    }
}
