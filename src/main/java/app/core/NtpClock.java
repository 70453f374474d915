/*
 * Keeps an NTP-corrected time anchored to the elapsed-realtime clock. requestNtpTime enqueues a
 * unique WorkManager job that runs SntpClient and watches its WorkInfo under this object's
 * lifecycle, which the constructor marks STARTED. On success, applyNtpTime pairs the NTP time with
 * the elapsed-realtime tick it belongs to, recomputes offsetMillis and persists the converted real
 * time. currentDate extrapolates from that pair; before any result exists, it uses offsetMillis
 * seeded from the stored value. ntpDate and lastElapsedRealtime are read and written under the
 * instance monitor.
 */
package app.core;

import androidx.work.Constraints;
import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkRequest;
import androidx.work.WorkManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.work.WorkInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Data;
import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.os.SystemClock;

import androidx.work.impl.WorkManagerImpl;

import com.telteno.ucf.services.fclock.SntpClient;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import androidx.lifecycle.Observer;

public final class NtpClock implements LifecycleOwner {
    /**
     * NTP time as of lastElapsedRealtime; null until a result is accepted, or after one is
     * rejected.
     */
    private Date ntpDate;
    final TimeOffsetStore offsetStore;
    /**
     * When false, isNtpSynced is always true and currentDate returns the system time.
     */
    private final boolean isTimeServiceProvider;
    private final String ntpServer; // the build's ntp_server setting, if it has one
    /**
     * The elapsedRealtime tick at which ntpDate was valid.
     */
    private long lastElapsedRealtime;
    private LifecycleRegistry lifecycleRegistry;
    /**
     * Added to elapsedRealtime to give the current time; package-private because
     * ClockProvider.saveOffset reads it.
     */
    long offsetMillis;

    /**
     * Static so that the anonymous observer can pass in the captured clock; all of its work runs
     * while holding that clock's monitor.
     */
    static void applyNtpTime(NtpClock ntpClock, long requestTicks, long ntpTime) {
        synchronized (ntpClock) {
            ntpClock.lastElapsedRealtime = requestTicks;
            long systemStartupTimeInRealtime = ntpClock.lastElapsedRealtime;
            // Time elapsed since the request is added to the NTP time, e.g. requestTicks 4_000,
            // now 6_500 and ntpTime 100_000 give 102_500.
            long uptimeMillis = SystemClock.elapsedRealtime() - systemStartupTimeInRealtime;
            Date date = new Date(uptimeMillis + ntpTime);
            // Reject NTP results that are implausibly old
            if (date.before(new Date(1483221600000L))) {
                // Also discards any earlier accepted result, so isNtpSynced turns false after a
                // rejected one.
                ntpClock.ntpDate = null;
            } else {
                ntpClock.ntpDate = date;
                // ntpDate is already set, so timeOffset takes its synced branch and ignores the
                // argument: with the numbers above, 102_500 - 6_500 gives 96_000.
                ntpClock.offsetMillis = ntpClock.timeOffset(0L);
                // Same computation ClockProvider.saveOffset stores, written here right after each
                // accepted result.
                long offset = ntpClock.offsetMillis + SystemClock.elapsedRealtime();
                long currentTimeMillis = DateTimeUtils.toRealTime(offset);
                ntpClock.offsetStore.put(TimeOffsetStore.TimeOffsetKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME,
                        currentTimeMillis);
            }
        }
    }

