/*
 * Applies VPN service info to a PrivacyStore. handle casts its input to VpnServiceInfoData, checks
 * it and passes it to setVpnInfo, returning EmptyResult.INSTANCE. setToken hands the same data to
 * the inherited executeAsync and returns its LiveData. ToggleRunnable defers a call to
 * ProtectionController.apply with a stored controller and flag. decrypt reads charTable and key,
 * which initTables sets from the static initializer.
 */
package app.core;

import androidx.lifecycle.LiveData;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;
import kotlin.Unit;

/**
 * Passes VPN service info to the privacy store.
 */

public final class VpnInfoHandler extends BaseHandler {

    public VpnInfoHandler(PrivacyStore privacy) {
        ParameterChecks.checkNotNull(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Object handle(Object parameters) {
        int next = slot + 39;
        counter = next % 128;
        int parity = next % 2;
        VpnServiceInfoData data = (VpnServiceInfoData) parameters;
        ParameterChecks.checkNotNull(data, "parameters");
        char mask = (char) View.MeasureSpec.getMode(0);
        float length = PointF.length(0.0F, 0.0F);
        // decoded string is not used
        decrypt(mask, length > 0.0F ? 1 : length == 0.0F ? 0 : -1, Drawable.resolveOpacity(0, 0) + 27).intern();
        privacy.setVpnInfo(data);
        Unit result = EmptyResult.INSTANCE;
        int last = slot + 101;
        counter = last % 128;
        if (last % 2 == 0) {
            return result;
        }
        int failure = 77 / 0;
        return result;
    }

    private final PrivacyStore privacy;

    /** Stores the VPN service info on the background runner; completion arrives in the LiveData. */
    public final LiveData<AsyncResult<Unit>> setToken(VpnServiceInfoData data) {
        return executeAsync(data);
    }

    public static final class ToggleRunnable implements Runnable {

        private ToggleRunnable() {
        }

        public ToggleRunnable(ProtectionController presentation, boolean interruptible) {
            this.presentation = presentation;
            this.interruptible = interruptible;
        }

        @Override
        public final void run() {
            // run only forwards the stored controller and flag to the static apply method.
            ProtectionController.apply(presentation, interruptible);
        }

        private ProtectionController presentation;
        private boolean interruptible;
    }

    private static int slot = 1;
    private static int counter;
    private static long key;
    private static char[] charTable;

    static {
        VpnInfoHandler.initTables();
        int next = counter + 41;
        slot = next % 128;
        int parity = next % 2;
    }

    /**
     * Decodes a string by XOR-ing a slice of the char table with the key and the mask.
     */
    @SuppressWarnings({ "unused", "unchecked", "varargs", "RedundantSuppression" })
    private static String decrypt(char adjust, int oid, int sw) {
        int next = counter + 35;
        slot = next % 128;
        char[] out;
        int index;
        // On an even step index starts at 1, so out[0] stays the zero char; otherwise every
        // position is filled.
        if (next % 2 == 0) {
            out = new char[sw];
            index = 1;
        } else {
            out = new char[sw];
            index = 0;
        }
        for (; index < sw; index++) {
            // index 0 removes the key term, so out[0] is charTable[oid] ^ adjust. charTable must
            // hold at least oid + sw entries.
            out[index] = (char) (int) (charTable[oid + index] ^ index * key ^ adjust);
        }
        String s = new String(out);
        int after = counter + 103;
        slot = after % 128;
        int afterParity = after % 2;
        return s;
    }

    static void initTables() {
        charTable = new char[]{};
        key = -1039838925204514599L;
    }
}
