/*
 * Holds one snapshot of a malware scan's progress: job type, state, file being checked, file and
 * app counts, start time, the infections found, a progress percentage, and whether the scan is an
 * update or was started by the user. The constructor stores its eleven arguments, copies them
 * again under alias names, and derives hasFindings and count from them. The four PUA helpers each
 * filter the stored infection list on isPua and then count or test what is left. equals, hashCode
 * and toString cover only the eleven constructor values.
 */
package app.core;

import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.core.eex;

public final class ScanningStateData {
    public final FsmsScanJobType scanJobType;
    public final ScanStatus scanState;
    public final String currentScanningFile;
    public final int totalFileCount;
    public final int scannedFilesCount;
    public final int scannedAppsCount;
    /**
     * Set from the constructor's currentTimeMillis argument; only equals, hashCode and toString
     * read it.
     */
    private final long scanningStartedTime;
    public final List<InfectedFile> infections;
    public final float progressPercentage;
    public final boolean isUpdate;
    public final boolean isUserInitiated;
    /** The same as scanState. */
    public final ScanStatus state;
    /** The same as scanJobType. */
    public final FsmsScanJobType jobType;
    /** The same list as infections. */
    public final List<InfectedFile> results;
    /** Whether the scan found anything, PUAs included. */
    public final boolean hasFindings;
    /** Files and apps checked so far. */
    public final int count;
    /** An update's scan, which tells the user nothing when clean. */
    public final boolean silent;
    /** Files checked so far, which ScanController3 hands on as ScanStatusInfo.filesScanned. */
    public final int scannedCount;
    /** Apps checked so far, which ScanController3 hands on as ScanStatusInfo.appsScanned. */
    public final int threatCount;
    /** Files the scan has found to check; progress is known once there are any. */
    public final int progressSteps;
    /** The same as progressPercentage. */
    public final float progress;
    /** The same as scanState. */
    public final ScanStatus status;

    /**
     * Three arguments are handed to eex.IconCompatParcelizer, each with its field name, before any
     * field is assigned.
     */
    public ScanningStateData(FsmsScanJobType fsmsScanJobType, ScanStatus state, String currentScanningFile, int totalFileCount, int scannedFilesCount, int scannedAppsCount, long currentTimeMillis, List<InfectedFile> infections, float progressPercentage, boolean isUpdate, boolean isUserInitiated) {
        eex.IconCompatParcelizer(fsmsScanJobType, "scanJobType");
        eex.IconCompatParcelizer(state, "scanState");
        eex.IconCompatParcelizer(infections, "infections");
        this.scanJobType = fsmsScanJobType;
        this.scanState = state;
        this.currentScanningFile = currentScanningFile;
        this.totalFileCount = totalFileCount;
        this.scannedFilesCount = scannedFilesCount;
        this.scannedAppsCount = scannedAppsCount;
        this.scanningStartedTime = currentTimeMillis;
        // Stored as passed, not copied, and results refers to the same list. Later changes to it
        // therefore show up in the PUA helpers and equals, while hasFindings keeps the value from
        // construction.
        this.infections = infections;
        this.progressPercentage = progressPercentage;
        this.isUpdate = isUpdate;
        this.isUserInitiated = isUserInitiated;
        this.state = state;
        this.jobType = fsmsScanJobType;
        this.results = infections;
        // Calls isEmpty on infections, so a null list fails here.
        this.hasFindings = !infections.isEmpty();
        // Example: 120 files and 30 apps give a count of 150.
        this.count = scannedFilesCount + scannedAppsCount;
        this.silent = isUpdate;
        this.scannedCount = scannedFilesCount;
        this.threatCount = scannedAppsCount;
        this.progressSteps = totalFileCount;
        this.progress = progressPercentage;
        this.status = state;
    }

    /**
     * Counts infections whose isPua is false. Example: three infections, one of them a PUA, give 2
     * here and 1 from countPuaInfections, and the two always add up to the list size.
     */
    public final int countNonPuaInfections() {
        Iterable files = this.infections;
        Collection filtered = new ArrayList();
        for (Object file : files) {
            if (!((InfectedFile) file).isPua()) {
                filtered.add(file);
            }
        }
        return ((List) filtered).size();
    }

    /**
     * Counts infections whose isPua is true; an empty list gives 0.
     */
    public final int countPuaInfections() {
        Iterable files = this.infections;
        Collection filtered = new ArrayList();
        for (Object file : files) {
            if (((InfectedFile) file).isPua()) {
                filtered.add(file);
            }
        }
        return ((List) filtered).size();
    }

