/*
 * Relays license update events from a worker thread to registered UpdateStatusListener objects on
 * the main thread. The first registration starts LicenseUpdateHandler's "UpdateManagerThread" and
 * points it at this singleton's main-looper handler. The static request methods post numbered
 * messages to that worker, and messages arriving back through handleMessage are passed to every
 * listener. A cursor records the listener and iterator in use so that a listener may unregister
 * itself during a callback. claim lets the first holder of a non-null token keep ownership.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;

public final class UpdateDispatcher implements Handler.Callback {
    public Object token;
    /**
     * HashSet gives no delivery order and ignores a duplicate registration.
     */
    private final HashSet<UpdateStatusListener> listeners;
    private Handler handler;
    private final IterationCursor<UpdateStatusListener> cursor;


    /**
     * Created in the static initializer, so its handler stays null until getInstance runs.
     */
    private static final UpdateDispatcher instance;

    // counters driving the opaque branches below
    private static int branchSeed = 1;
    private static int branchState = 0;
    /**
     * Filled by initKeys before the instance is built, and cloned for each decodeString call.
     */
    private static int[] keys;

    static {
        initKeys();

        instance = new UpdateDispatcher();
        branchState = (branchSeed + 109) % 128;
    }

    /**
     * Locks the instance while attaching a main-Looper Handler with this object as the callback,
     * so messages posted to it run handleMessage on the main thread. Later calls reuse that
     * handler.
     */
    public static UpdateDispatcher getInstance() {
        synchronized (instance) {
            if (instance.handler == null)
                instance.handler = new Handler(Looper.getMainLooper(), instance);
        }
        return instance;
    }

    private UpdateDispatcher() {
        listeners = new HashSet<>();
        cursor = new IterationCursor<>();
    }

    /**
     * Returns LicenseUpdateHandler's stage at the moment of registration.
     */
    public final int register(UpdateStatusListener callback) {
        synchronized (this) {
            // Only the first listener, arriving while the set is empty, does this setup. The
            // handler passed on comes from getInstance, so getInstance must run first or lum
            // receives null.
            if (listeners.size() == 0) {
                LicenseUpdateHandler lum = LicenseUpdateHandler.getInstance();
                Handler mainHandler = handler;
                synchronized (lum) {
                    // the worker thread is started on first use
                    if (lum.workerHandler == null) {
                        lum.handlerThread = new HandlerThread("UpdateManagerThread");
                        lum.handlerThread.start();
                        // The worker Handler uses lum as its callback, so messages from the
                        // request methods are handled by LicenseUpdateHandler on this thread.
                        lum.workerHandler = new Handler(lum.handlerThread.getLooper(), lum);
                    }
                    lum.handler = mainHandler;
                }
            }
            listeners.add(callback);

            return LicenseUpdateHandler.getInstance().stage;
        }
    }

    /** register under the name the provisioning uses. */
    public final int addCallback(UpdateStatusListener callback) {
        return register(callback);
    }

    /** Asks the update manager for its status, which the listeners then receive. */
    public static void init() {
        requestRead();
    }

    /** requestWrite under the name the provisioning uses: the token, and whether to refresh. */
    public static void dispatch(String token, boolean refresh) {
        requestWrite(token, refresh);
    }

    public final void unregister(UpdateStatusListener callback) {
        synchronized (this) {
            // During dispatch, the loop's own iterator must do the removal. Removing from the set
            // directly would make the loop's next iterator.next() throw
            // ConcurrentModificationException.
            if (cursor.current == callback) {
                // removing the listener that is being notified right now
                Iterator<UpdateStatusListener> it = cursor.iterator;
                if (it != null) {
                    it.remove();
                    cursor.iterator = null;
                }
                cursor.current = null;
            } else {
                listeners.remove(callback);
            }

            // When the last listener leaves, lum stops sending to this handler, unless it has been
            // given another one meanwhile. The worker thread keeps running.
            if (listeners.size() == 0) {
                LicenseUpdateHandler lum = LicenseUpdateHandler.getInstance();
                Handler mainHandler = handler;
                synchronized (lum) {
                    if (mainHandler == lum.handler) {
                        lum.handler = null;
                    }
                }
            }
        }
    }

    /**
     * Succeeds when no token is held or the same object, compared by identity, is offered again.
     * For example, claim(a) then claim(b) returns true then false, and null is refused once a
     * token is set.
     */
    public final boolean claim(Object token) {
        synchronized (this) {
            if (this.token != null && token != this.token)
                return false;
            else {
                this.token = token;
                return true;
            }
        }
    }

    /**
     * Depends on lum.workerHandler, which register creates when absent.
     */
    public static void requestRead() {
        branchState = (branchSeed + 31) % 128;
        LicenseUpdateHandler lum = LicenseUpdateHandler.getInstance();
        Message message = lum.workerHandler.obtainMessage(502);
        lum.workerHandler.sendMessage(message);
        branchState = (branchSeed + 117) % 128;
    }

    /**
     * The token travels in obj and refresh as arg1, either 1 or 0. The what code, 503 or 49,
     * depends on the parity of branchSeed + 23.
     */
    public static void requestWrite(String token, boolean refresh) {
        int step = branchSeed + 23;
        branchState = step % 128;
        if (step % 2 == 0) {
            LicenseUpdateHandler lum = LicenseUpdateHandler.getInstance();
            Message message = lum.workerHandler.obtainMessage(503);
            message.obj = token;
            message.arg1 = refresh ? 1 : 0;
            lum.workerHandler.sendMessage(message);
        } else {
            LicenseUpdateHandler lum = LicenseUpdateHandler.getInstance();
            Message message = lum.workerHandler.obtainMessage(49);
            message.obj = token;
            message.arg1 = refresh ? 1 : 0;
            lum.workerHandler.sendMessage(message);
        }
        int next = branchState + 125;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((UpdateDispatcher) null).hashCode();
    }

    public static void requestFlush() {
        int step = branchSeed + 103;
        branchState = step % 128;
        LicenseUpdateHandler lum = LicenseUpdateHandler.getInstance();
        // The code is 505 or 3591, chosen by the parity of the step value.
        Message message = lum.workerHandler.obtainMessage(step % 2 == 0 ? 505 : 3591);
        lum.workerHandler.sendMessage(message);
        int next = branchSeed + 13;
        branchState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int zero = 47 / 0;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        synchronized (this) {
            // Each known code passes msg.arg1 to one callback on every listener: 502 goes to
            // onStatusChanged, 503 to onProgressChanged and 505 to onResultReceived.
            switch (msg.what) {
                case 502: {
                    Iterator<UpdateStatusListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        // Set on every step because unregister may have cleared it after removing
                        // the previous listener.
                        cursor.iterator = iterator;
                        UpdateStatusListener listener = iterator.next();
                        cursor.current = listener;
                        listener.onStatusChanged(msg.arg1);
                    }
                    cursor.current = null;
                    cursor.iterator = null;
                    break;
                }
                case 503: {
                    Iterator<UpdateStatusListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        cursor.iterator = iterator;
                        UpdateStatusListener listener = iterator.next();
                        cursor.current = listener;
                        listener.onProgressChanged(msg.arg1);
                    }
                    // An arg1 of 1 also posts 505 to the worker, after every listener has seen the
                    // progress.
                    if (msg.arg1 == 1) {
                        LicenseUpdateHandler lum = LicenseUpdateHandler.getInstance();
                        Message message = lum.workerHandler.obtainMessage(505);
                        lum.workerHandler.sendMessage(message);
                    }
                    // Cleared so that a later unregister outside a dispatch removes from the set
                    // directly.
                    cursor.current = null;
                    cursor.iterator = null;
                    break;
                }
                case 505: {
                    Iterator<UpdateStatusListener> iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        cursor.iterator = iterator;
                        UpdateStatusListener listener = iterator.next();
                        cursor.current = listener;
                        listener.onResultReceived(msg.arg1);
                    }
                    cursor.current = null;
                    cursor.iterator = null;
                    break;
                }
                default:
                    decodeString(21 + ExpandableListView.getPackedPositionChild(0L), new int[]{}).intern();
                    // Returning false lets Handler fall through to its own handleMessage for codes
                    // this class does not handle.
                    return false;
            }
            return true;
        }
    }

    // the listener being notified and the iterator over the listeners
    final class IterationCursor<E> {
        E current;
        Iterator<E> iterator;

        private IterationCursor() {
        }
    }

    /**
     * Each int holds two chars, high 16 bits first. Every block of four chars is decrypted with a
     * fresh copy of keys, so this method leaves the shared table unchanged. For example, 4 ints
     * yield 8 chars, and the first n of them become the string.
     */
    private static String decodeString(int n, int[] arr) {
        branchState = (branchSeed + 113) % 128;
        char[] block = new char[4];
        char[] decoded = new char[(arr.length << 1)];
        int[] cloneKey = ((int[]) keys.clone());
        for (int i = 0; i < arr.length; i += 2) {
            block[0] = (char) (arr[i] >> 16);
            block[1] = (char) arr[i];
            block[2] = (char) (arr[i + 1] >> 16);
            block[3] = (char) arr[i + 1];
            CharBlockCipher.decrypt(block, cloneKey, false);
            decoded[i << 1] = block[0];
            decoded[(i << 1) + 1] = block[1];
            decoded[(i << 1) + 2] = block[2];
            decoded[(i << 1) + 3] = block[3];
            branchSeed = (branchState + 125) % 128;
        }
        String value = new String(decoded, 0, n);
        branchState = (branchSeed + 9) % 128;
        return value;
    }

    static void initKeys() {

        int[] iArr = {};

        keys = iArr;
    }
}
