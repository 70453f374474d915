/*
 * Applies a device-finder setting: execute unboxes a Boolean, passes it to DeviceFinder.update
 * and, when it is false, also calls setActive(false), then returns ebh.read. A private static
 * helper derives a string from seed arrays and static keys through KeyMixer. The nested
 * BinderProxy wraps an IBinder to build and send one-way parcels tagged with an interface
 * descriptor. The static index and state counters are shared by execute and deriveString.
 */
package app.core;

import android.graphics.PointF;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.ViewConfiguration;

import app.core.ebh;
import app.core.eex;

public final class EulaSettingsWriter extends LiveDataTask {
    private static long longKey;
    private static int index = 1;
    private static char charKey;
    private static int intKey;
    private static int state;
    private final DeviceFinder finder;

    static {
        try {
            initStatics();
        } catch (Exception e) {
            throw e;
        }
        int i = index + 123;
        state = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final Object execute(Object value) {
        int i = state + 37;
        index = i % 128;
        int i1 = i % 2;
        boolean booleanValue = (Boolean) value;
        float length = PointF.length(0.0F, 0.0F);
        deriveString(1300124691 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                new char[]{},
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                new char[]{}, new char[]{}).intern();
        finder.update(booleanValue);
        // Only a false value deactivates the finder; a true value relies on update alone.
        if ((!booleanValue ? 78 : 60) == 78) {
            int i2 = index + 49;
            state = i2 % 128;
            if (i2 % 2 != 0) {}
            finder.setActive(false);
        }
        return ebh.read;
    }

    public EulaSettingsWriter(DeviceFinder finder) {
        eex.IconCompatParcelizer(finder, "finder");
        this.finder = finder;
    }

    /**
     * Works on clones, so the callers' seed arrays stay unchanged. Once input is non-empty, seedA
     * needs at least four entries and seedB at least three. At each position KeyMixer.mix first
     * advances the work arrays. The input char is then XORed with workA[(pos + 3) % 4] and the
     * three static keys, and only the low 16 bits are kept. So position 0 uses workA[3] and
     * position 1 uses workA[0].
     */
    private static String deriveString(int shift, char[] seedA, char seedChar, char[] input, char[] seedB) {
        if (input.length == 0) return ""; // the hidden string is empty in this source
        int tick1 = index + 69;
        state = tick1 % 128;
        int tick2 = tick1 % 2;
        char[] workA;
        char[] workB;
        int pos;
        int length;
        char[] output;
        try {
            workA = (char[]) seedA.clone();
            workB = (char[]) seedB.clone();
            pos = 0;
            workA[0] = (char) (seedChar ^ workA[0]);
            workB[2] += (char) shift;
            length = input.length;
            output = new char[length];
        } catch (Exception e) {
            throw e;
        }
        int tick3 = index + 69;
        state = tick3 % 128;
        int tick4 = tick3 % 2;
        for (; (pos < length ? 62 : 38) == 62; pos++) {
            KeyMixer.mix(workA, workB, pos);
            output[pos] = (char) (int) (input[pos] ^ workA[(pos + 3) % 4] ^ longKey ^ intKey ^ charKey);
        }
        return new String(output);
    }

    static void initStatics() {
        charKey = '\0';
        longKey = 0L;
        intKey = 2088044116;
    }

    public static class BinderProxy implements IInterface {
        private final IBinder binder;
        private final String descriptor;

        public BinderProxy(IBinder binder, String descriptor) {
            this.binder = binder;
            this.descriptor = descriptor;
        }

        /**
         * The token is written first, so request arguments go after it. The caller owns the
         * returned parcel until it is passed to sendTransaction.
         */
        public final Parcel createRequestParcel() {
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(descriptor);
            return parcel;
        }

        // One-way transaction; the parcel is always recycled.
        public final void sendTransaction(int code, Parcel parcel) {
            try {
                try {
                    // A null reply with flag 1, IBinder.FLAG_ONEWAY, returns without waiting for
                    // the remote side. The parcel must not be used after this call.
                    binder.transact(code, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            } catch (Throwable undeclared$) {
                throw sneakyThrow(undeclared$);
            }
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
