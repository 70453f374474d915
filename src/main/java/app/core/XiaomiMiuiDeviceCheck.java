/*
 * Decides on each execute call whether a prompt should be shown: it returns true only when the
 * device results from xiaomiUseCase and miuiUseCase are both true and settings report the prompt
 * as not dismissed. Each use-case result goes through
 * androidx.appcompat.R.if_.IconCompatParcelizer with a Boolean mapper, an exception rethrower and
 * a FALSE supplier, then is unboxed. decodeString, with the static fields mediaItemSeed,
 * decodeIndex and key, forms a character-transform helper whose key is set by the static
 * initializer before any call. PartialSettingsMerger builds a new split-install session state by
 * overlaying stored overrides on a previous one.
 */
package app.core;

import android.telephony.cdma.CdmaCellLocation;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import app.core.dlj;
import app.core.ebh;
import app.core.edt;
import app.core.edu;
import app.core.eex;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class XiaomiMiuiDeviceCheck extends LiveDataTask {

    private final SettingsStore settings;
    private final StringDecodeAction xiaomiUseCase;
    private final BackgroundRestrictionTask miuiUseCase;

    @Override
    public final Object execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        // These platform calls only produce decodeString's arguments: shift is the sign of cpuTime
        // and length is 45 plus the sign of degrees.
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int offset = 235 - ExpandableListView.getPackedPositionGroup(0L);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // decodeString returns at once for the empty char array, and the interned result is
        // discarded.
        decodeString(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1,
                offset,
                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 45,
                new char[]{}, true).intern();
        // Unboxing the cast result means a null return from IconCompatParcelizer would throw
        // NullPointerException here.
        boolean xiaomi = (((java.lang.Boolean)(androidx.appcompat.R.if_.IconCompatParcelizer(xiaomiUseCase.runForResult(ebh.read),
                                    (Function1) BooleanUnboxer.INSTANCE,
                                    (Function1) ExceptionThrower.INSTANCE, (edt) AlwaysFalseProvider.instance))));
        // Computed before the settings check, so miuiUseCase runs on every call even when xiaomi
        // is false.
        boolean miui = (((java.lang.Boolean)(androidx.appcompat.R.if_.IconCompatParcelizer(miuiUseCase.runForResult(ebh.read),
                                    (edu) BooleanValueMapper.instance,
                                    (Function1) ExceptionRethrower.INSTANCE, (Function0) AlwaysFalseSupplier.INSTANCE))));
        boolean result = false;
        // && short-circuits, so the dismissal flag is read only after a positive xiaomi result.
        if (xiaomi && !settings.isXiaomiPromptDismissed()) {
            // mediaItemSeed is never written in this class and stays 1, so step is 20, decodeIndex
            // becomes 20 and the else-if branch runs.
            int step = mediaItemSeed + 19;
            decodeIndex = step % 128;
            if (step % 2 != 0) {
                // Guard branch: dereferences null and throws when taken
                ((XiaomiMiuiDeviceCheck) null).hashCode();
                if (!miui) {
                    return false;
                }
            } else if (!miui) {
                return false;
            }
            // Reached only when miui is true; step is 28, decodeIndex becomes 28 and the method
            // returns true.
            step = mediaItemSeed + 27;
            decodeIndex = step % 128;
            result = true;
        }

        return result;
    }

    /**
     * Each dependency is passed with its parameter name to eex.IconCompatParcelizer before being
     * stored.
     */
    public XiaomiMiuiDeviceCheck(SettingsStore appSettings,
                                 StringDecodeAction isXiaomiDeviceUseCase,
                                 BackgroundRestrictionTask isMiuiDeviceUseCase) {
        eex.IconCompatParcelizer(appSettings, "appSettings");
        eex.IconCompatParcelizer(isXiaomiDeviceUseCase, "isXiaomiDeviceUseCase");
        eex.IconCompatParcelizer(isMiuiDeviceUseCase, "isMiuiDeviceUseCase");
        settings = appSettings;
        xiaomiUseCase = isXiaomiDeviceUseCase;
        miuiUseCase = isMiuiDeviceUseCase;
    }


    // Shifts each character by offset minus key, then optionally rotates by shift and reverses
    private static String decodeString(int shift, int offset, int length, char[] chars, boolean reverse) {
        // Returns before any work when chars has no elements; otherwise chars needs at least
        // length elements, and a positive shift must not exceed length or the array copies throw.
        if (chars != null && chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] result = new char[length];

        int i = 0;
        while (i < length) {
            // Each char becomes chars[i] + offset - key, wrapped to 16 bits; for example with
            // offset 235 and key 133, an input of 65 becomes 65 + 235 - 133 = 167.
            result[i] = (char) (chars[i] + offset);
            result[i] = (char) (result[i] - key);
            ++i;
        }

        // A positive shift rotates left by shift places: with length 4 and shift 1, abcd becomes
        // bcda, since temp[0..shift) goes to the tail and temp[shift..length) to the front.
        if (shift > 0) {
            int step = mediaItemSeed + 91;
            decodeIndex = step % 128;
            char[] temp = new char[length];
            // The temp copy is needed because both later copies must read the original order while
            // result is being overwritten.
            System.arraycopy(result, 0, temp, 0, length);
            System.arraycopy(temp, 0, result, length - shift, shift);
            System.arraycopy(temp, shift, result, 0, length - shift);
        }

        // Reversal runs after the rotation, so bcda from the example above ends as adcb.
        if (reverse) {
            char[] flipped = new char[length];
            int step = mediaItemSeed + 77;
            decodeIndex = step % 128;

            for(int k = 0; k < length; ++k) {
                flipped[k] = result[length - k - 1];
            }

            result = flipped;
        }

        return new String(result);
    }

    /**
     * Only read, never written, so every step computed from it has a fixed value.
     */
    private static int mediaItemSeed = 1;
    private static int decodeIndex;
    /**
     * Zero until initDecodeKey runs from the static block; decodeString subtracts it from every
     * char.
     */
    private static int key = 0;


    static void initDecodeKey() {
        key = 133;
    }

    static {
        initDecodeKey();
        // step is 1 + 111 = 112, so decodeIndex starts at 112.
        int step = mediaItemSeed + 111;
        decodeIndex = step % 128;
    }

    /**
     * Overlays stored overrides on a previous SplitInstallSessionState: a null Integer, Long or
     * List override keeps the previous value, while depthOverride and levelOverride are primitives
     * and always replace.
     */
    public static final class PartialSettingsMerger implements dlj {

        private Integer countOverride;
        private int depthOverride;
        private int levelOverride;
        private Long startOverride;
        private Long endOverride;
        private List firstOverride;
        private List secondOverride;

        private PartialSettingsMerger() {}

        PartialSettingsMerger(Integer count, int depth, int level, Long start, Long end, List first, List second) {
            countOverride = count;
            depthOverride = depth;
            levelOverride = level;
            startOverride = start;
            endOverride = end;
            firstOverride = first;
            secondOverride = second;
        }

        // Fills every unset override from the previous state, or from an empty state when there is none
        @Override
        public final SplitInstallSessionState read(SplitInstallSessionState previous) {
            // A null previous becomes a state of zeros with empty lists, so every fallback below
            // then reads zeros or empty lists.
            if (previous == null) {
                previous = SplitInstallSessionState.create(0, 0, 0, 0L, 0L, new ArrayList(), new ArrayList());
            }
            // Example: with countOverride null and a previous session id of 7, count is 7; with
            // countOverride 3, count is 3 whatever previous holds.
            int count = countOverride != null ? countOverride.intValue() : previous.sessionId();
            long start = startOverride != null ? startOverride.longValue() : previous.bytesDownloaded();
            long end = endOverride == null ? previous.totalBytesToDownload() : endOverride.longValue();
            List first = firstOverride;
            if (first == null) {
                // Fallback lists are copied into new ArrayLists, so the result never receives the
                // previous state's list objects; a null list falls back to an empty list, while
                // override lists are passed on as they are.
                if (previous.moduleNames() != null) {
                    first = new ArrayList<>(previous.moduleNames());
                } else {
                    first = new ArrayList<>();
                }
            }
            List second = secondOverride;
            if (second == null) {
                if (previous.languages() != null) {
                    second = new ArrayList<>(previous.languages());
                } else {
                    second = new ArrayList<>();
                }
            }
            // Arguments follow create's order, so depthOverride and levelOverride fill the status
            // and error-code positions.
            return SplitInstallSessionState.create(count, depthOverride, levelOverride, start, end, first, second);
        }

    }
}
