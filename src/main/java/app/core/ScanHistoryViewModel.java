/*
 * Holds the state of a scan history details screen. The constructor maps the active-state LiveData
 * through ActiveStateMapper and merges opened jobs (jobResults) and the infection list into
 * currentJob. It does this through HistoryObserver and InfectionsObserver, counts infection-list
 * changes in changeCount, then starts both observe use cases. removeAllInfections runs when the
 * screen calls it or when a value is posted to permissionGranted; it tracks an analytics event and
 * passes the current job's infections to the inherited removeFiles. The forever-observers on
 * permissionGranted and navigation are registered in the constructor and removed in onCleared.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import java.util.List;
import kotlin.Unit;
import androidx.lifecycle.Observer;

public final class ScanHistoryViewModel extends InfectedFilesDeleteViewModel {

    private static int[] decKeys = null;
    // Counters that drive the obfuscated branch flow
    private static int branchSeed;
    private static int branchCounter;
    /**
     * Read by InfectionsObserver: while false, changes to the infection list leave currentJob
     * untouched.
     */
    boolean isActive;
    final NavigateAction navigateManuallyUseCase;
    final AnalyticsTracker tracking;
    final LiveData<Boolean> active;
    /**
     * Has two sources added in the constructor; the last one to emit decides the value.
     */
    final MediatorLiveData<ScanHistoryData.ScanHistoryJob> currentJob;
    final MutableLiveData<AsyncResult<ScanHistoryData.ScanHistoryJob>> jobResults;
    /**
     * Holds no value until the first infection-list emission sets it to 1.
     */
    final MediatorLiveData<Integer> changeCount;
    /** The job the details screen shows; the same LiveData as currentJob. */
    final MediatorLiveData<ScanHistoryData.ScanHistoryJob> scanJob;
    /** Counts changes of the infection list; the same LiveData as changeCount. */
    final MediatorLiveData<Integer> infectionsChanged;
    /** Where the screen puts the job it opened; the same LiveData as jobResults. */
    final MutableLiveData<AsyncResult<ScanHistoryData.ScanHistoryJob>> jobSelection;
    /** Whether "remove all" can be used: the shown job has infections. */
    final LiveData<Boolean> removeAllEnabled;
    /** Set once the storage permission was granted: the pending "remove all" runs then. */
    final MutableLiveData<Unit> permissionGranted;
    /**
     * Kept in a field so onCleared can remove the exact instance that was registered.
     */
    private final Observer<Unit> permissionObserver;
    /** The same tracker as tracking. */
    final AnalyticsTracker analytics;
    /** Where the screen asks to go; each value is navigated to at once. */
    final MutableLiveData<NavigationParams> navigation = new MutableLiveData<>();
    private final Observer<NavigationParams> navigationObserver;

    static {
        branchCounter = 1;
        initCipherKeys();
        // Steps the shared counter once the key table exists.
        int step = branchSeed + 59;
        branchCounter = step % 128;
    }

    public ScanHistoryViewModel(NavigateAction navigateManuallyUseCase, ScanHistoryTask observeAllInfectionsUseCase,
                                ScanStateRequest observeAVActiveUseCase, RemoveInfectedFilesUseCase removeInfectedFilesUseCase,
                                ScanViewModel requestDeletePermissionUseCase, AnalyticsTracker tracking)
    {
        super(removeInfectedFilesUseCase, requestDeletePermissionUseCase);
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.tracking = tracking;
        active = LiveDataTransformationsKt.map(observeAVActiveUseCase.liveData, ActiveStateMapper.INSTANCE);
        currentJob = new MediatorLiveData<>();
        jobResults = new MutableLiveData<>();
        changeCount = new MediatorLiveData<>();
        scanJob = currentJob;
        infectionsChanged = changeCount;
        jobSelection = jobResults;
        // A null job or an empty infection list maps to false.
        removeAllEnabled = LiveDataTransformationsKt.map(currentJob, job -> job != null && !job.getInfections().isEmpty());
        permissionGranted = new MutableLiveData<>();
        // Every posted value triggers a removal, including the same Unit posted again.
        permissionObserver = granted -> removeAllInfections();
        // A view model has no lifecycle owner, so observeForever is used and must be undone in
        // onCleared.
        permissionGranted.observeForever(permissionObserver);
        analytics = tracking;
        navigationObserver = params -> navigateManuallyUseCase.navigate(params);
        navigation.observeForever(navigationObserver);

        // Jobs opened by the screen reach currentJob through this source.
        currentJob.addSource(jobResults, new HistoryObserver(this));
        // While isActive is set, each infection-list result can replace a job opened through
        // jobSelection.
        currentJob.addSource(observeAllInfectionsUseCase.liveData, new InfectionsObserver(this));
        // Counts every change of the infection list
        changeCount.addSource(observeAllInfectionsUseCase.liveData, new Observer() {

            @Override
            public final void onChanged(Object value)
            {
                Object changeCountValue = changeCount.getValue();
                Integer count = (Integer) (changeCountValue == null ? null : changeCountValue);
                if (count == null)
                    count = 0;

                // The counter ignores the emitted list, so three emissions give 1, 2, 3 no matter
                // what they contain.
                int new_value = count.intValue() + 1;
                changeCount.setValue(new_value);
            }
        });
        // Started only after every source and observer above is in place.
        observeAVActiveUseCase.execute(Unit.INSTANCE);
        observeAllInfectionsUseCase.execute(Unit.INSTANCE);

    }

    public final void removeAllInfections(){
        int step = branchCounter + 29;
        branchSeed = step % 128;

        // The event is tracked even when no job is shown.
        tracking.trackEvent("av_scan_history_details_view", "av_infection_detail_remove_all_action", null, null, false);
        Object value = currentJob.getValue();
        if (value != null) {
            step = branchSeed + 89;
            branchCounter = step % 128;
        } else {
            value = null;
            step = branchCounter + 1;
            branchSeed = step % 128;
        }

        ScanHistoryData.ScanHistoryJob job = (ScanHistoryData.ScanHistoryJob) value;
        // With no current job nothing is removed.
        if (job != null) {
            step = branchSeed + 103;
            branchCounter = step % 128;
            boolean even = step % 2 == 0;
            removeInfections(job.getInfections());
            if (even) {
                int unreachable = 62 / 0;
            }
        }
    }

    /**
     * Delegates to the inherited removeFiles with the list as given.
     */
    final void removeInfections(List<InfectedFile> infections) {
        removeFiles(infections);
    }

    @Override
    protected void onCleared() {
        // observeForever registrations outlive the view model unless removed, so both are dropped
        // before the parent cleans up.
        permissionGranted.removeObserver(permissionObserver);
        navigation.removeObserver(navigationObserver);
        super.onCleared();
    }

    /**
     * Delegates to buildString with the same arguments.
     */
    static String decodeString(int length, final int[] betterKeys) {
        return buildString(length, betterKeys);
    }

    // Decodes an encoded string of the given length
    static String buildString(int length, final int[] betterKeys){
        if (betterKeys.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = branchSeed + 1;
        branchCounter = next % 128;
        // Each int holds two chars, high 16 bits first, so two ints form one four-char block that
        // CharBlockCipher.process transforms in place.
        char[] block = new char[4];
        char[] chars;
        int[] keys;
        // The counter parity picks the buffer size, either betterKeys.length or twice that.
        if (next % 2 == 0) {
            chars = new char[betterKeys.length - 0];
            // process works on a copy, so whatever it does to keys leaves decKeys as it is.
            keys = decKeys.clone();
        } else {
            chars = new char[betterKeys.length << 1];
            keys = decKeys.clone();
        }
        int i = 0;
        while (i < betterKeys.length)
        {
            int step = branchSeed + 107;
            branchCounter = step % 128;
            block[0] = ((char)(betterKeys[i] >> 16));
            block[1] = ((char)betterKeys[i]);
            block[2] = ((char)(betterKeys[(i + 1)] >> 16));
            block[3] = ((char)betterKeys[(i + 1)]);
            CharBlockCipher.process(block, keys, false);
            // Int pair i, i+1 fills chars 2i..2i+3; for example i = 2 writes chars 4 to 7.
            int j = i << 1;
            chars[j] = block[0];
            chars[(j + 1)] = block[1];
            chars[(j + 2)] = block[2];
            chars[(j + 3)] = block[3];
            i += 2;
        }
        // Only the first length chars are returned, dropping any padding from the last block.
        return new String(chars, 0, length);
    }

    /**
     * Called from the static block, so decKeys exists before any buildString call.
     */
    static void initCipherKeys() {
        decKeys = new int[] {
        };
    }
}
