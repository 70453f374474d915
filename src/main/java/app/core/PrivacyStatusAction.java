/*
 * Returns the current tracking statistics status read from the injected ProvisioningViewModel.
 * execute checks that its parameter is a Unit, decodes and interns a string it does not keep, then
 * hands back the status unchanged. request passes its parameters and a MutableLiveData to the
 * inherited two-argument execute. slot and state are static counters shared by execute, decode and
 * the static block. FileCleanupHelper holds a ConfigOptions and has a static helper that deletes
 * every entry of a list.
 */
package app.core;

import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;

import java.util.List;
import kotlin.Unit;

public final class PrivacyStatusAction extends LiveDataTask {
    private static int[] keys;
    private static int slot;
    private static int state = 1;
    private final ProvisioningViewModel provisioningViewModel;

    public static final class FileCleanupHelper {
        public ConfigHolder.ConfigOptions config;

        private FileCleanupHelper() {
        }

        public FileCleanupHelper(ConfigHolder.ConfigOptions configOptions) {
            this.config = configOptions;
        }

        /**
         * Entries are deleted in list order. An empty list does nothing, and a null list throws
         * when the loop starts.
         */
        public static void deleteAll(List<FileSystemEntry> list) {
            for (FileSystemEntry fileSystemEntry : list) {
                fileSystemEntry.delete();
            }
        }
    }

    static {
        init();
        int i = slot + 69;
        state = i % 128;
    }

    static void init() {
        keys = new int[0];
    }

    @Override
    public final Object execute(Object obj) {
        int i = slot + 27;
        state = i % 128;
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        // For any long-press timeout below 65536 ms the shift yields 0, so the length argument is
        // 22.
        decode((ViewConfiguration.getLongPressTimeout() >> 16) + 22, new int[0]).intern();
        TrackingStatisticsStatus trackingStatus = this.provisioningViewModel.getTrackingStatus();
        int i2 = slot + 27;
        state = i2 % 128;
        // With slot at 0, i2 is 27, which is odd, so the final return runs.
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
            return trackingStatus;
        }
        return trackingStatus;
    }

    /** Reads the tracking statistics again in the background; the result goes to liveData. */
    public final void request(Object parameters, androidx.lifecycle.MutableLiveData liveData) {
        execute(parameters, liveData);
    }

    public PrivacyStatusAction(ProvisioningViewModel privacy) {
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.provisioningViewModel = privacy;
    }

    // Decodes an obfuscated string, four chars per pair of ints.
    private static String decode(int i, int[] iArr) {
        state = (slot + 37) % 128;
        char[] cArr = new char[4];
        // Every int becomes two chars and the ints are read in pairs, so the input length must be
        // even. At most twice that many chars can be returned.
        char[] cArr2 = new char[(iArr.length << 1)];
        int[] iArr2 = (int[]) keys.clone();
        int i2 = 0;
        while (i2 < iArr.length) {
            state = (slot + 29) % 128;
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            int i3 = i2 + 1;
            cArr[2] = (char) (iArr[i3] >> 16);
            cArr[3] = (char) iArr[i3];
            BlockCipher.transform(cArr, iArr2, false);
            int i4 = i2 << 1;
            cArr2[i4] = cArr[0];
            cArr2[i4 + 1] = cArr[1];
            cArr2[i4 + 2] = cArr[2];
            cArr2[i4 + 3] = cArr[3];
            i2 += 2;
        }
        return new String(cArr2, 0, i);
    }
}
