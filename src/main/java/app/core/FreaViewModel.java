/*
 * Runs group-data loads through Frea and republishes their results on the inherited mediator
 * LiveData that getGroup exposes. execute first posts a loading state and detaches the previous
 * load's LiveData. It then decides whether to refresh, either from the staleTime age check against
 * an NTP clock and the cached data's timestamp or from networkFirst. Finally it subscribes to the
 * new load through a FreaResultObserver. onCleared detaches the last pending load. Several methods
 * update the static counters, and initStatics sets the decoding tables and flags before the
 * class's first counter update.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import com.google.android.play.core.splitinstall.SplitInstallException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.core.ebh;
import androidx.lifecycle.MediatorLiveData;

/**
 * Loads {@link FreaGroupData} through {@link Frea} and publishes the results.
 */
public final class FreaViewModel extends ObservableTask<GetGroupParams, FreaGroupData> {
    /**
     * Set by initStatics and read by decodeString, which subtracts charOffset from each looked-up
     * table char.
     */
    private static char[] charTable;
    private static int secondaryCounter;
    private static int charOffset;
    /**
     * When true, decodeString reads from the byte array. initStatics sets it to true.
     */
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    private static int primaryCounter;
    /**
     * The most recent LiveData from frea.load. It is kept so the next execute or onCleared can
     * remove it as a source, which stops emissions from an older load from overwriting newer
     * results.
     */
    private LiveData<AsyncResult<FreaGroupData>> pendingData;
    private final Frea frea;
    private final GetNtpDateUseCase getNtpDateUseCase;

