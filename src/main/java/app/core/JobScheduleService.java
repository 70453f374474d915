/*
 * Feeds the scan results of an AntivirusScanner into the inherited result MediatorLiveData. start
 * registers observer on getScanResultSource(), and the observer wraps each non-null ScanResult in
 * AsyncResult.SuccessResult and sets it on result through getLiveData. decodeKeyed runs
 * StringCipher.decryptBlock over pairs of chars using four static keys, which initKeys sets in the
 * static initializer before any call. JobFinishRunnable stands apart: run calls jobFinished on its
 * JobInfoSchedulerService with the stored JobParameters.
 */
package app.core;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class JobScheduleService extends ObservableTask {
    // Branch-selection counters, advanced on every call.
    private static int mod;
    private static char thirdKey;
    private static char fourthKey;
    private static char firstKey;
    private static char secondKey;
    private static int counter;
    private final AntivirusScanner antivirusScanner;
    /**
     * Created once in the constructor and reused on every start, so repeated calls register the
     * same observer.
     */
    private final Observer<ScanResult> observer;

    static {
        counter = 1;
        initKeys();
        int next = mod + 121;
        counter = next % 128;
        if (next % 2 == 0) {
            ((JobScheduleService) null).superHashCode();
        }
    }

    @Override
    public final void start(Object parameters) {
        int next = mod + 105;
        counter = next % 128;
        if (next % 2 != 0) {
            ParameterChecks.checkParameterNotNull((Unit) parameters, "parameters");
            decodeKeyed(new char[]{}).intern();
            // MediatorLiveData ignores a source that was already added with the same observer, so
            // a second start does not add a duplicate registration.
            result.addSource(this.antivirusScanner.getScanResultSource(), this.observer);
        } else {
            ParameterChecks.checkParameterNotNull((Unit) parameters, "parameters");
            decodeKeyed(new char[]{}).intern();
            result.addSource(this.antivirusScanner.getScanResultSource(), this.observer);
            int length = ((Object[]) null).length;
        }
    }

    public JobScheduleService(AntivirusScanner antivirusScanner) {
        super();
        ParameterChecks.checkParameterNotNull(antivirusScanner, "antiVirus");
        this.antivirusScanner = antivirusScanner;
        this.observer = new Observer() {
            @Override
            public final void onChanged(Object value) {
                ScanResult scanResult = (ScanResult) value;
                // Null values are skipped, so result keeps its last success value.
                if (scanResult != null) {
                    getLiveData(JobScheduleService.this).setValue(new AsyncResult.SuccessResult<>(scanResult));
                }
            }
        };
    }

    /**
     * Static accessor through which the anonymous observer reaches the instance's result; it also
     * advances the shared counters.
     */
    public static final MediatorLiveData getLiveData(JobScheduleService instance) {
        int next = mod + 121;
        counter = next % 128;
        MediatorLiveData<AsyncResult<ScanResult>> liveData = instance.result;
        next = counter + 59;
        mod = next % 128;
        return liveData;
    }

    // Decodes the input two chars at a time; the first decoded char holds the string length.
    private static String decodeKeyed(char[] encoded) {
        int next = counter + 63;
        mod = next % 128;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];

        // Reads encoded[i + 1] on every step, so the input length must be even or the last pair
        // throws.
        for (int i = 0; i < encoded.length; i += 2) {
            next = mod + 85;
            counter = next % 128;
            pair[0] = encoded[i];
            int second = i + 1;
            pair[1] = encoded[second];
            // decryptBlock works on pair in place with all four keys, and both chars are copied
            // back to their original positions.
            StringCipher.decryptBlock(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[second] = pair[1];
        }

        // The first decoded char gives the length, so a value of 3 yields decoded chars 1 through
        // 3; it must not exceed encoded.length - 1.
        char length = decoded[0];
        String result = new String(decoded, 1, length);
        next = mod + 41;
        counter = next % 128;
        return result;
    }

    static void initKeys() {
        firstKey = '\u5d7b';
        secondKey = '\ufd02';
        thirdKey = '\u38db';
        fourthKey = '\udb17';
    }

    public static final class JobFinishRunnable implements Runnable {
        private JobInfoSchedulerService service;

        private JobParameters parameters;

        /**
         * Leaves service and parameters null, so run would fail if called on an instance made this
         * way.
         */
        private JobFinishRunnable() {
        }

        public JobFinishRunnable(JobInfoSchedulerService service, JobParameters parameters) {
            this.service = service;
            this.parameters = parameters;
        }

        @Override
        public final void run() {
            // The false argument tells the scheduler that the job needs no rescheduling.
            this.service.jobFinished(this.parameters, false);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
