/*
 * Returns the subscription number held by a ProvisioningRepository. execute takes Unit, so it has
 * no real input, and passes the repository's value back unchanged. The static counters seedA,
 * seedB and seedC are shared by the static initializer, execute and decode, which read and
 * overwrite them in turn. initKey fixes seedA at 175 before any instance exists, and decode
 * subtracts it or shifts by it.
 */
package app.core;

import android.os.Process;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.Unit;

public final class GetSubscriptionNumberUseCase extends BaseHandler<Unit, String> {
    private static int seedA;
    private static int seedB;
    private static int seedC;
    private final ProvisioningRepository provisioningRepository;

    static {
        seedC = 1;
        initKey();
        int step = seedB + 19;
        seedC = step % 128;
    }

    public GetSubscriptionNumberUseCase(ProvisioningRepository provisioning) {
        super();
        this.provisioningRepository = provisioning;
    }

    @Override
    public String execute(Unit parameters) {
        int step = seedB + 83;
        seedC = step % 128;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        decode(20 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 277, 28 - (Process.myPid() >> 22),
                new char[]{}, true).intern();
        // The value comes straight from the repository, with no check for null or empty.
        String subscription = this.provisioningRepository.getSubscriptionNumber();
        int next = seedB + 7;
        seedC = next % 128;
        if (next % 2 == 0) {
            // throws ArithmeticException when the counter is even
            int fault = 59 / 0;
        }
        return subscription;
    }

    static void initKey() {
        seedA = 175;
    }

    /**
     * Builds length chars from input, base and seedA. It then rotates the array left by rotation
     * when rotation is positive, and reverses it when reverse is set.
     */
    private static String decode(int rotation, int base, int length, char[] input, boolean reverse) {
        char[] out = new char[length];
        int index = 0;
        while (index < length) {
            int step = seedC + 7;
            seedB = step % 128;
            if (step % 2 != 0) {
                out[index] = (char) (base << input[index]);
                out[index] <<= seedA;
                index += 61;
                continue;
            }
            // In the even branch each char is input plus base minus seedA. For example, input 0
            // and base 277 give 277 - 175 = 102.
            out[index] = (char) (input[index] + base);
            out[index] = (char) (out[index] - seedA);
            index++;
        }
        // Rotates left by copying. With length 5, rotation 2 and the chars abcde, copy[0..2) goes
        // to positions 3 and 4 and copy[2..5) goes to 0 to 2, giving cdeab. rotation must not
        // exceed length, or split goes negative and arraycopy throws.
        if (rotation > 0) {
            int step = seedC + 83;
            seedB = step % 128;
            char[] copy = new char[length];
            System.arraycopy(out, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, out, split, rotation);
            System.arraycopy(copy, rotation, out, 0, split);
        }
        // Reversal runs after the rotation, so cdeab becomes baedc.
        if (reverse) {
            char[] reversed = new char[length];
            for (int position = 0; position < length; position++) {
                reversed[position] = out[length - position - 1];
            }
            int step = seedB + 3;
            seedC = step % 128;
            out = reversed;
        }
        return new String(out);
    }

}
