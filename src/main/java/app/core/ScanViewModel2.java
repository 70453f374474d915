/*
 * Use case that deletes files through the antivirus scanner and reports progress. execute detaches
 * the LiveData of any earlier deletion from results, asks the scanner to delete the given list,
 * and attaches the new LiveData through a ScanObserver, which wraps each update as a success
 * result. deleteData keeps the current source so the next call can detach it.
 */
package app.core;

import app.core.ProtectionStateController.ProtectionDependencies;
import android.graphics.PointF;
import android.os.Process;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 执行反病毒引擎的扫描任务
 */
public final class ScanViewModel2 extends RemoveInfectedFilesUseCase {
    private static char[] keyChars;
    private static int nextSlot;
    private static long keyMask;
    private static int slot;
    /**
     * 反病毒扫描器
     */
    private final AntivirusScanner antiVirus;
    /** The delete progress; the same LiveData as result. */
    final LiveDataHolder results = this.result;
    /**
     * 扫描任务
     */
    private LiveData<DeleteOperationData> deleteData;

    static {
        slot = 1;
        initKeys();
        int n = nextSlot + 13;
        slot = n % 128;
        if ((n % 2 == 0 ? 1 : 0) == 1) {
            int length = ((Object[]) null).length;
        }
    }

    public ScanViewModel2(AntivirusScanner antiVirus) {
        super();
        Intrinsics.checkNotNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    /**
     * Static accessor that ScanObserver uses to reach results; both parity branches read the same
     * field.
     */
    public static final LiveDataHolder getResults(ScanViewModel2 viewModel) {
        int i = nextSlot + 25;
        slot = i % 128;
        LiveDataHolder<AsyncResult<DeleteOperationData>> results;
        if ((i % 2 == 0 ? 30 : 41) != 41) {
            results = viewModel.results;
            ((ScanViewModel2) null).superHashCode();
        } else {
            results = viewModel.results;
        }
        return results;
    }

    /**
     * Builds length chars from keyChars starting at offset. For each char, the parity of the
     * shared counter picks one of two formulas that combine the table entry, the index, keyMask
     * and key. An empty keyChars returns at once.
     */
    private static String decode(char key, int offset, int length) {
        if (keyChars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int a = nextSlot + 11;
        slot = a % 128;
        boolean z = a % 2 == 0;
        char[] buf = z ? new char[length] : new char[length];
        int i = z ? 1 : 0;
        while ((i >= length ? 1 : 0) != 1) {
            int j = slot + 1;
            nextSlot = j % 128;
            if (j % 2 != 0) {
                buf[i] = (char) (keyChars[offset * i] + (i - keyMask) | key);
                i += 122;
            } else {
                buf[i] = (char) (keyChars[offset + i] ^ (i * keyMask) ^ key);
                i++;
            }
        }
        String str = new String(buf);
        int a2 = nextSlot + 39;
        slot = a2 % 128;
        if (!(a2 % 2 == 0)) {
            return str;
        }
        int trap = 9 / 0;
        return str;
    }

    static void initKeys() {
        keyChars = new char[]{};
        keyMask = -1832394933433236597L;
    }

    @Override
    public final void execute(Object parameters) {
        List list = (List) parameters;
        Intrinsics.checkNotNullParameter(list, "parameters");
        float pointLength = PointF.length(0.0f, 0.0f);
        // The decoded value is interned but not kept; its arguments come from the process id and
        // fixed lookups.
        decode((char) (Process.myPid() >> 22), pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1, TextUtils.indexOf("", '0') + 27).intern();
        // 撤销之前的操作
        LiveData<DeleteOperationData> observed = deleteData;
        // Detaching the earlier source first stops updates from a superseded deletion reaching
        // results. On the first call deleteData is null, so nothing is removed.
        if (observed != null) {
            LiveData<DeleteOperationData> source = observed;
            int i = slot + 117;
            nextSlot = i % 128;
            if (i % 2 == 0) {
                results.removeSource(source);
            } else {
                results.removeSource(source);
                int trap = 46 / 0;
            }
            if (source != null) {
                int n = nextSlot + 75;
                slot = n % 128;
                int parity = n % 2;
            }
        }

        // 开始扫描
        LiveData<DeleteOperationData> data = antiVirus.deleteFiles(list);
        // Each new source gets a fresh ScanObserver bound to this view model.
        results.addSource(data, new ScanObserver(this));
        // The source is stored after it is attached, so the next execute call removes exactly this
        // one.
        deleteData = data;
    }


    private int superHashCode() {
        return super.hashCode();
    }
}
