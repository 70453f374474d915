/*
 * Computes a Boolean from a caller flag combined with finder state, the current user profile and
 * locate-permission state. handle refreshes the finder and runs the profile and permission use
 * cases, whose results can set two Ref.BooleanRef flags through SubUserFlagSetter and
 * PermissionGrantedFlagSetter. It then reads the finder status. It returns true only when the
 * status is enabled and a condition remains: permission missing while unlocated, status not ready,
 * or status not configured. sequenceA and sequenceB are static counters shared by every call, and
 * each update stores the other counter plus a constant, modulo 128.
 */
package app.core;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.finder.FinderStatus;

import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class FinderPermissionCheck extends BaseHandler {
    private static int sequenceA;
    /**
     * Character table that decode copies slices from; initTables sets it to an empty array.
     */
    private static char[] encodedChars;
    private static int sequenceB;
    private final DeviceFinder finder;
    private final ExtraOnlyRecord getFinderLocatePermissionUseCase;
    private final AccountInfoAction getCurrentUserProfileUseCase;

    static {
        // sequenceA is still at its default 0 here, so the block leaves sequenceB at 35 after
        // initTables.
        sequenceB = 1;
        initTables();
        int i = sequenceA + 35;
        sequenceB = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final Object handle(Object obj) {
        // The argument must be a Boolean; null or another type throws before any finder call.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.finder.refresh();
        // Starts false and becomes true only if SubUserFlagSetter runs with a sub-user profile; if
        // that callback never runs, it stays false.
        Ref.BooleanRef flags = new Ref.BooleanRef();
        boolean z = false;
        flags.element = false;
        Object profileResult = this.getCurrentUserProfileUseCase.execute(Unit.INSTANCE);
        androidx.appcompat.R.if_.IconCompatParcelizer(profileResult, new SubUserFlagSetter(flags), FinderProfileErrorHandler.INSTANCE, NoOpAction.INSTANCE);
        boolean isLocated = this.finder.isLocated();
        Ref.BooleanRef flags2 = new Ref.BooleanRef();
        // Starts true when the finder is unlocated, and the permission result can then overwrite
        // it with whether permission is missing. When the finder is located, no permission lookup
        // runs.
        flags2.element = !isLocated;
        if (!isLocated) {
            Object permissionResult = this.getFinderLocatePermissionUseCase.execute(Unit.INSTANCE);
            androidx.appcompat.R.if_.IconCompatParcelizer(permissionResult, new PermissionGrantedFlagSetter(flags2), PermissionAction.INSTANCE, NoOpCallback.INSTANCE);
        }
        // The LiveData sentinel stands for "no value yet"
        Object value = this.finder.getStatus().getValue();
        FinderStatus status = (FinderStatus) (value == null ? null : value);
        // A null status counts as not enabled, which forces the result to false.
        boolean z2 = status != null ? status.enabled : false;
        int i;
        // i marks a status that is present but not ready; a missing status gives 0.
        if (status != null) {
            int i1 = sequenceA + 115;
            sequenceB = i1 % 128;
            int i2 = i1 % 2;
            if (!status.ready) {
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        int i1;
        // i1 marks a status that is missing or unconfigured, so a null status gives 1.
        if (status != null && status.configured) {
            i1 = 0;
        } else {
            i1 = 1;
        }
        boolean isAllowed = this.finder.isAllowed();
        // Breaking out keeps i1, while reaching the block's end clears it. The end is reached for
        // a sub-user, or otherwise when the caller flag is true and isAllowed holds.
        l1: {
            if (!flags.element) {
                int i2 = sequenceA + 77;
                sequenceB = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 98 / 0;
                    if (!booleanValue) {
                        break l1;
                    }
                } else if (!booleanValue) {
                    break l1;
                }
                if (!isAllowed) {
                    break l1;
                }
            }
            int i2 = sequenceA + 91;
            sequenceB = i2 % 128;
            int i3 = i2 % 2;
            i1 = 0;
        }
        // A located finder cancels both the permission condition and the not-ready condition,
        // leaving only i1 to decide.
        if (isLocated) {
            flags2.element = false;
            i = 0;
        }
        // The result is enabled AND (flags2 OR i OR i1). Example: enabled, ready, unconfigured,
        // not a sub-user, located, caller flag false: i1 stays 1, so the result is true. With the
        // flag true and isAllowed true, i1 is cleared and the result is false.
        if (z2) {
            if (!flags2.element) {
                int i2 = sequenceB + 7;
                sequenceA = i2 % 128;
                int i3 = i2 % 2;
                if (i == 0) {
                    int i4 = sequenceB + 45;
                    sequenceA = i4 % 128;
                    // Both parity branches test the same condition.
                    if (i4 % 2 == 0 ? i1 != 0 : i1 != 0) {
                        z = true;
                    }
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
        }
        // decode receives an empty array, so it returns at its first check; the interned result is
        // discarded.
        decode(null, new int[]{}, true).intern();
        return Boolean.valueOf(z);
    }

    /**
     * Each dependency goes through a not-null check, which names the parameter, before being
     * stored.
     */
    public FinderPermissionCheck(DeviceFinder finder, ExtraOnlyRecord getFinderLocatePermissionUseCase, AccountInfoAction getCurrentUserProfileUseCase) {
        Intrinsics.checkNotNullParameter(finder, "finder");
        Intrinsics.checkNotNullParameter(getFinderLocatePermissionUseCase, "getFinderLocatePermissionUseCase");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.finder = finder;
        this.getFinderLocatePermissionUseCase = getFinderLocatePermissionUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
    }

    // Rebuilds a string from a slice of the encoded char table
    private static String decode(byte[] bArr, int[] iArr, boolean z) {
        if (iArr.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // iArr holds, in order: a start index into encodedChars, the slice length, an amount
        // subtracted from each char, and a rotation count.
        int length = iArr[0];
        int length2 = iArr[1];
        int i = iArr[2];
        int i2 = iArr[3];
        char[] cArr = encodedChars;
        char[] cArr2 = new char[length2];
        System.arraycopy(cArr, length, cArr2, 0, length2);
        // Each output char is twice the input char, plus its bit from bArr, minus the previous
        // output char, which starts at 0. Example: input 3 with bit 1 gives 7; then input 4 with
        // bit 0 gives 8 - 7 = 1.
        if (bArr != null) {
            char[] cArr3 = new char[length2];
            char c = 0;
            for (int i3 = 0; i3 < length2; i3++) {
                int i4 = sequenceB + 89;
                sequenceA = i4 % 128;
                int i5 = i4 % 2;
                if (bArr[i3] == 1) {
                    cArr3[i3] = (char) (((cArr2[i3] << 1) + 1) - c);
                } else {
                    cArr3[i3] = (char) ((cArr2[i3] << 1) - c);
                }
                c = cArr3[i3];
            }
            cArr2 = cArr3;
        }
        if (i2 > 0) {
            int i6 = sequenceA + 27;
            sequenceB = i6 % 128;
            if (i6 % 2 == 0) {
                char[] cArr4 = new char[length2];
                System.arraycopy(cArr2, 1, cArr4, 1, length2);
                System.arraycopy(cArr4, 1, cArr2, length2 >>> i2, i2);
                System.arraycopy(cArr4, i2, cArr2, 0, length2 * i2);
            } else {
                // Rotates left by i2, so "abcde" with i2 = 2 becomes "cdeab".
                char[] cArr5 = new char[length2];
                System.arraycopy(cArr2, 0, cArr5, 0, length2);
                System.arraycopy(cArr5, 0, cArr2, length2 - i2, i2);
                System.arraycopy(cArr5, i2, cArr2, 0, length2 - i2);
            }
        }
        // z reverses the slice end to end.
        if (z) {
            char[] cArr6 = new char[length2];
            for (int i8 = 0; i8 < length2; i8++) {
                int i9 = sequenceA + 9;
                sequenceB = i9 % 128;
                int i10 = i9 % 2;
                cArr6[i8] = cArr2[(length2 - i8) - 1];
            }
            cArr2 = cArr6;
        }
        // Subtracts iArr[2] from every char once any rotation and reversal are done.
        if (i > 0) {
            int i11 = sequenceA + 63;
            sequenceB = i11 % 128;
            int i12 = i11 % 2;
            for (int i13 = 0; i13 != length2; i13++) {
                cArr2[i13] = (char) (cArr2[i13] - iArr[2]);
            }
        }
        return new String(cArr2);
    }

    static void initTables() {
        encodedChars = new char[]{};
    }

    /** The check run on the calling thread, under the name FinderPermissionsViewModel calls. */
    public final AsyncResult check(Object parameters) {
        return run(parameters);
    }
}
