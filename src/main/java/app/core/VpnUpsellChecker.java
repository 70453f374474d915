/*
 * Reads the current FreaGroupData from frea's LiveData. When the subscription offers the VPN
 * upsell but lacks the VPN feature, it calls frea.update(true, false). The static decode helper
 * builds strings by XOR-ing a slice of the table with a key char and the index times the seed. The
 * table and seed are set once in the static block.
 */
package app.core;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import kotlin.Unit;

public final class VpnUpsellChecker extends LiveDataTask {
    private static char[] table;
    private static long seed;
    private final Frea frea;

    static {
        initTable();
    }

    public VpnUpsellChecker(Frea frea) {
        Intrinsics.checkNotNullParameter(frea, "frea");
        this.frea = frea;
    }

    @Override // app.core.LiveDataTask
    public final Object execute(Object unit) {
        Intrinsics.checkNotNullParameter(unit, "parameters");
        decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), ViewConfiguration.getTapTimeout() >> 16, 25 - Long.signum(SystemClock.elapsedRealtimeNanos())).intern();
        // Acts as a flag: it starts at 1 and is cleared when the VPN feature is present, so the
        // update runs only for upsell-without-feature.
        int i = 1;
        // A value equal to LiveData's "not set" marker means no data has been posted yet.
        Object value = this.frea.getLiveData().getValue();
        // LiveData.getValue returns null when nothing has been posted, so the cast keeps null and
        // the null check below skips the update.
        FreaGroupData freaGroupData = (FreaGroupData) (value != null ? value : null);
        if (freaGroupData != null && freaGroupData.getSubscription().getVpnUpsell()) {
            if (freaGroupData.getSubscription().getVpnFeature()) {
                i = 0;
            }
            if (i != 0) {
                decode((char) (TextUtils.indexOf("", '0', 0, 0) + 1), -1 - TextUtils.lastIndexOf("", '0', 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 24).intern();
                // Reached only when the upsell is on and the VPN feature is off. Nothing happens
                // when there is no data or the upsell is off.
                this.frea.update(true, false);
            }
        }
        return Unit.INSTANCE;
    }

    // Rebuilds an obfuscated string by XOR-ing a slice of the static table.
    private static String decode(char c, int i, int i2) {
        // For each index k the char is table[i + k] XOR (k * seed) XOR c, narrowed to 16 bits. At
        // k = 0 the seed term is zero, so the first char is just table[i] XOR c.
        char[] cArr = new char[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            cArr[i3] = (char) (table[i + i3] ^ (i3 * seed) ^ c);
        }
        return new String(cArr);
    }

    private static void initTable() {
        table = new char[]{};
        seed = -6074861184844209878L;
    }
}
