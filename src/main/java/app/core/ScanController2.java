/*
 * Forwards antivirus scan results into liveData. The constructor builds one ScanResultObserver
 * bound to this controller; execute subscribes it to the scanner, and the observer sets each
 * emitted AsyncResult through getLiveData. onCleared disposes that observer before the base
 * cleanup. The static counter and state are stepped modulo 128 on each call, and decode produces a
 * string that execute interns and discards.
 */
package app.core;

import app.core.ProtectionStateController.ProtectionDependencies;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Observer;
import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ScanController2 extends ObservableTask {
    /**
     * Set only by initKey; decode passes it to Cipher2.transform and multiplies it into every
     * per-char mask.
     */
    private static long key;

    private static int counter = 1;
    private static int state = 0;

    private final AntivirusScanner antivirusScanner;
    private final ScanResultObserver resultObserver;

    static {
        ScanController2.initKey();

        // counter starts at 1, so state becomes (1 + 57) % 128 = 58 when the class loads.
        int cur = counter;
        int next = (cur + 57) % 128;
        state = next;
        if (next % 2 == 0) {}
    }

    @Override
    public final void execute(Object parameters) {
        // With state at 58 after loading, next1 is (58 + 25) % 128 = 83, which is odd, so the
        // first call takes the else branch; both branches check parameters, decode and subscribe
        // the same way.
        int next1 = (state + 25) % 128;
        counter = next1;
        if (next1 % 2 == 0) {
            eex.IconCompatParcelizer((Unit) parameters, "parameters");
            ScanController2.decode(new char[]{}).intern();
            this.antivirusScanner.subscribe((Observer) this.resultObserver);
            int length = ((Object[]) null).length;
        } else {
            eex.IconCompatParcelizer((Unit) parameters, "parameters");
            ScanController2.decode(new char[]{}).intern();
            this.antivirusScanner.subscribe((Observer) this.resultObserver);
        }
        int next = (state + 19) % 128;
        counter = next;
        if (next % 2 != 0) {}
    }

    public ScanController2(AntivirusScanner antiVirus) {
        eex.IconCompatParcelizer(antiVirus, "antiVirus");

        this.antivirusScanner = antiVirus;
        // The observer holds this controller so it can reach liveData; it is made once, so every
        // execute call subscribes the same instance.
        ScanResultObserver scanResultObserver = new ScanResultObserver(this);

        this.resultObserver = scanResultObserver;
    }

    @Override
    public final void onCleared() {
        int cur = state;
        int next = (cur + 115) % 128;
        counter = next;
        if (next % 2 != 1) {
            // Disposing before super.onCleared ends the scanner subscription before the base class
            // clears its own state.
            this.resultObserver.dispose();
            super.onCleared();
        } else {
            this.resultObserver.dispose();
            super.onCleared();
            int length = ((Object[]) null).length;
        }
    }

    public static final MediatorLiveData getLiveData(ScanController2 controller) {
        int cur = state;
        int next = (cur + 59) % 128;
        counter = next;
        if (next % 2 == 0) {}

        MediatorLiveData<AsyncResult<Unit>> ld = controller.liveData;
        int next2 = (counter + 51) % 128;
        state = next2;
        if (next2 % 2 != 0) {
            int divided = 37 / 0;
        }
        return ld;
    }

    // Rebuilds an obfuscated string; the first four chars of the transformed buffer are dropped.
    private static String decode(char[] chars) {
        int i = counter;
        int i2 = (i + 111) % 128;
        state = i2;

        char[] result;
        int idx;

        if (i2 % 2 != 0) {
            result = Cipher2.transform(key, chars);
            idx = 2;
        } else {
            result = Cipher2.transform(key, chars);
            idx = 4;
        }

        int len = result.length;

        while (idx < len) {
            int cur = counter;
            int next = (cur + 79) % 128;
            state = next;
            if (next % 2 != 0) {
                long flag = result[idx] & result[idx >> 4];
                long factor = idx << 4;
                long divisor = key;

                char x = (char) (int) (flag % (factor / divisor));
                result[idx] = x;
                idx += 103;
            } else {
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // idx % 4, and with (idx - 4) * key; for idx = 5 that is result[1] and 1 * key.
                char v = result[idx];
                int block = idx % 4;
                char mask = result[block];

                long multiplier = (long) (idx - 4);
                long mul = multiplier * key;

                char nv = (char) (int) (v ^ mask ^ mul);
                result[idx] = nv;
                idx++;
            }
        }

        // transform must return at least four chars, or the count passed to the String constructor
        // is negative and it throws.
        String out = new String(result, 4, result.length - 4);
        int n = (counter + 13) % 128;
        state = n;
        if (n % 2 != 0) {}
        return out;
    }

    static void initKey() {
        key = -1373151388470090484L;
    }

}
