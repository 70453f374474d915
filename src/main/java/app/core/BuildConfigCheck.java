/*
 * A LiveDataTask whose execute returns Boolean true only when the PreferenceReader reports both a
 * non-empty module name and a non-empty module version. Before the check it builds a string from
 * static tables with decodeString, using ViewConfiguration values as arguments, then interns and
 * discards it. The static counters are rewritten along many branches, but none of the values
 * returned here depend on them. The nested DeferredUninstallStore reads a set of module names from
 * SharedPreferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewConfiguration;

import java.util.HashSet;
import java.util.Set;

public final class BuildConfigCheck extends LiveDataTask {
    /**
     * shiftA offsets the first decoded char and shiftB offsets the length in decodeString;
     * initStatics sets both once.
     */
    private static int shiftA;
    private static int shiftB;
    /**
     * counterA and counterB are only ever set to (other + k) % 128, which keeps both in 0..127.
     */
    private static int counterA;
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int tableBase;
    private static int counterB = 1;
    /**
     * execute reads the name and version from it, so it must be non-null.
     */
    private final PreferenceReader buildConfiguration;

    @Override
    public final Object execute(Object obj) {
        counterA = (counterB + 3) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The friction comparison gives its sign (1, 0 or -1), which is added to a constant to
        // form the end index; the other arguments are ViewConfiguration values shifted right.
        String decodedValue = decodeString((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 10), -79 - (ViewConfiguration.getFadingEdgeLength() >> 16), (short) (18 - (ViewConfiguration.getLongPressTimeout() >> 16)), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1307168352, 49914623 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        decodedValue.intern();
        boolean z = false;
        // True only when both configuration values are non-empty.
        if (buildConfiguration.getModuleName().length() != 0) {
            counterB = (counterA + 111) % 128;
            // An empty name short-circuits the check, so the version is read only when the name is
            // non-empty.
            if (buildConfiguration.getModuleVersion().length() != 0) {
                counterB = (counterA + 117) % 128;
                z = true;
            }
        }
        // Autoboxed to Boolean; for example, name "base" with version "" gives false.
        return z;
    }

    public BuildConfigCheck(PreferenceReader buildConfiguration) {
        this.buildConfiguration = buildConfiguration;
    }

    // Decodes a string from the byte or short table, walking the table backwards from the given index.
    private static String decodeString(byte mul, int add, short shift, int endIndex, int decodeShift) {
        int index = endIndex;
        int decodeShift2 = decodeShift;
        StringBuilder result = new StringBuilder();
        // limit starts as add + shiftB, and only when that equals -1 is the real length read from
        // the entry at tableBase + index, from byteTable when it is non-null.
        int limit = add + shiftB;
        boolean computedLimit = limit == -1;
        if (computedLimit) {
            counterB = (counterA + 33) % 128;
        }
        if (computedLimit) {
            byte[] byteTable = BuildConfigCheck.byteTable;
            if (byteTable != null) {
                limit = (byte) (byteTable[tableBase + index] + shiftB);
            } else {
                limit = (short) (shortTable[tableBase + index] + shiftB);
                counterA = (counterB + 55) % 128;
            }
        }
        // A limit of zero or less yields the empty string.
        if (limit > 0) {
            // The char test adds 1 when the length came from the table and 0 otherwise, so index
            // starts at tableBase + endIndex + limit - 1 or - 2.
            index = index + limit - 2 + tableBase + ((!computedLimit ? (char) '4' : '1') == '1' ? 1 : 0);
            char currentChar = (char) (decodeShift2 + shiftA);
            result.append(currentChar);
            for (int i = 1; i < limit; i++) {
                counterA = (counterB + 47) % 128;
                if (BuildConfigCheck.byteTable != null) {
                    counterA = (counterB + 117) % 128;
                }
                // Each later char is the previous one plus ((entry + shift) ^ mul), with entries
                // read from index downward; for example, limit 3 gives the start char followed by
                // two such steps.
                currentChar += (BuildConfigCheck.byteTable != null ? (byte) (byteTable[index] + shift) : (short) (shortTable[index] + shift)) ^ mul;
                try {
                    index--;
                    result.append(currentChar);
                } catch (Exception exception) {
                    throw exception;
                }
            }
        }
        String resultString = result.toString();
        return resultString;
    }

    /**
     * Runs from the static initializer before any decodeString call. The empty byteTable it
     * assigns makes decodeString take the byte branch.
     */
    static void initStatics() {
        shiftB = (byte) 78;
        shiftA = (int) -49914550L;
        tableBase = (int) 1307168351L;
        byte[] bArr = new byte[]{};
        byteTable = bArr;
    }

    static {
        initStatics();
        counterB = (counterA + 125) % 128;
    }

    public static final class DeferredUninstallStore {
        private Context context;

        private DeferredUninstallStore() {
        }

        public DeferredUninstallStore(Context context) {
            this.context = context;
        }

        /**
         * Locked on the instance. A missing key, a null result or any exception each yield a new
         * empty set, so callers never receive null.
         */
        public final Set<String> getDeferredUninstallModules() {
            synchronized (this) {
                try {
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences preferences = this.context.getSharedPreferences("playcore_split_install_internal", 0);
                    HashSet<String> hashSet = new HashSet<>();
                    Set<String> deferredUninstallModules = preferences.getStringSet("deferred_uninstall_module_list", hashSet);
                    Set<String> set = deferredUninstallModules == null ? new HashSet<>() : deferredUninstallModules;
                    return set;
                } catch (Exception e) {
                    return new HashSet<>();
                }
            }
        }
    }
}
