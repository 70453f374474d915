/*
 * Task whose execute checks its Unit input, decodes and interns a string from static tables, then
 * returns DeviceUtils.lookupFlag for an empty name. decode builds text as running sums: a first
 * char from baseSeed plus charBase, then each next char adds an entry read backward from byteData,
 * or shortData when byteData is null, shifted by shortKey and xored with key. stateA and stateB
 * are counters kept modulo 128 and shared by all calls. ResourceLookup finds string resources by
 * name.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class StringDecodeAction extends LiveDataTask {
    private static int stateA = 0;
    private static int stateB = 1;

    static {
        initTables();
        int next = stateA + 123;
        stateB = next % 128;
        // stateA is still 0 here, so next is 123, odd, and this branch is skipped at class load.
        if (next % 2 == 0) {
            try {
                // Always throws a NullPointerException
                ((StringDecodeAction) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final Object execute(Object input) {
        int next = stateB + 13;
        stateA = next % 128;
        int ignore = next % 2;
        Unit parameters = (Unit) input;
        eex.IconCompatParcelizer(parameters, "parameters");
        decode((byte) (TextUtils.getCapsMode("", 0, 0) + 23), -10 - TextUtils.lastIndexOf("", '0', 0, 0), (short) View.resolveSize(0, 0), View.combineMeasuredStates(0, 0) - 325370547, (ViewConfiguration.getDoubleTapTimeout() >> 16) - 167573187).intern();
        Boolean lookupFlag = DeviceUtils.lookupFlag("");
        int after = stateA + 79;
        stateB = after % 128;
        int ignore2 = after % 2;
        return lookupFlag;
    }

    private static int xorKey;
    private static int charBase;
    private static int offset;
    private static byte[] byteData;
    private static short[] shortData;

    // Decodes a string from the static byte or short tables
    private static String decode(byte key, int xorConst, short shortKey, int charOffset, int baseSeed) {
        if (byteData != null && byteData.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        try {
            StringBuilder result = new StringBuilder();
            // A result of -1 selects the table-stored length below.
            int segmentLength = xorConst + xorKey;
            // A length of -1 means the real length is stored in the table
            boolean useTable = segmentLength == -1;
            if (useTable) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    // The cast wraps the stored length into byte or short range before it is
                    // compared with 0.
                    segmentLength = (byte) (bytes[offset + charOffset] + xorKey);
                } else {
                    segmentLength = (short) (shortData[offset + charOffset] + xorKey);
                }
            }
            // A length of 0 or less yields an empty string.
            if (segmentLength > 0) {
                int next = stateA + 125;
                stateB = next % 128;
                int ignore = next % 2;
                // Starts at the segment's last entry and walks back; with length 3 and no stored
                // length it reads offset+charOffset+1 then offset+charOffset, while a stored
                // length adds 1 so the length entry itself is never read as text.
                int textIndex = charOffset + segmentLength - 2 + offset + (useTable ? 1 : 0);
                // The first char needs no table entry, so the loop reads segmentLength - 1
                // entries.
                char out = (char) (baseSeed + charBase);
                result.append(out);
                for (int position = 1; position < segmentLength; position++) {
                    int step = stateA + 75;
                    stateB = step % 128;
                    boolean hasBytes;
                    if (step % 2 == 0) {
                        byte[] bytes = byteData;
                        // Always throws a NullPointerException
                        ((StringDecodeAction) null).superHashCode();
                        hasBytes = bytes != null;
                    } else {
                        hasBytes = byteData != null;
                    }
                    if (hasBytes) {
                        int count = stateB + 123;
                        stateA = count % 128;
                        int parity = count % 2;
                        byte[] bytes = byteData;
                        // Compound assignment casts back to char, so each char is the previous one
                        // plus the decoded delta, wrapping at 65536.
                        out += (byte) (bytes[textIndex] + shortKey) ^ key;
                    } else {
                        short[] shorts = shortData;
                        out += (short) (shorts[textIndex] + shortKey) ^ key;
                        int count = stateB + 1;
                        stateA = count % 128;
                        int parity = count % 2;
                    }
                    textIndex--;
                    result.append(out);
                }
            }
            return result.toString();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * offset is added to every table index in decode, and xorKey to both the length and each
     * stored length.
     */
    static void initTables() {
        xorKey = 30;
        charBase = 167573260;
        offset = 325370547;
        byteData = new byte[]{};
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public static final class ResourceLookup {
        public Resources resources;
        public String packageName;

        private ResourceLookup() {
        }

        public ResourceLookup(Context context) {
            if (context == null) {
                throw new NullPointerException("null reference");
            }
            this.resources = context.getResources();
            // Taking the package from the package that owns a known resource means getIdentifier
            // searches that package.
            this.packageName = this.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        }

        public final String getStringByName(String name) {
            int resId = this.resources.getIdentifier(name, "string", this.packageName);
            // getIdentifier returns 0 for an unknown name, so the caller gets null instead of a
            // Resources.NotFoundException from getString.
            if (resId == 0) {
                return null;
            }
            return this.resources.getString(resId);
        }
    }
}
