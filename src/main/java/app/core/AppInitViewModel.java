/*
 * Starts app initialization: execute casts its argument to InitParams and passes it to initialize.
 * initialize first runs the background-restriction check. It then picks the reset source or the
 * consent-upgrade source from params.reset and attaches that source to the inherited result holder
 * through an AppInitResultObserver. Static getters expose the init-state source and that result
 * holder. Every method also moves two shared static counters, kept in 0–127 by mod 128, whose
 * parity chooses branches. The static block sets xorKey before any decode call.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;

public final class AppInitViewModel extends ObservableTask {
    // Counters that drive opaque branch conditions.
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * Set to 153 by initXorKey and subtracted from every character in decode.
     */
    private static int xorKey;

    private final InitStateSource initStateSource;
    private final AppDataResetter resetter;
    private final ConsentController consentController;
    private final BackgroundRestrictionGuard backgroundGuard;

    static {
        initXorKey();
        // Example: counterA starts at 1, so next is 108 and counterB becomes 108.
        int next = counterA + 107;
        counterB = next % 128;
    }

    /**
     * Returns the instance's init-state source unchanged. Example: with counterB at 108, next is
     * 155 and counterA becomes 27; 155 is odd, so the first branch is skipped.
     */
    public static final InitStateSource getInitState(AppInitViewModel viewModel) {
        int next = counterB + 47;
        counterA = next % 128;
        InitStateSource state = viewModel.initStateSource;
        if (next % 2 == 0) {
            ((AppInitViewModel) null).superHashCode();
        }
        int after = counterB + 39;
        counterA = after % 128;
        if (after % 2 == 0) {
            int obfuscated = 10 / 0;
        }
        return state;
    }

    @Override
    public final void execute(Object parameters) {
        int next = counterA + 39;
        counterB = next % 128;
        boolean skip = next % 2 != 0;
        // A parameter that is not an InitParams fails this cast with ClassCastException before
        // initialize runs.
        initialize((InitParams) parameters);
        if (skip) {
            int obfuscated = 33 / 0;
        }
    }

    public AppInitViewModel(InitStateSource appInitState, AppDataResetter resetUseCase,
                            ConsentController upgradeUseCase,
                            BackgroundRestrictionGuard checkBackgroundRestrictionUseCase) {
        this.initStateSource = appInitState;
        this.resetter = resetUseCase;
        this.consentController = upgradeUseCase;
        this.backgroundGuard = checkBackgroundRestrictionUseCase;
    }

    public final void initialize(InitParams params) {
        int next = counterA + 29;
        counterB = next % 128;
        boolean skip = next % 2 != 0;
        // Decodes an obfuscated string; the result is not used.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // With an empty char array, decode returns at its first check, so the computed rotate,
        // offset and length arguments are never used.
        decode(10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), Gravity.getAbsoluteGravity(0, 0) + 251, 11 - TextUtils.indexOf("", "", 0), new char[]{}, false).intern();

        // The guard's return value is ignored here, so both paths below always follow the check.
        backgroundGuard.check(Unit.INSTANCE);
        LiveData<AsyncResult<Unit>> originalSource;
        // Same as testing params.reset: true clears app data through the resetter, false runs the
        // consent upgrade.
        if (params.reset ? true : !true) {
            originalSource = resetter.reset(Unit.INSTANCE);
            int after = counterB + 45;
            counterA = after % 128;
        } else {
            originalSource = consentController.upgrade(Unit.INSTANCE);
            int after = counterB + 115;
            counterA = after % 128;
        }
        LiveData<AsyncResult<Unit>> contentSource = originalSource;
        // The observer receives both this view model and the chosen source, so it can tie results
        // back to the one LiveData it was registered for.
        result.addSource(contentSource, new AppInitResultObserver(this, contentSource));
    }

    public static final LiveDataHolder<AsyncResult<Unit>> getResult(AppInitViewModel viewModel) {
        int next = counterA + 15;
        counterB = next % 128;
        LiveDataHolder<AsyncResult<Unit>> result = viewModel.result;
        if (next % 2 != 0) {
            int obfuscated = 37 / 0;
        }
        int after = counterB + 95;
        counterA = after % 128;
        return result;
    }

    /**
     * Shifts each of the first length chars by offset minus xorKey, for example +98 when offset is
     * 251. It then rotates left by rotate and optionally reverses. Example rotation: [a,b,c] with
     * rotate 1 becomes [b,c,a]. length must not exceed chars.length, and rotate must not exceed
     * length.
     */
    private static String decode(int rotate, int offset, int length, char[] chars, boolean reverse) {
        if (chars.length == 0) {
            return "";
        }
        int next = counterA + 99;
        counterB = next % 128;
        boolean skip = next % 2 != 0;
        int i = 0;
        char[] result = new char[length];
        // The (char) casts wrap modulo 65536, so a negative net shift cannot fail.
        for (i = 0; i < length; i++) {
            result[i] = (char) (chars[i] + offset);
            result[i] = (char) (result[i] - xorKey);
        }
        if (rotate > 0) {
            char[] buffer = new char[length];
            System.arraycopy(result, 0, buffer, 0, length);
            System.arraycopy(buffer, 0, result, length - rotate, rotate);
            System.arraycopy(buffer, rotate, result, 0, length - rotate);
            int after = counterB + 115;
            counterA = after % 128;
            boolean checkPassed = after % 2 == 0;
        }
        boolean shouldReverse = reverse ? true : !true;
        if (shouldReverse) {
            next = counterA + 125;
            counterB = next % 128;
            skip = next % 2 != 0;
            char[] reversed = new char[length];
            i = 0;
            while (i < length) {
                reversed[i] = result[(length - i) - 1];
                i++;
            }
            result = reversed;
        }
        String decoded = new String(result);
        return decoded;
    }

    /**
     * Runs from the static initializer, before any decode call reads xorKey.
     */
    static void initXorKey() {
        xorKey = 153;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
