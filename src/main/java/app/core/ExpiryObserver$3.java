/*
 * Success callback of ExpiryObserver: given a SubscriptionExpiration, it sets the view model's
 * expired flag and then asks the view model to publish it. Both invoke and extract also write the
 * static fields counter and sequence. Every write stores a value mod 128, so both stay in 0..127,
 * and the values are shared by all instances.
 */
package app.core;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ExpiryObserver$3 extends LambdaBase implements Function1 {
    /**
     * Static state written by both extract and invoke.
     */
    private static int counter;
    private static int sequence = 1;
    private static char[] data = {};
    private static long salt = 361163376920596714L;

    /**
     * Owning observer; each invocation reads its viewModel.
     */
    private ExpiryObserver observer;

    ExpiryObserver$3(ExpiryObserver expiryObserver) {
        super(1);
        this.observer = expiryObserver;
    }

    // Decodes length chars of data starting at offset with the given key.
    private static String extract(char key, int offset, int length) {
        if (data.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] chars = new char[length];
        int i = 0;
        int base = ExpiryObserver$3.counter + 45;
        ExpiryObserver$3.sequence = base % 128;
        int parity = base % 2;
        while (true) {
            if (i >= length) {
                String result = new String(chars);
                int base2 = ExpiryObserver$3.sequence + 71;
                ExpiryObserver$3.counter = base2 % 128;
                int parity2 = base2 % 2;
                return result;
            }
            // Only counter is written inside the loop, so sequence is fixed for a call and every
            // character of one call takes the same branch.
            int step = ExpiryObserver$3.sequence + 47;
            ExpiryObserver$3.counter = step % 128;
            if (step % 2 == 0) {
                chars[i] = (char) (int) (data[offset + i] ^ i * salt ^ key);
                i++;
                continue;
            }
            chars[i] = (char) (int) (data[offset + i] / (i - salt) - key);
            i += 13;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int base = ExpiryObserver$3.counter + 59;
        ExpiryObserver$3.sequence = base % 128;
        int parity = base % 2;
        SubscriptionExpiration subscriptionExpiration = (SubscriptionExpiration) obj;
        Intrinsics.checkNotNullParameter(subscriptionExpiration, "");
        // Starts false for every state other than Expired, so a non-expired result clears a flag
        // set by an earlier result.
        boolean expired = false;
        extract((char) (56018 - AndroidCharacter.getEastAsianWidth('0')), ViewConfiguration.getTapTimeout() >> 16, 38 - Color.argb(0, 0, 0, 0)).intern();
        StatusSelectionViewModel statusSelectionViewModel = this.observer.viewModel;
        if (subscriptionExpiration.state == SubscriptionExpiration.SubscriptionState.Expired) {
            int base2 = ExpiryObserver$3.counter + 81;
            ExpiryObserver$3.sequence = base2 % 128;
            int parity2 = base2 % 2;
            expired = true;
        }
        statusSelectionViewModel.expired = expired;
        // Runs after the field write, so publishExpiry is handed a view model that already holds
        // the new flag.
        StatusSelectionViewModel.publishExpiry(this.observer.viewModel);
        return Unit.INSTANCE;
    }
}
