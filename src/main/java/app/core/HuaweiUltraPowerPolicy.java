/*
 * Computes a yes/no answer from five sources: three use-case reads, a LiveData activity state and
 * the stored settings flags. Each read is resolved into a Boolean, and a null activity state
 * counts as not active. The answer can only be true on a device that passes both Huawei checks,
 * for a sub-user profile, while not active. The static counters and the key table are shared by
 * every instance and by the string helper decode.
 */
package app.core;

import android.telephony.cdma.CdmaCellLocation;

import androidx.lifecycle.LiveData;
import kotlin.Unit;

public final class HuaweiUltraPowerPolicy extends LiveDataTask {
    /**
     * Set by initKeys. decode gives BlockCipher a clone of this array rather than the shared array
     * itself.
     */
    private static int[] keyTable;
    /**
     * Together with sequence, this is rewritten modulo 128 by execute, decode and the static
     * initializer, so both stay within 0 to 127. In execute, the parity of counter plus 15 picks a
     * branch.
     */
    private static int counter = 1;
    private static int sequence;
    private final SettingsStore appSettings;
    private final ScanController4 activityMonitor;
    private final RecentActivityChecker wasHuaweiUltraPowerIntroductionShownRecentlyUseCase;
    private final IsHuaweiDeviceUseCase isHuaweiDeviceUseCase;
    private final AccountInfoAction getCurrentUserProfileUseCase;

