/*
 * Mirrors the provisioning holder's service state into this task's live data as SuccessResult
 * values. execute must run before any update flows, because it registers the holder's state as a
 * source together with the observer. On each change the observer also runs a table-driven string
 * builder, interns and discards its result, and rewrites two static counters. PendingQueue is a
 * lock-guarded string deque loaded from SharedPreferences; a successful remove schedules a
 * QueueSaver on the queue's executor to write the remaining items back.
 */
package app.core;

import android.content.SharedPreferences;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import kotlin.Unit;
import androidx.lifecycle.Observer;

public final class ServiceStateObserver extends ObservableTask<Unit, ServiceState> {

    /**
     * Static tables and biases read by decode. decodeCounter and decodeSeed are shared by all
     * instances and are rewritten modulo 128 on every decode call and every state change.
     */
    private static int lengthBias = 22;
    private static int indexBias = 1883584649;
    private static int decodeCounter = 1;
    private static int decodeSeed;
    private static short[] encodedShorts;
    private static int charBias = -1108849297;
    private static byte[] encodedBytes = {};

    private final ServiceStateHolder provisioning;

    /** The service state results, under the name SubscriptionStatusViewModel reads. */
    final LiveDataHolder<AsyncResult<ServiceState>> statusLiveData = liveData;

    public ServiceStateObserver(ServiceStateHolder provisioning) {
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        this.provisioning = provisioning;
    }

    @Override
    public void execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // Each call adds the holder's state as a source, with the single observer field as its
        // callback.
        getLiveData().addSource(provisioning.getState(), this.observer);
    }

    private final Observer<ServiceState> observer = new Observer<ServiceState>() {
        @Override
        public void onChanged(ServiceState state) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The platform calls here all return zero at these inputs, so the arguments are xorKey
            // 0, lengthOffset -23, delta 17 and index -1883584649. In decode, -23 + 22 gives -1,
            // so the length is read from the table at indexBias + index = 0.
            decode((byte) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                    -23 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (short) (17 - Gravity.getAbsoluteGravity(0, 0)),
                    -1883584649 - View.MeasureSpec.getSize(0),
                    Gravity.getAbsoluteGravity(0, 0) + 1108849376).intern();
            // The state is stored only after the string step; a null state is wrapped without a
            // check.
            getLiveData().setValue(new AsyncResult.SuccessResult(state));
            decodeSeed = (decodeCounter + 105) % 128;
        }
    };

    // Rebuilds a string from the encoded tables; each next char is the previous one shifted by a table entry.
    private static String decode(byte xorKey, int lengthOffset, short delta, int index, int firstChar) {
        StringBuilder builder = new StringBuilder();
        // A computed length of -1 switches to table mode: the length is read from entry indexBias
        // + index, taken from the byte table when it is non-null and otherwise from the short
        // table.
        int length = lengthOffset + lengthBias;
        boolean lengthInTable = length == -1;
        if (lengthInTable) {
            if (encodedBytes != null) {
                length = (byte) (encodedBytes[indexBias + index] + lengthBias);
                decodeCounter = (decodeSeed + 57) % 128;
            } else {
                length = (short) (encodedShorts[indexBias + index] + lengthBias);
            }
        }
        // A length of zero or less skips the loop and returns an empty builder.
        if (length > 0) {
            // Reading starts at index + length - 2 + indexBias and moves down one entry per char.
            // In table mode an odd counter shifts the start up by one.
            int position = index + length - 2 + indexBias;
            int skip;
            if (lengthInTable) {
                int counter = decodeSeed + 69;
                decodeCounter = counter % 128;
                skip = counter % 2 != 0 ? 1 : 0;
            } else {
                skip = 0;
            }
            position += skip;
            // The first char comes from the arguments alone, firstChar + charBias cut to 16 bits;
            // only later chars read the tables.
            char c = (char) (firstChar + charBias);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                decodeCounter = (decodeSeed + 101) % 128;
                int next;
                short value;
                if (encodedBytes != null) {
                    decodeSeed = (decodeCounter + 65) % 128;
                    next = position - 1;
                    value = (byte) (encodedBytes[position] + delta);
                } else {
                    next = position - 1;
                    value = (short) (encodedShorts[position] + delta);
                }
                // Each next char is the previous one plus (entry + delta) XOR xorKey; char
                // arithmetic wraps modulo 65536.
                c += value ^ xorKey;
                position = next;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    final public static class PendingQueue {

        /**
         * These fields are package-private so QueueSaver can read the preferences, key, separator
         * and deque.
         */
        SharedPreferences preferences;
        String key;
        String separator;
        private Executor executor;
        /**
         * The deque is also the lock that peek, remove, load and QueueSaver all use.
         */
        ArrayDeque<String> queue;

        private PendingQueue(SharedPreferences preferences, String key, String separator, Executor executor) {
            this.queue = new ArrayDeque<>();
            this.preferences = preferences;
            this.key = key;
            this.separator = separator;
            this.executor = executor;
        }

        private PendingQueue() {

        }

        public static PendingQueue load(SharedPreferences preferences, String key, String separator, Executor executor) {
            PendingQueue pendingQueue = new PendingQueue(preferences, key, separator, executor);

            synchronized (pendingQueue.queue) {
                pendingQueue.queue.clear();
                String separated = pendingQueue.preferences.getString(pendingQueue.key, "");
                // The stored string is parsed only if it contains the separator. split treats the
                // separator as a regular expression and, with limit -1, keeps trailing empty
                // parts, so "a,b," gives "a", "b" and "", and the empty part is then skipped.
                if (!TextUtils.isEmpty(separated) && separated.contains(pendingQueue.separator)) {
                    for (String item : separated.split(pendingQueue.separator, -1)) {
                        if (!TextUtils.isEmpty(item)) {
                            pendingQueue.queue.add(item);
                        }
                    }
                }

            }
            return pendingQueue;
        }

        public String peek() {
            synchronized (this.queue) {
                // Returns the head without removing it, or null when the deque is empty.
                return this.queue.peek();
            }
        }

        public boolean remove(Object o) {
            synchronized (this.queue) {
                // Removes only the first equal item. A save is scheduled only when something was
                // removed; it runs after this lock is released, because QueueSaver takes the same
                // lock.
                boolean result = this.queue.remove(o);
                if (result) {
                    this.executor.execute(new ServiceInfoTask.QueueSaver(this));
                }
                return result;
            }
        }
    }

}
