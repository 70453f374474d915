/*
 * Takes a set of network names and passes it to the view model's applySettings, returning Unit as
 * a LiveDataTask step. saveTrustedSsids is a typed entry point that hands the set to invoke. The
 * private decode helper builds a string from a slice of the static char table, guided by a
 * position array and flags. The nested RegistrationStatusFilter completes a TaskCompletionSource
 * with the registration id once an event reaches one of three statuses.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Set;
import kotlin.Unit;

public final class PrivacySettingsHandler2 extends LiveDataTask {
    /**
     * Filled once by the static block through initTable, before any decode call can read it.
     */
    private static char[] table;
    private final ProvisioningViewModel privacy;

    static {
        initTable();
    }

    public PrivacySettingsHandler2(ProvisioningViewModel provisioningViewModel) {
        Intrinsics.checkNotNullParameter(provisioningViewModel, "privacy");
        this.privacy = provisioningViewModel;
    }

    /** Applies the given networks as the trusted ones; the same as invoke. */
    public final void saveTrustedSsids(java.util.Set<String> ssids) {
        invoke(ssids);
    }

    @Override // app.core.LiveDataTask
    public final Object execute(Object set) {
        Set set2 = (Set) set;
        Intrinsics.checkNotNullParameter(set2, "parameters");
        decode(new byte[]{}, new int[]{}, false).intern();
        this.privacy.applySettings(set2);
        return Unit.INSTANCE;
    }

    // Rebuilds an obfuscated string from a slice of the static table.
    private static String decode(byte[] bArr, int[] iArr, boolean z) {
        // An empty position array returns at once without reading the table.
        if (iArr.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // The four entries are the start offset into the table, the slice length, the amount
        // subtracted from every char at the end, and the rotation count.
        int i2 = iArr[0];
        int i3 = iArr[1];
        int i4 = iArr[2];
        int i5 = iArr[3];
        char[] cArr = new char[i3];
        System.arraycopy(table, i2, cArr, 0, i3);
        if (bArr != null) {
            char[] cArr2 = new char[i3];
            char c = 0;
            // Each output char is twice the input char minus the previous output char, plus one
            // where the flag byte is 1. For example, inputs 10 and 12 with flags 1 and 0 give 21,
            // then 24 - 21 = 3.
            for (int i6 = 0; i6 < i3; i6++) {
                if (bArr[i6] == 1) {
                    cArr2[i6] = (char) ((1 + (cArr[i6] << 1)) - c);
                } else {
                    cArr2[i6] = (char) ((cArr[i6] << 1) - c);
                }
                c = cArr2[i6];
            }
            cArr = cArr2;
        }
        // Rotates the slice left by i5 places: with length 5 and i5 = 2, "abcde" becomes "cdeab".
        if (i5 > 0) {
            char[] cArr3 = new char[i3];
            System.arraycopy(cArr, 0, cArr3, 0, i3);
            System.arraycopy(cArr3, 0, cArr, i3 - i5, i5);
            System.arraycopy(cArr3, i5, cArr, 0, i3 - i5);
        }
        // The flag reverses the order of the chars.
        if (z) {
            char[] cArr4 = new char[i3];
            for (int i7 = 0; i7 < i3; i7++) {
                cArr4[i7] = cArr[(i3 - i7) - 1];
            }
            cArr = cArr4;
        }
        if (i4 > 0) {
            for (int i8 = 0; i8 < i3; i8++) {
                cArr[i8] = (char) (cArr[i8] - iArr[2]);
            }
        }
        return new String(cArr);
    }

    public static final class RegistrationStatusFilter implements RegistrationListener {
        private TaskCompletionSource<String> completer;

        @Override
        public final boolean onFailure(Exception exc) {
            return false;
        }

        private RegistrationStatusFilter() {
        }

        public RegistrationStatusFilter(TaskCompletionSource<String> taskCompletionSource) {
            this.completer = taskCompletionSource;
        }

        @Override
        public final boolean onRegistrationEvent(RegistrationEvent registrationEvent) {
            // Only these three statuses complete the task and report the event as handled. Any
            // other status returns false and leaves the listener waiting. trySetResult returns
            // false rather than throwing if the task already has a result.
            if (registrationEvent.getStatus() == RegistrationStatus.Value.UNREGISTERED || registrationEvent.getStatus() == RegistrationStatus.Value.REGISTERED || registrationEvent.getStatus() == RegistrationStatus.Value.REGISTER_ERROR) {
                this.completer.trySetResult(registrationEvent.getRegistrationId());
                return true;
            }
            return false;
        }
    }

    private static void initTable() {
        table = new char[]{};
    }
}
