package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import kotlin.Unit;
import androidx.lifecycle.Observer;

public final class ScanHistoryViewModel extends InfectedFilesDeleteViewModel {

    private static int[] decKeys = null;
    // Counters that drive the obfuscated branch flow
    private static int branchSeed;
    private static int branchCounter;
    boolean isActive;
    final NavigateAction navigateManuallyUseCase;
    final AnalyticsTracker tracking;
    final LiveData<Boolean> active;
    final MediatorLiveData<ScanHistoryData.ScanHistoryJob> currentJob;
    final MutableLiveData<AsyncResult<ScanHistoryData.ScanHistoryJob>> jobResults;
    final MediatorLiveData<Integer> changeCount;

    static {
        branchCounter = 1;
        initCipherKeys();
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
        active = LiveDataExtensions.map(observeAVActiveUseCase.liveData, ActiveStateMapper.INSTANCE);
        currentJob = new MediatorLiveData<>();
        jobResults = new MutableLiveData<>();
        changeCount = new MediatorLiveData<>();

        currentJob.addSource(jobResults, new HistoryObserver(this));
        currentJob.addSource(observeAllInfectionsUseCase.liveData, new InfectionsObserver(this));
        // Counts every change of the infection list
        changeCount.addSource(observeAllInfectionsUseCase.liveData, new Observer() {

            @Override
            public final void onChanged(Object value)
            {
                Object changeCountValue = changeCount.MediaBrowserCompat$CustomActionResultReceiver;
                Integer count = (Integer) (changeCountValue == null ? null : changeCountValue);
                if (count == null)
                    count = 0;

                int new_value = count.intValue() + 1;
                changeCount.MediaBrowserCompat$CustomActionResultReceiver(new_value);
            }
        });
        observeAVActiveUseCase.execute(Unit.INSTANCE);
        observeAllInfectionsUseCase.execute(Unit.INSTANCE);

    }

    public final void removeAllInfections(){
        int step = branchCounter + 29;
        branchSeed = step % 128;

        tracking.trackEvent("av_scan_history_details_view", "av_infection_detail_remove_all_action", null, null, false);
        Object value = currentJob.MediaBrowserCompat$CustomActionResultReceiver;
        if (value != null) {
            step = branchSeed + 89;
            branchCounter = step % 128;
        } else {
            value = null;
            step = branchCounter + 1;
            branchSeed = step % 128;
        }

        ScanHistoryData.ScanHistoryJob job = (ScanHistoryData.ScanHistoryJob) value;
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

    // Decodes an encoded string of the given length
    static String buildString(int length, final int[] betterKeys){
        int next = branchSeed + 1;
        branchCounter = next % 128;
        char[] block = new char[4];
        char[] chars;
        int[] keys;
        if (next % 2 == 0) {
            chars = new char[betterKeys.length - 0];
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
            int j = i << 1;
            chars[j] = block[0];
            chars[(j + 1)] = block[1];
            chars[(j + 2)] = block[2];
            chars[(j + 3)] = block[3];
            i += 2;
        }
        return new String(chars, 0, length);
    }

    static void initCipherKeys() {
        decKeys = new int[] {
        };
    }
}