    static {
        // The key table must exist before decode can run, so it is filled first. With counter
        // starting at 1, i2 is 6, sequence becomes 6 and i is 18, so the i == 78 branch is
        // skipped.
        initKeys();
        int i;
        try {
            int i2 = counter + 5;
            sequence = i2 % 128;
            i = i2 % 2 != 0 ? 78 : 18;
        } catch (Exception e) {
            throw e;
        }
        if (i == 78) {
            try {
                int i2 = 50 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final Object execute(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        boolean z = false;
        // For an input of 0 this returns 0.0, so the three-way comparison yields 0 and decode is
        // asked for 44 chars. That is exactly twice the 22 ints passed in.
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decode((convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)) + 44, new int[]{1466050528, 649714329, 633003313, -919676923, -1334613983, 1424436339, -240550950, 1525727052, -2078678718, 1442450935, -1778800686, 206699928, -990199098, 1652288874, -2114196811, -1532708612, -1857476437, -1577961148, -1808229452, -1116658660, -732031289, 1326159478}).intern();
        // Each flag comes from a use-case read paired with three shared functions: one maps the
        // success value to a Boolean, one rethrows the failure exception, and one supplies FALSE.
        boolean isHuaweiDevice = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(this.isHuaweiDeviceUseCase.read(Unit.INSTANCE), UnboxBooleanResultFunction.INSTANCE, RethrowWriteFailureFunction.INSTANCE, FalseFallbackProvider.INSTANCE);
        boolean isSubUser = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(this.getCurrentUserProfileUseCase.read(Unit.INSTANCE), IsSubUserProfileFunction.INSTANCE, RethrowUseCaseFailureFunction.INSTANCE, FalseProvider.INSTANCE);
        boolean wasIntroductionShownRecently = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(this.wasHuaweiUltraPowerIntroductionShownRecentlyUseCase.read(Unit.INSTANCE), UnboxBooleanFunction.INSTANCE, RethrowReadFailureFunction.INSTANCE, FalseDefaultProvider.INSTANCE);
        // LiveData.getValue returns null until a value has been set, so a null here has to be
        // handled.
        Object activeState = this.activityMonitor.getActivityState().getValue();
        if ((activeState != null ? (char) 24 : (char) 11) != 11) {
            int i3 = counter + 105;
            sequence = i3 % 128;
            int i4 = i3 % 2;
        } else {
            activeState = null;
        }
        Boolean bool = (Boolean) activeState;
        // A missing activity state is read as not active.
        boolean isActive = bool != null ? bool.booleanValue() : false;
        // Both the injected device check and the static DeviceUtils check must pass. If either
        // fails, the result stays false.
        if (isHuaweiDevice && (DeviceUtils.isSupportedDevice() ? 29 : 22) != 22) {
            int i5 = sequence + 89;
            counter = i5 % 128;
            int i6 = i5 % 2;
            // The profile must be a sub-user and the activity state must not be active. Otherwise
            // the result is false.
            if (isSubUser && (isActive ? 93 : 81) == 81) {
                int i7 = counter + 15;
                sequence = i7 % 128;
                // The two branches handle introductions that are not disabled in opposite ways. If
                // counter plus 15 is odd, the method returns true at once; if it is even, it
                // returns false at once. In every other case it falls through to the completion
                // check below.
                if (i7 % 2 != 0) {
                    if ((this.appSettings.isIntroductionDisabled() ? 0 : 1) != 0) {
                        z = true;
                        return z;
                    }
                } else if (!this.appSettings.isIntroductionDisabled()) {
                    return z;
                }
                // The result is true only if the introduction has not been completed and the
                // recent-introduction read returned true.
                if (!this.appSettings.isIntroductionCompleted() && wasIntroductionShownRecently) {
                    z = true;
                }
            }
        }
        return z;
    }

    /**
     * Every dependency is checked for null before it is stored, and the check names the parameter
     * that failed.
     */
    public HuaweiUltraPowerPolicy(ScanController4 activityMonitor, SettingsStore appSettings, AccountInfoAction getCurrentUserProfileUseCase, IsHuaweiDeviceUseCase isHuaweiDeviceUseCase, RecentActivityChecker wasHuaweiUltraPowerIntroductionShownRecentlyUseCase) {
        super();
        Intrinsics.checkNotNullParameter(activityMonitor, "activityMonitor");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(isHuaweiDeviceUseCase, "isHuaweiDeviceUseCase");
        Intrinsics.checkNotNullParameter(wasHuaweiUltraPowerIntroductionShownRecentlyUseCase, "wasHuaweiUltraPowerIntroductionShownRecentlyUseCase");
        this.activityMonitor = activityMonitor;
        this.appSettings = appSettings;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.isHuaweiDeviceUseCase = isHuaweiDeviceUseCase;
        this.wasHuaweiUltraPowerIntroductionShownRecentlyUseCase = wasHuaweiUltraPowerIntroductionShownRecentlyUseCase;
    }

    // Unpacks each pair of ints into four chars, deciphers them with the key table and keeps the first length chars.
    private static String decode(int length, int[] iArr) {
        int i = sequence + 89;
        counter = i % 128;
        int i2 = i % 2;
        int length2 = iArr.length;
        char[] cArr = new char[4];
        // Each input int yields two chars, so 22 ints leave room for 44. A length larger than this
        // buffer makes the String constructor throw. The input array must also have an even
        // length, or reading iArr[i3 + 1] runs past its end.
        char[] cArr2 = new char[length2 << 1];
        try {
            int[] intKeysUsed = (int[]) keyTable.clone();
            int i3 = 0;
            while (true) {
                if ((i3 < iArr.length ? (char) 27 : '&') == 27) {
                    int i4 = sequence + 59;
                    counter = i4 % 128;
                    int i5 = i4 % 2;
                    // The high 16 bits of each int become the first char and the low 16 bits the
                    // second.
                    cArr[0] = (char) (iArr[i3] >> 16);
                    cArr[1] = (char) iArr[i3];
                    int i6 = i3 + 1;
                    cArr[2] = (char) (iArr[i6] >> 16);
                    cArr[3] = (char) iArr[i6];
                    // The four chars read back from cArr after this call are the ones that get
                    // stored.
                    BlockCipher.process(cArr, intKeysUsed, false);
                    // Every two ints produce four chars, so the write offset is twice the input
                    // index. For example, i3 = 2 writes cArr2[4] through cArr2[7].
                    int i7 = i3 << 1;
                    cArr2[i7] = cArr[0];
                    cArr2[i7 + 1] = cArr[1];
                    cArr2[i7 + 2] = cArr[2];
                    cArr2[i7 + 3] = cArr[3];
                    i3 += 2;
                } else {
                    return new String(cArr2, 0, length);
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The static initializer calls this before any other member of the class runs.
     */
    static void initKeys() {
        keyTable = new int[]{325470862, 393399387, 1161503695, -1759157104, 1390789706, 1609019006, -746666425, 110669934, 1688231602, -61643155, 128257961, 243720928, 1053002428, 955291773, -469521172, 514618529, 1987048585, 1043258169};
    }
}