    public NtpClock(Context context, Boolean _isTimeServiceProvider) {
        this.lastElapsedRealtime = 0L;
        this.ntpDate = null;
        this.isTimeServiceProvider = _isTimeServiceProvider.booleanValue();
        // An empty server setting is replaced by a fallback host when a request is built.
        this.ntpServer = new SafeAvenueConfig(context).getNtpServer();
        this.offsetStore = new TimeOffsetStore(context);
        long stored = this.offsetStore.getLong(TimeOffsetStore.TimeOffsetKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME);
        // ntpDate is still null, so a provider clock takes the unsynced branch: stored 2_000, wall
        // 50_000 and elapsed 8_000 give 44_000. A non-provider clock reports synced and ignores
        // the stored value.
        this.offsetMillis = timeOffset(stored);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // LiveData delivers updates only to owners that are at least STARTED; this state is never
        // changed afterwards, so the observer in requestNtpTime stays registered.
        this.lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    // Offset between the trusted time and the elapsed realtime clock
    private long timeOffset(long offsetFlow) {
        Date date = new Date();
        // Only the unsynced branch uses offsetFlow, adding it to the wall clock before subtracting
        // elapsed realtime.
        if (isNtpSynced()) {
            date.setTime(currentDate().getTime() - SystemClock.elapsedRealtime());
        } else {
            date.setTime((offsetFlow + date.getTime()) - SystemClock.elapsedRealtime());
        }
        long currentTime = date.getTime();
        return currentTime;
    }

    @Override
    public final Lifecycle getLifecycle() {
        LifecycleRegistry lifecycleRegistry2 = lifecycleRegistry;
        return lifecycleRegistry2;
    }

    // Schedules a one-off NTP query and applies its result once it succeeds
    final void requestNtpTime() {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The job runs only while a network connection is available.
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        Constraints build = constraintsBuilder.build();
        Data.Builder dataBuilder = new Data.Builder();
        // The worker receives the server, or a fixed fallback host when the setting is empty, and
        // a timeout value of 10000.
        dataBuilder.putString("key_ntp_server", ntpServer.isEmpty() ? "time.example" : ntpServer);
        dataBuilder.putInt("key_timeout", 10000);
        Data inputData = dataBuilder.build();
        Data.toByteArrayInternal(inputData);
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SntpClient.class);
        requestBuilder.setConstraints(build);
        // Retries of the job back off exponentially, starting from WorkManager's default delay.
        WorkRequest.Builder backoffBuilder = ((OneTimeWorkRequest.Builder) requestBuilder)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS);
        backoffBuilder.setInputData(inputData);
        WorkRequest build2 = ((OneTimeWorkRequest.Builder) backoffBuilder).build();
        // Throws IllegalStateException if WorkManager was never initialized; the same check is
        // repeated before observing.
        WorkManager workManager = WorkManagerImpl.getInstance();
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        // With KEEP, a request made while work named get_ntp_time is still pending leaves the
        // existing work in place.
        workManager.beginUniqueWork("get_ntp_time", ExistingWorkPolicy.KEEP, Collections.singletonList((OneTimeWorkRequest) build2)).enqueue();
        WorkManager workManager2 = WorkManagerImpl.getInstance();
        if (workManager2 == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        // Captured so the observer can hand this clock to applyNtpTime.
        final NtpClock that = this;
        LiveDataTransformationsKt.observe(workManager2.getWorkInfoByIdLiveData(build2.getId()), this, new Observer() {
            private static long counter2 = -69126933089838748L;

            @Override
            public final void onChanged(Object value) {
                WorkInfo workInfo = (WorkInfo) value;
                if (workInfo != null) {
                    // Only SUCCEEDED changes the clock; FAILED and every other state leave ntpDate
                    // and offsetMillis as they were.
                    if (workInfo.getState() != WorkInfo.State.SUCCEEDED) {
                        if (workInfo.getState() == WorkInfo.State.FAILED) {
                            decode(new char[]{}).intern();
                        }
                    } else {
                        // A missing or non-Long output value becomes -1, and both values must be
                        // present before the result is applied.
                        Object key = workInfo.getOutputData().getKeyValueMap().get("key_request_ticks");
                        long requestTick;
                        if (!(key instanceof Long)) {
                            requestTick = -1L;
                        } else {
                            requestTick = ((Long) key).longValue();
                        }
                        Object ntpTime2 = workInfo.getOutputData().getKeyValueMap().get("key_ntp_time");
                        long ntpTime1;
                        if (!(ntpTime2 instanceof Long)) {
                            ntpTime1 = -1L;
                        } else {
                            ntpTime1 = ((Long) ntpTime2).longValue();
                        }
                        if (requestTick != -1L && ntpTime1 != -1L) {
                            NtpClock.applyNtpTime(that, requestTick, ntpTime1);
                            return;
                        }
                        decode(new char[]{}).intern();
                    }
                }
            }

            private static String decode(char[] text) {
                if (text.length == 0) return ""; // the hidden string is empty in this source
                char paramChar1 = text[0];
                char[] resulText = new char[text.length - 1];
                int i = 1;
                while (i < text.length) {
                    resulText[i - 1] = (char) ((text[i] ^ (i * paramChar1)) ^ counter2);
                    i++;
                }
                return new String(resulText);
            }
        });
    }

    public final boolean isNtpSynced() {
        // Runs under the same monitor that applyNtpTime holds, so it never sees a half-applied
        // result.
        synchronized (this) {
            if (this.isTimeServiceProvider) {
                boolean synced = true;
                if (this.ntpDate == null) {
                    synced = false;
                }
                return synced;
            }
        }
        return true;
    }

    public final Date currentDate() {
        synchronized (this) {
            if (!this.isTimeServiceProvider) {
                Date date = new Date();
                return date;
            } else if (this.ntpDate == null) {
                // Here ntpDate is null on a provider clock, so this test is true and a request is
                // always made, while still holding the monitor.
                if (!isNtpSynced()) {
                    requestNtpTime();
                }
                Date date2 = new Date();
                // Without an NTP anchor, the time comes from offsetMillis, which is seeded from
                // the stored value or the last accepted result.
                date2.setTime(this.offsetMillis + SystemClock.elapsedRealtime());
                return date2;
            } else {
                long _currentTimeMillis = SystemClock.elapsedRealtime();
                long timeMillisAtLastCheck = this.lastElapsedRealtime;
                // Extrapolates from the anchor: ntpDate 102_500 taken at tick 6_500, read at tick
                // 9_000, gives 105_000.
                Date date3 = new Date(this.ntpDate.getTime() + (_currentTimeMillis - timeMillisAtLastCheck));
                return date3;
            }
        }
    }
}
