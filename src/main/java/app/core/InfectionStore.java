/*
 * Declares persistence for scan tasks, detected infections, events, file statuses and an inventory
 * of installed packages. It also adds default methods that map the names callers use onto those
 * operations. Each default forwards its arguments unchanged and returns the target's result, so an
 * implementation supplies only the abstract methods.
 */
package app.core;

import android.database.Cursor;

import com.telteno.ufo.Infection;

public interface InfectionStore {
    void updateTask(ScanTask task);
    void saveTask(BackgroundTask task);
    long saveInfection(Infection infection, long scanId);
    long insertEvent(int eventType, String eventName, boolean active, boolean enabled);
    int setFlag(long id, boolean flag);
    void setStatus(String key, int status);
    boolean isFlagged(long id);
    int markAllSeen(String key);
    int markSeenByName(String key);
    Cursor queryBySource(String key);
    int markSeenByPackage(String key);
    java.util.List<String> unseenIds();
    Cursor queryExcluding(java.util.List<String> keys);
    void record(String id, String name, String message, long timestamp, boolean verified, boolean success, boolean pending, boolean critical);
    /**
     * finish passes its inventory start timestamp here, and rows recorded before it are dropped.
     */
    void removeOlderThan(long id);

    /**
     * The names the task workers, the event dispatcher and the media cleaner call.
     */
    default void report(BackgroundTask task) {
        saveTask(task);
    }

    /**
     * Does the same as report; both just save the task.
     */
    default void markTask(BackgroundTask task) {
        saveTask(task);
    }

    default void setFileStatus(String path, int status) {
        setStatus(path, status);
    }

    default long record(Infection infection, long scanId) {
        return saveInfection(infection, scanId);
    }

    default boolean isRegistered(long id) {
        return isFlagged(id);
    }

    default Cursor queryRows(java.util.List<String> keys) {
        return queryExcluding(keys);
    }

    default Cursor queryRow(String path) {
        return queryBySource(path);
    }

    default int removePackage(String name) {
        // The remove-named defaults forward to the markSeen operations; they issue no delete of
        // their own.
        return markSeenByPackage(name);
    }

    default int removeTree(String path) {
        return markAllSeen(path);
    }

    default int removePath(String path) {
        return markSeenByName(path);
    }

    /**
     * The names PackageScanThread calls: one installed package of the inventory, and the end of
     * an inventory started at timestamp (rows it did not touch are dropped).
     */
    default void recordPackage(String packageName, String path, String label, long lastModified, boolean onSdcard,
            boolean hasInstaller, boolean system, boolean hasLauncherIcon) {
        // Arguments are passed in order, so label becomes message, lastModified becomes timestamp,
        // and the four flags map to verified, success, pending and critical.
        record(packageName, path, label, lastModified, onSdcard, hasInstaller, system, hasLauncherIcon);
    }

    default void finish(long timestamp) {
        removeOlderThan(timestamp);
    }
}
