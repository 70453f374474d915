/*
 * Records, as a Parcelable value, whether a package's major version passes a threshold and, on
 * matching devices, a vendor activity found through PackageManager. The Context constructor
 * resolves both. It builds the ComponentName only when the manufacturer matches and the model is
 * not the excluded one, and keeps it only if getActivityInfo succeeds. It sets versionCompatible
 * from readVersionCode. writeToParcel writes the flag as an int and then the component, and the
 * private Parcel constructor reads them back in that order, which CREATOR relies on. The static
 * initializer runs initKeys before anything reads the decode tables.
 */
package com.telteno.ucf.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import app.core.DeviceUtils;

public class DeviceComplianceChecker implements Parcelable {
    /**
     * Added to charSeed to form the first decoded char.
     */
    private static int charOffset;
    /**
     * Added to lengthSeed to get the decoded length; a result of -1 means the length is read from
     * the table instead.
     */
    private static int keyOffset;
    // Counters mixed on each call to choose between equivalent branches.
    private static int flowIndex = 1;
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * Added to indexSeed when indexing the tables.
     */
    private static int indexOffset;
    /**
     * Required by Parcelable; createFromParcel goes through the package-private byte constructor
     * to reach the private Parcel constructor.
     */
    public static final Parcelable.Creator<DeviceComplianceChecker> CREATOR;
    private static int flowCounter;
    /**
     * Null unless the device check passed and the activity resolved.
     */
    public final ComponentName protectActivity;
    public final boolean versionCompatible;

    static {
        // initKeys must run before CREATOR or any decodeString call touches the tables.
        initKeys();
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new DeviceComplianceChecker(parcel, (byte) 0);
            }

