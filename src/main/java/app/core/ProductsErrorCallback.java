/*
 * Error callback for the product list. It checks that the Exception is non-null, builds and
 * interns a string from the static character table, and returns Unit without touching products.
 * The static counters position and state are shared by invoke, decode and the static initializer,
 * and they change on every call.
 */
package app.core;

import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ProductsErrorCallback extends LambdaBase implements Function1 {
    
    private static int position = 1;
    private static int state = 0;
    public static final ProductsErrorCallback INSTANCE;
    private static char[] table;
    private static long key;

    @Override
    public final Object invoke(Object t) {
        // Counters are advanced on every call
        int step = position + 79;
        state = step % 128;
        int parity = step % 2;
        Exception error = (Exception) t;
        Intrinsics.checkNotNullParameter(error, "error");
        // The three decode arguments come from platform calls, and the interned result is not
        // kept.
        decode((char) View.MeasureSpec.makeMeasureSpec(0, 0), ViewConfiguration.getMaximumDrawingCacheSize() >> 24, 151 - PhoneNumberUtils.toaFromString("")).intern();
        
        Unit result = Unit.INSTANCE;
        
        // On the first call after class load, position 1 gives state 80. Then decode moves
        // position to 17 and state to 70, so next is 155 and position becomes 27; 155 is odd and
        // result is returned.
        int next = state + 85;
        position = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        try {
            int x = 46 / 0;
            return result;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rebuilds a string from the character table
    private static String decode(char param, int offset, int length) {
        char[] data = new char[length];
        int counter = 0;
        
        // state does not change inside the loop, so the parity of state + 65 picks one branch for
        // every character. The odd branch XORs a table entry with counter * key and param and
        // advances by one.
        while (counter < length) {
            int step = state + 65;
            position = step % 128;
            if (step % 2 != 0) {
                data[counter] = (char) (int) (table[offset + counter] ^ counter * key ^ param);
                counter++;
                continue;
            }
            data[counter] = (char) (int) (table[offset / counter] & (counter | key) & param);
            counter += 64;
        }
        
        String result = new String(data);
        int after = position + 53;
        state = after % 128;
        int parity = after % 2;
        return result;
    }

    ProductsErrorCallback() {
        super(1);
    }

    static {
        // init() runs first so that table and key are set before any invoke can reach decode.
        init();
        INSTANCE = new ProductsErrorCallback();
        int step = position + 87;
        state = step % 128;
        int parity = step % 2;
    }

    static void init() {
        table = new char[]{'I', '\u2106', '\u4291', '\u6448', '\u85d0', '\ua758', '\uc805',
                '\ue9aa', '\u0b23', '\u2cc0', '\u4e71', '\u6f0b', '\u9085', '\ub21e', '\ud3d9', '\uf57d', '\u16f7',
                '\u37a5', '\u593f', '\u7adc', '\u9c45', '\ubde4'};
        key = -8053373578037878424L;
    }
}