    static {
        primaryCounter = 1;
        initStatics();
        // At this point secondaryCounter is still 0, so the counter is 31. primaryCounter becomes
        // 31, and because 31 is odd the branch below is skipped.
        int counter = secondaryCounter + 31;
        primaryCounter = counter % 128;
        if ((counter % 2 == 0 ? 27 : 14) != 14) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void execute(GetGroupParams getGroupParams) {
        int counter = primaryCounter + 87;
        secondaryCounter = counter % 128;
        int parity = counter % 2;
        byte[] encoded = {};
        boolean refresh = false;
        // getThreadPriority returns -20..19. Adding 20 gives 0..39, shifting right by 6 gives 0,
        // so the offset is 127.
        int priority = (Process.getThreadPriority(0) + 20 >> 6) + 127;
        Date timestamp = null;
        // Because decodeFromBytes is true, decodeString uses the byte path. The byte array has no
        // elements, so its loop never runs, and the interned result is not used.
        decodeString(encoded, null, priority, null).intern();
        // Posting the loading state first means observers see it before any value from the new
        // load arrives.
        this.liveDataHolder.setValue(AsyncResult.LoadingResult.INSTANCE);
        LiveData<AsyncResult<FreaGroupData>> liveData = this.pendingData;
        // Detaches the previous load so its late emissions cannot reach the mediator once a newer
        // load is subscribed.
        if (liveData != null) {
            LiveData subscription = liveData;
            if ((subscription != null ? 14 : 37) == 14) {
                int counter2 = primaryCounter + 73;
                secondaryCounter = counter2 % 128;
                if ((counter2 % 2 != 0 ? 22 : 73) != 73) {
                    this.liveDataHolder.removeSource(subscription);
                    try {
                        ((FreaViewModel) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.liveDataHolder.removeSource(subscription);
                }
            }
        }
        boolean forceRefresh = getGroupParams.networkFirst;
        Long cacheTime = getGroupParams.staleTime;
        // Decide whether the group data has to be reloaded
        decision:
        {
            // When staleTime is set, the NTP time and the cached data's age decide the refresh.
            // When it is not set, networkFirst decides.
            if (cacheTime != null) {
                int counter3 = primaryCounter + 7;
                secondaryCounter = counter3 % 128;
                long maxAge;
                AsyncResult<Date> ntpResult;
                if ((counter3 % 2 != 0 ? 8 : 11) != 11) {
                    maxAge = cacheTime.longValue();
                    ntpResult = this.getNtpDateUseCase.invoke(ebh.read);
                    if (!(ntpResult instanceof AsyncResult.SuccessResult)) {
                        break decision;
                    }
                } else {
                    maxAge = cacheTime.longValue();
                    ntpResult = this.getNtpDateUseCase.invoke(ebh.read);
                    if ((ntpResult instanceof AsyncResult.SuccessResult ? 0 : 1) == 1) {
                        refresh = true;
                        break decision;
                    }
                }
                // The cast is reached only on the success path, because both branches above leave
                // the block when the NTP call does not return a SuccessResult.
                Date now = (Date) ((AsyncResult.SuccessResult) ntpResult).value;
                // The cached group data comes from Frea's state. If it is absent, timestamp stays
                // null, which leads to the refresh below.
                Object value = this.frea.getState().getValue();
                if (value != null) {
                    int counter4 = primaryCounter + 83;
                    secondaryCounter = counter4 % 128;
                    int parity4 = counter4 % 2;
                    int counter5 = primaryCounter + 97;
                    secondaryCounter = counter5 % 128;
                    int parity5 = counter5 % 2;
                } else {
                    value = null;
                }
                FreaGroupData freaGroupData = (FreaGroupData) value;
                if (freaGroupData != null) {
                    int counter6 = primaryCounter + 41;
                    secondaryCounter = counter6 % 128;
                    int parity6 = counter6 % 2;
                    timestamp = freaGroupData.getTimestamp();
                }
                if (timestamp != null) {
                    int counter7 = primaryCounter + 13;
                    secondaryCounter = counter7 % 128;
                    int parity7 = counter7 % 2;
                    // The age comes from Date.getTime differences, so staleTime is taken as
                    // milliseconds. For example, now 1,000,000, timestamp 930,000 and staleTime
                    // 60,000 give an age of 70,000, so the data counts as stale.
                    if (now.getTime() - timestamp.getTime() >= maxAge) {
                        int counter8 = primaryCounter + 111;
                        secondaryCounter = counter8 % 128;
                        if ((counter8 % 2 != 0 ? 0 : 1) != 0) {
                            refresh = true;
                        }
                    }
                } else {
                    // With no cached timestamp, the age is unknown, so a reload is requested.
                    refresh = true;
                }
            } else {
                refresh = forceRefresh;
            }
        }
        LiveData<AsyncResult<FreaGroupData>> load = this.frea.load(refresh, getGroupParams.postIntermediateResults);
        // Stored before subscribing so that a later execute or onCleared can detach exactly this
        // LiveData.
        this.pendingData = load;
        // Each load gets its own observer, which writes that load's results into the mediator.
        this.liveDataHolder.write(load, new FreaResultObserver(this));
    }

    public FreaViewModel(Frea frea, GetNtpDateUseCase getNtpDateUseCase) {
        super();
        this.frea = frea;
        this.getNtpDateUseCase = getNtpDateUseCase;
    }

    @Override
    public final void onCleared() {
        // Any Throwable raised here is rethrown unchecked through sneakyThrow.
        try {
            super.onCleared();
            LiveData<AsyncResult<FreaGroupData>> liveData = this.pendingData;
            if (liveData != null) {
                Exception exc;
                try {
                    int counter = primaryCounter + 85;
                    secondaryCounter = counter % 128;
                    int parity = counter % 2;
                } catch (Exception e) {
                    exc = e;
                    throw exc;
                }
                // Removing the last pending source lets the load's LiveData stop delivering to a
                // cleared view model.
                LiveData subscription = liveData;
                if ((subscription != null ? 1 : 0) != 1) {
                    return;
                }
                int counter2 = primaryCounter + 67;
                secondaryCounter = counter2 % 128;
                if ((counter2 % 2 != 0 ? 66 : 93) != 66) {
                    this.liveDataHolder.removeSource(subscription);
                    return;
                }
                try {
                    this.liveDataHolder.removeSource(subscription);
                } catch (Exception e) {
                    exc = e;
                    throw exc;
                }
                try {
                    int i = 22 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    /** The group load results, under the name the group screen reads. */
    public final LiveData<AsyncResult<FreaGroupData>> getGroup() {
        // Returns the mediator typed as LiveData, so screens can observe results but cannot set
        // them.
        return this.liveDataHolder;
    }

    /**
     * Static accessor used by FreaResultObserver to reach the mediator. Both branches return the
     * same field.
     */
    public static final MediatorLiveData getLiveDataHolder(FreaViewModel viewModel) {
        int counter = secondaryCounter + 27;
        primaryCounter = counter % 128;
        MediatorLiveData<AsyncResult<FreaGroupData>> holder;
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            holder = viewModel.liveDataHolder;
        } else {
            holder = viewModel.liveDataHolder;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return holder;
    }

    // Decodes a string from the character table, read in reverse order
    private static String decodeString(byte[] bytes, char[] chars, int offset, int[] indices) {
        // Chooses the input array from the flags. The byte path is used when decodeFromBytes is
        // set, the char path when only decodeFromChars is set, and the int path otherwise. Each
        // path reads its input from the last element to the first, so output[0] comes from the
        // final entry. It looks up the table and subtracts charOffset. The byte path adds offset
        // to the index and the other two subtract it.
        char[] table = charTable;
        int base = charOffset;
        boolean fromBytes = decodeFromBytes;
        int index = 0;
        if ((fromBytes ? 0 : 1) != 0) {
            if ((decodeFromChars ? 93 : 69) != 93) {
                int length = indices.length;
                char[] result = new char[length];
                while (index < length) {
                    result[index] = (char) (table[indices[length - 1 - index] - offset] - base);
                    index++;
                    int counter = primaryCounter + 125;
                    secondaryCounter = counter % 128;
                    int parity = counter % 2;
                }
                return new String(result);
            }
            int length = chars.length;
            char[] result = new char[length];
            for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
                result[i] = (char) (table[chars[length - 1 - i] - offset] - base);
            }
            String str = new String(result);
            int counter = secondaryCounter + 119;
            primaryCounter = counter % 128;
            if ((counter % 2 != 0 ? 1 : index) != 0) {
                return str;
            }
            try {
                ((FreaViewModel) null).superHashCode();
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        int length = bytes.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            int counter = secondaryCounter + 65;
            primaryCounter = counter % 128;
            int parity = counter % 2;
            result[index] = (char) (table[bytes[length - 1 - index] + offset] - base);
        }
        String str = new String(result);
        int counter = primaryCounter + 119;
        secondaryCounter = counter % 128;
        int parity = counter % 2;
        return str;
    }

    /**
     * Must run before any decodeString call. The static initializer calls it first, so the flags
     * select the byte path.
     */
    static void initStatics() {
        charOffset = 129;
        charTable = new char[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    /**
     * The unchecked cast to T lets a checked Throwable propagate without a throws clause. The
     * RuntimeException return type lets callers write "throw sneakyThrow(...)" so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Calls the superclass hashCode directly, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