            @Override
            public final Object[] newArray(int size) {
                return new DeviceComplianceChecker[size];
            }
        };
        int branch;
        try {
            int step = flowIndex + 67;
            flowCounter = step % 128;
            branch = step % 2 != 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 1) {
            try {
                ((DeviceComplianceChecker) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The unused byte parameter gives the anonymous CREATOR a non-private entry point to the
     * private Parcel constructor.
     */
    DeviceComplianceChecker(Parcel parcel, byte b) {
        this(parcel);
    }

    public DeviceComplianceChecker(Context context) {
        ComponentName component = null;
        boolean compatible = false;
        try {
            if (DeviceUtils.getManufacturer().equalsIgnoreCase("")
                    && !DeviceUtils.getModel().equalsIgnoreCase("Nexus 6P")) {
                PackageManager packageManager = context.getPackageManager();
                ComponentName candidate = new ComponentName("",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity");
                // getActivityInfo throws NameNotFoundException when the activity is not installed,
                // so the following assignment runs only on success.
                packageManager.getActivityInfo(candidate, 0);
                component = candidate;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is swallowed and construction continues with a null component; the
            // decoded string is interned and discarded.
            byte mask = (byte) (4 - AndroidCharacter.getEastAsianWidth('0'));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long uptimeMillis = SystemClock.uptimeMillis();
            decodeString(mask, -89 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                    879932977 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    -87368597 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
            e.toString();
        }
        protectActivity = component;
        int majorVersion = readVersionCode(context);
        // The first test is true for a version of 0 or less, the second for a version of 5 or
        // more. For example, "4.2.1" gives 4 and false, "12.0" gives 12 and true, and an
        // unreadable version gives 0 and true.
        if ((majorVersion > 0 ? 0 : 1) == 1 || (majorVersion >= 5 ? 0 : 1) != 1) {
            int step = flowIndex + 11;
            flowCounter = step % 128;
            int parity = step % 2;
            compatible = true;
        }
        versionCompatible = compatible;
        int step = flowIndex + 123;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    // Returns the major part of the package's version name, or 0 if it cannot be read.
    private static int readVersionCode(Context context) {
        int state = flowCounter;
        int fallback = 63;
        int step = state + 63;
        flowIndex = step % 128;
        int parity = step % 2;
        int version = 0;
        try {
            // The split on a literal dot keeps the text before the first dot; a null or
            // non-numeric version name throws and leaves version at 0, so "3.14" gives 3 and
            // "beta" gives 0.
            version = Integer.parseInt(context.getPackageManager().getPackageInfo("", 0).versionName
                    .split("\\.")[0]);
        } catch (Exception e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            decodeString((byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                    -89 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    (short) (TextUtils.lastIndexOf("", '0') + 1), 879932977 - View.MeasureSpec.getMode(0),
                    -87368597 - (android.os.Process.myPid() >> 22)).intern();
        }
        int nextStep = flowIndex + 101;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 93 : fallback) != 93) {
            return version;
        }
        try {
            int length = ((Object[]) null).length;
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    private DeviceComplianceChecker(Parcel parcel) {
        // Reads the int written by writeToParcel; only 1 means true, and any other value gives
        // false.
        int flag = parcel.readInt();
        boolean value = true;
        if (flag != 1) {
            value = false;
            int state;
            try {
                state = flowCounter;
            } catch (Exception e) {
                throw e;
            }
            int step = state + 101;
            int next = step % 128;
            try {
                flowIndex = next;
                int parity = step % 2;
            } catch (Exception e) {
                throw e;
            }
        }
        versionCompatible = value;
        // Must be read after the flag to match the write order; passing null uses the default
        // class loader, which can load the framework's ComponentName.
        protectActivity = (ComponentName) parcel.readParcelable(null);
        int step = flowIndex + 79;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Both branches write the flag as 1 or 0 and then the component, the order the Parcel
        // constructor expects.
        int step = flowCounter + 83;
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            parcel.writeInt(versionCompatible ? 1 : 0);
            parcel.writeParcelable(protectActivity, flags);
            try {
                int trap = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            parcel.writeInt(versionCompatible ? 1 : 0);
            parcel.writeParcelable(protectActivity, flags);
        }
        int nextStep = flowIndex + 51;
        flowCounter = nextStep % 128;
        int parity = nextStep % 2;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(byte mask, int lengthSeed, short delta, int indexSeed, int charSeed) {
        if (encodedBytes != null && encodedBytes.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        try {
            StringBuilder builder = new StringBuilder();
            // With keyOffset 88, callers passing -89 get -1 and take the table path.
            int length = lengthSeed + keyOffset;
            int extra = 0;
            int position = 1;
            int fromTable;
            Exception error;
            if (length == -1) {
                try {
                    int step = flowIndex + 107;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
            } else {
                fromTable = 0;
            }
            // The byte table is used when present; otherwise the short table supplies the length.
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int step = flowIndex + 105;
                    flowCounter = step % 128;
                    length = (byte) (step % 2 != 0 ? bytes[indexSeed >>> indexOffset] - keyOffset
                            : bytes[indexOffset + indexSeed] + keyOffset);
                } else {
                    length = (short) (encodedShorts[indexOffset + indexSeed] + keyOffset);
                }
            }
            // A length of 0 or less skips decoding and returns an empty string.
            if ((length > 0 ? 0 : 1) == 0) {
                int step = flowCounter + 97;
                flowIndex = step % 128;
                int start;
                int nextStep;
                if ((step % 2 == 0 ? 69 : 57) != 69) {
                    start = indexSeed + length - 2 + indexOffset;
                    if (fromTable == 0) {
                        nextStep = flowIndex + 119;
                        flowCounter = nextStep % 128;
                        int parity = nextStep % 2;
                    } else {
                        extra = 1;
                    }
                } else {
                    start = indexSeed * length % 2 + indexOffset;
                    if (fromTable == 0) {
                        nextStep = flowIndex + 119;
                        flowCounter = nextStep % 128;
                        int parity = nextStep % 2;
                    } else {
                        extra = 1;
                    }
                }
                int index = start + extra;
                // The first char comes from charSeed plus charOffset, and each later char adds
                // (table[index] + delta) ^ mask to the previous one. For a length of 3 this
                // appends three chars and reads index and then index - 1.
                char current = (char) (charSeed + charOffset);
                builder.append(current);
                int appendStep = flowIndex + 57;
                flowCounter = appendStep % 128;
                int appendParity = appendStep % 2;
                for (; position < length; position++) {
                    byte[] bytes = encodedBytes;
                    int previous;
                    if (bytes != null) {
                        previous = index - 1;
                        current += (byte) (bytes[index] + delta) ^ mask;
                        try {
                            int loopStep = flowCounter + 23;
                            flowIndex = loopStep % 128;
                            int loopParity = loopStep % 2;
                        } catch (Exception caught) {
                            throw caught;
                        }
                    } else {
                        short[] shorts = encodedShorts;
                        previous = index - 1;
                        current += (short) (shorts[index] + delta) ^ mask;
                    }
                    // The index walks downward, so the table is consumed in reverse.
                    index = previous;
                    builder.append(current);
                }
            }
            try {
                return builder.toString();
            } catch (Exception caught) {
                error = caught;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Any failure, including an out-of-range table index, is rethrown unchecked to the
            // caller.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the offsets and the byte table; the short table stays unset, so the byte path is taken
     * whenever encodedBytes is non-null.
     */
    static void initKeys() {
        keyOffset = 88;
        charOffset = 87368665;
        indexOffset = -879932977;
        encodedBytes = new byte[]{};
    }

    @Override
    public int describeContents() {
        try {
            int step = flowIndex + 95;
            flowCounter = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        int step = flowCounter + 59;
        flowIndex = step % 128;
        int parity = step % 2;
        return 0;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hash code inherited from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
