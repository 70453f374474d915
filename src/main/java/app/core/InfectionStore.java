package app.core;

import android.database.Cursor;

import com.telteno.ufo.Infection;

/**
 * Persistence contract for scan tasks, infections, events and status records, addressed by string
 * key or by numeric id.
 */
public interface InfectionStore {
    void addScanTask(ScanTask task);
    void addTask(BackgroundTask task);
    long insertInfection(Infection infection, long scanId);
    long insertEvent(int eventType, String eventName, boolean active, boolean enabled);
    int setFlag(long id, boolean flag);
    void updateStatus(String key, int status);
    boolean exists(long id);
    int getStatus(String key);
    int deleteByKey(String key);
    Cursor query(String key);
    int countFor(String key);
    java.util.List<String> listAll();
    Cursor queryAll(java.util.List<String> keys);
    void insert(String id, String name, String message, long timestamp, boolean verified, boolean success, boolean pending, boolean critical);
    void delete(long id);
}
