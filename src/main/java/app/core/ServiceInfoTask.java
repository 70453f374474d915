/*
 * Connects the provisioning holder's VPN service info stream to this task's live data. Each
 * execute disposes any earlier observer, makes a new ServiceInfoObserver and hands it to the
 * holder; onCleared disposes the current one. QueueSaver is a Runnable that writes a
 * PendingQueue's items back to SharedPreferences as one string, joined by the queue's separator.
 */
package app.core;
import io.reactivex.observers.DisposableObserver;

import android.content.SharedPreferences;

import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;
import kotlin.Unit;

public final class ServiceInfoTask extends ObservableTask<Unit, VpnServiceInfoData> {

    private final ServiceStateHolder provisioning;
    /**
     * The current observer; it is null until the first execute and is replaced on every later one.
     */
    private DisposableObserver<AsyncResult<VpnServiceInfoData>> subscription;

    public ServiceInfoTask(ServiceStateHolder provisioning) {
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        this.provisioning = provisioning;
    }

    @Override
    public void execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        decode(new char[]{}).intern();
        subscribe();

        if (subscription != null) {
            // The holder gets the new observer only after subscribe has disposed the old one, so
            // two observers never write to the live data from this task.
            provisioning.observeVpnInfo(subscription);
        }
    }

    @Override
    public void onCleared() {
        if (subscription != null) {
            // Disposing before super.onCleared stops further emissions from reaching the live data
            // of a cleared task.
            subscription.dispose();
        }
        super.onCleared();
    }

    public static final class QueueSaver implements Runnable {
        private ServiceStateObserver.PendingQueue queue;

        private QueueSaver() {
        }

        QueueSaver(ServiceStateObserver.PendingQueue queue) {
            this.queue = queue;
        }

        @Override
        public final void run() {
            // Locks the same deque that PendingQueue.peek and remove lock, so the stored string is
            // built from one consistent snapshot.
            synchronized (this.queue.queue) {
                SharedPreferences.Editor editor = this.queue.preferences.edit();
                String key = this.queue.key;
                StringBuilder builder = new StringBuilder();
                // Every item is followed by the separator, so ["a", "b"] with "," is stored as
                // "a,b,". The trailing separator also lets a single stored item pass the contains
                // check in load.
                for (String item : this.queue.queue) {
                    builder.append(item);
                    builder.append(this.queue.separator);
                }
                // commit writes synchronously, so the write runs on whatever thread the queue's
                // executor uses.
                editor.putString(key, builder.toString()).commit();
            }
        }
    }

    private void subscribe() {
        // Disposes the earlier observer unless it is already disposed; a new observer is created
        // in every case.
        if (subscription == null || !subscription.isDisposed()) {
            if (subscription != null) {
                subscription.dispose();
            }
        }
        subscription = new ServiceInfoObserver(this);
    }

    private static String decode(char[] encodedStringCharArray) {
        if (encodedStringCharArray.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // The first array char is the per-string key. Each later char at index i is XORed with i
        // times that key, then with the low bits of decodeKey, so the output is one char shorter
        // than the input.
        char secretKey = encodedStringCharArray[0];
        char[] decodedCharArray = new char[encodedStringCharArray.length - 1];
        for (int index = 1; index < encodedStringCharArray.length; index++) {
            decodedCharArray[index-1] = (char) ((char) (encodedStringCharArray[index] ^ (index * secretKey)) ^ decodeKey);
        }
        String decodedString = new String(decodedCharArray);
        return decodedString;
    }
    private static long decodeKey;
    private static void initStatics() {
        ServiceInfoTask.decodeKey = 786513348060376701L;
    }
    static {
        ServiceInfoTask.initStatics();
    }

}
