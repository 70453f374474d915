/*
 * Runs a task that takes Unit, refreshes the injected InAppPurchaseRepository and returns Unit.
 * Before the refresh it builds and interns a string through decodeString, which adds a shift to
 * each char, subtracts the static charOffset, rotates the array left and can reverse it. Both
 * execute and decodeString step the static counters flowState and flowCounter, which every
 * instance shares. ResultObserver is a separate listener that forwards a finished Task2's result
 * or exception to the task held by a TaskSource.
 */
package app.core;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.widget.ExpandableListView;
import kotlin.Unit;

public final class InAppPurchaseTask extends LiveDataTask {
    /**
     * After the first % 128 update, these counters stay in 0..127; being static, they are shared
     * by every instance and call.
     */
    private static int flowState = 1;
    private static int charOffset;
    private static int flowCounter;
    private final InAppPurchaseRepository inAppPurchaseRepository;

    static {
        initCharOffset();
        int i = flowState + 37;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void initCharOffset() {
        // decodeString subtracts charOffset from every shifted char, so it must be set before any
        // decode; the static block calls this first.
        charOffset = 163;
    }

    @Override
    public final Object execute(Object obj) {
        int i = flowCounter + 61;
        flowState = i % 128;
        int i2 = i % 2;
        Unit unit = (Unit) obj;
        Intrinsics.checkNotNullParameter(unit, "parameters");
        // charShift and rotation come from platform constants rather than from stored values, and
        // both feed decodeString.
        int rotation = 6 - ExpandableListView.getPackedPositionType(0L);
        int charShift = 266 - AndroidCharacter.getEastAsianWidth('0');
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos counts from boot, so the sign term is 1 for a positive reading and
        // the length passed is 23.
        decodeString(rotation, charShift, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 22,
                new char[]{}, false).intern();
        // The refresh is the only lasting effect of execute; the decoded string is interned but
        // not kept.
        this.inAppPurchaseRepository.refresh();
        Unit unit2 = Unit.INSTANCE;
        int i5 = flowState + 113;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return unit2;
    }

    public InAppPurchaseTask(InAppPurchaseRepository inAppPurchase) {
        Intrinsics.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        this.inAppPurchaseRepository = inAppPurchase;
    }

    // Shifts each char, rotates the result left by the given amount and optionally reverses it.
    private static String decodeString(int rotation, int charShift, int length, char[] encoded, boolean reverse) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i = flowCounter + 13;
        flowState = i % 128;
        int i2 = i % 2;
        // decoded holds length chars, so encoded must have at least length elements or the loop
        // runs past its end.
        char[] decoded = new char[length];
        int index = 0;
        while (index < length) {
            // Char arithmetic wraps modulo 65536: with charShift 10, a char of value 65 becomes
            // 75, and subtracting charOffset 163 wraps it to 65448.
            decoded[index] = (char) (encoded[index] + charShift);
            decoded[index] -= charOffset;
            index++;
            int i3 = flowState + 1;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // Left rotation: with length 5 and rotation 2, tail is 3, so copy[0..1] moves to the
            // end and copy[2..4] to the front, turning abcde into cdeab; rotation must not exceed
            // length.
            int tail = length - rotation;
            System.arraycopy(copy, 0, decoded, tail, rotation);
            System.arraycopy(copy, rotation, decoded, 0, tail);
            int i3 = flowState + 37;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        if (reverse) {
            int i3 = flowState + 35;
            flowCounter = i3 % 128;
            char[] reversed;
            int position;
            if (i3 % 2 != 0) {
                reversed = new char[length];
                position = 1;
            } else {
                reversed = new char[length];
                position = 0;
            }
            while (position < length) {
                int i4 = flowState + 97;
                flowCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    reversed[position] = decoded[length >> position >>> 1];
                    position += 17;
                    continue;
                }
                // This path fills reversed back to front: for length 3, positions 0, 1 and 2 read
                // decoded[2], decoded[1] and decoded[0].
                reversed[position] = decoded[length - position - 1];
                position++;
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    /**
     * Bridges the completion of one Task2 into the task owned by a TaskSource, so each completion
     * calls exactly one of setResult or setException.
     */
    public static final class ResultObserver implements CompleteListener2 {
        private TaskSource taskSource;

        ResultObserver(TaskSource taskSource) {
            this.taskSource = taskSource;
        }

        private ResultObserver() {
        }

        @Override
        public final void onComplete(Task2 task) {
            TaskSource taskSource = this.taskSource;
            // A successful task passes its result through; any other outcome passes getException
            // instead, so one failed task never produces a result.
            if (task.isSuccessful()) {
                Object result = task.getResult();
                taskSource.task.setResult(result);
                return;
            }
            Exception exception = task.getException();
            taskSource.task.setException(exception);
        }
    }
}
