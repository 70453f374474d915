package app.core;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class TrustedWifiStatusViewModel extends ObservableTask {

    private final ProvisioningViewModel privacy;
    /**
     * This is set in the constructor; in this class it is read only through getUseCase.
     */
    private final ObfuscatedKeyHolder useCase;

    /**
     * Feeds the trusted Wi-Fi status of {@code privacy} into the result.
     *
     * @param parameters - Unit: This allows overrides to pass parameters - it is not required.
     */
    @Override
    public final void execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        // Both arrays are empty, so decode returns at its first check without reading cipherTable.
        decode(new byte[]{}, new int[]{}, true).intern();
        // Each execute call builds a new TrustedWifiStatusObserver.
        result.write(privacy.getTrustedWifiStatus(), new TrustedWifiStatusObserver(this));
        opaqueSeed = (opaqueState + 33) % 128;
    }

    public TrustedWifiStatusViewModel(ProvisioningViewModel privacy, ObfuscatedKeyHolder getTrustedWifiStatusKnownUseCase) {
        super();
        eex.IconCompatParcelizer(privacy, "privacy");
        eex.IconCompatParcelizer(getTrustedWifiStatusKnownUseCase, "getTrustedWifiStatusKnownUseCase");
        this.privacy = privacy;
        useCase = getTrustedWifiStatusKnownUseCase;
    }

    /**
     * This static accessor moves both counters and returns viewModel.useCase.
     */
    public static final ObfuscatedKeyHolder getUseCase(TrustedWifiStatusViewModel viewModel) {
        opaqueState = (opaqueSeed + 23) % 128;
        ObfuscatedKeyHolder holder = viewModel.useCase;
        int check = opaqueState + 13;
        opaqueSeed = check % 128;
        if (check % 2 == 0) {
            // fails on purpose when the counter is even
            int length = ((Object[]) null).length;
        }
        return holder;
    }

    /**
     * This static accessor for result first recomputes opaqueSeed from opaqueState + 29, then
     * takes the parity of opaqueSeed + 3 for the check below.
     */
    public static final MediatorLiveData getStatus(TrustedWifiStatusViewModel viewModel) {
        opaqueSeed = (opaqueState + 29) % 128;
        MediatorLiveData<AsyncResult<PrivacyTrustedWifiStatus>> status = viewModel.result;
        int check = opaqueSeed + 3;
        opaqueState = check % 128;
        if (check % 2 != 0) {
            // fails on purpose when the counter is odd
            int quotient = 36 / 0;
        }
        return status;
    }

    // branch counters shared by the methods above; the decoder depends on them
    private static int opaqueState;
    /**
     * decode copies its source chars from this table; initDecodeTable sets it in the static
     * initializer.
     */
    private static char[] cipherTable;
    private static int opaqueSeed;
    static {
        // opaqueSeed is set to 1 here but overwritten after initDecodeTable. opaqueState is still
        // 0 at that point, so opaqueSeed ends at 85.
        opaqueSeed = 1;
        initDecodeTable();
        opaqueSeed = (opaqueState + 85) % 128;
    }


    /**
     * reordered holds, in order: start position in cipherTable, length, shift, rotation and a
     * divisor. The steps run in a fixed order: the bArr-driven delta step, left rotation, optional
     * reversal, then the shift adjustment. start + length must fit inside cipherTable.
     */
    private static String decode(byte[] bArr, int[] reordered, boolean z) {
        if (reordered.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int index = 0;
        int start = reordered[0];
        int length = reordered[1];
        int shift = reordered[2];
        int rotation = reordered[3];
        char[] subarray = new char[length];
        System.arraycopy(cipherTable, start, subarray, 0, length);
        // Each output char is twice the table char, plus one where bArr holds 1, minus the
        // previous output char. For example, table chars 3 and 4 with bArr 1, 0 give 7, then 8 - 7
        // = 1. bArr needs at least length entries.
        if (bArr != null) {
            char[] cArr = new char[length];
            char previous = '\0';
            for (int i5 = 0; i5 < length; i5++) {
                if (bArr[i5] == 1) {
                    cArr[i5] = (char) (((subarray[i5] << 1) + 1) - previous);
                } else {
                    cArr[i5] = (char) ((subarray[i5] << 1) - previous);
                }
                previous = cArr[i5];
            }
            subarray = cArr;
        }
        // This is a left rotation: with length 4 and rotation 1, abcd becomes bcda.
        if (rotation > 0) {
            char[] cArr2 = new char[length];
            System.arraycopy(subarray, 0, cArr2, 0, length);
            System.arraycopy(cArr2, 0, subarray, length - rotation, rotation);
            System.arraycopy(cArr2, rotation, subarray, 0, length - rotation);
        }
        if (z) {
            char[] cArr3 = new char[length];
            for (int i8 = 0; i8 < length; i8++) {
                cArr3[i8] = subarray[(length - i8) - 1];
                opaqueState = (opaqueSeed + 97) % 128;
            }
            subarray = cArr3;
        }
        // opaqueState does not change inside the loop, so loopStep has the same parity on every
        // pass and one branch applies to all chars. The subtract branch steps one char at a time.
        // The divide branch jumps 105 positions, which ends the loop unless length exceeds index +
        // 105. An odd step leaves the first char untouched.
        if (shift > 0) {
            int step = opaqueSeed + 55;
            opaqueState = step % 128;
            if (step % 2 != 0) {
                index = 1;
            }
            while (index < length) {
                int loopStep = opaqueState + 51;
                opaqueSeed = loopStep % 128;
                if (loopStep % 2 == 0) {
                    subarray[index] /= reordered[4];
                    index += 105;
                } else {
                    subarray[index] -= reordered[2];
                    index++;
                }
                opaqueSeed = (opaqueState + 27) % 128;
            }
        }
        return new String(subarray);
    }

    static void initDecodeTable() {
        cipherTable = new char[]{};
    }
}