    /**
     * True when at least one infection has isPua false; an empty list gives false.
     */
    public final boolean hasNonPuaInfections() {
        boolean hasAny;
        Iterable files = this.infections;
        Collection filtered = new ArrayList();
        for (Object file : files) {
            if (!((InfectedFile) file).isPua()) {
                filtered.add(file);
            }
        }
        if (!((List) filtered).isEmpty()) {
            hasAny = true;
        } else {
            hasAny = false;
        }
        return hasAny;
    }

    /**
     * True when at least one infection is a PUA; an empty list gives false, like
     * hasNonPuaInfections.
     */
    public final boolean hasPuaInfections() {
        boolean hasAny;
        Iterable files = this.infections;
        Collection filtered = new ArrayList();
        for (Object file : files) {
            if (((InfectedFile) file).isPua()) {
                filtered.add(file);
            }
        }
        if (!((List) filtered).isEmpty()) {
            hasAny = true;
        } else {
            hasAny = false;
        }
        return hasAny;
    }

    @Override
    public final int hashCode() {
        int result;
        int scanStateHash;
        int fileHash;
        int hashCode;
        FsmsScanJobType fsmsScanJobType = this.scanJobType;
        // Uses a 31-multiplier hash over the eleven constructor values in order; null references
        // add 0.
        int hashCode3 = (fsmsScanJobType != null ? fsmsScanJobType.hashCode() : 0) * 31;
        ScanStatus scanStatus = this.scanState;
        if (scanStatus != null) {
            scanStateHash = scanStatus.hashCode();
        } else {
            scanStateHash = 0;
        }
        int result2 = (hashCode3 + scanStateHash) * 31;
        String file = this.currentScanningFile;
        if (file != null) {
            fileHash = file.hashCode();
        } else {
            fileHash = 0;
        }
        int result3 = (((((((result2 + fileHash) * 31) + this.totalFileCount) * 31) + this.scannedFilesCount) * 31) + this.scannedAppsCount) * 31;
        long startedTime = this.scanningStartedTime;
        // The long start time is folded into an int by XOR of its upper and lower halves, the same
        // result as Long.hashCode.
        int result4 = (result3 + ((int) (startedTime ^ (startedTime >>> 32)))) * 31;
        List<InfectedFile> list = this.infections;
        if (list != null) {
            hashCode = list.hashCode();
        } else {
            hashCode = 0;
        }
        int result5 = ((result4 + hashCode) * 31) + Float.floatToIntBits(this.progressPercentage);
        boolean update = this.isUpdate;
        if (update) {
            update = true;
        }
        // Each boolean adds 1 or 0, and isUserInitiated is added last without a further multiply.
        int result6 = (result5 + (update ? 1 : 0)) * 31;
        boolean userInitiated = this.isUserInitiated;
        if (userInitiated) {
            result = 1;
        } else {
            result = userInitiated ? 1 : 0;
        }
        return result6 + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScanningStateData) {
                ScanningStateData that = (ScanningStateData) obj;
                // Compares the eleven constructor values, the private start time included, so two
                // snapshots with equal counts but different start times are unequal. The float is
                // compared with Float.compare.
                if (eex.MediaBrowserCompat$CustomActionResultReceiver(this.scanJobType, that.scanJobType) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.scanState, that.scanState) && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.currentScanningFile, (Object) that.currentScanningFile) && this.totalFileCount == that.totalFileCount && this.scannedFilesCount == that.scannedFilesCount && this.scannedAppsCount == that.scannedAppsCount && this.scanningStartedTime == that.scanningStartedTime && eex.MediaBrowserCompat$CustomActionResultReceiver(this.infections, that.infections) && Float.compare(this.progressPercentage, that.progressPercentage) == 0 && this.isUpdate == that.isUpdate && this.isUserInitiated == that.isUserInitiated) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Lists the constructor values, the private start time included, and leaves out the alias
        // fields.
        return "ScanningStateData(scanJobType=" + this.scanJobType + ", scanState=" + this.scanState + ", currentScanningFile=" + this.currentScanningFile + ", totalFileCount=" + this.totalFileCount + ", scannedFilesCount=" + this.scannedFilesCount + ", scannedAppsCount=" + this.scannedAppsCount + ", scanningStartedTime=" + this.scanningStartedTime + ", infections=" + this.infections + ", progressPercentage=" + this.progressPercentage + ", isUpdate=" + this.isUpdate + ", isUserInitiated=" + this.isUserInitiated + ")";
    }
}
