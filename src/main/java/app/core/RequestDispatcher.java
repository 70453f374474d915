/*
 * Queues URL checks for a background worker and reports each outcome to a Handler. The worker
 * takes requests from the shared queue one at a time, records them per URL and sends each to a
 * remote reputation service with itself as the reply target. Replies arrive in onResponse and
 * settle the oldest pending request for that URL. The settled request is posted to the Handler as
 * message 100 on success or 101 on failure. cancelAll fails everything not yet settled, wakes the
 * worker with the sentinel and shuts the executor down. A request's status turns non-null once
 * settled, and that check keeps a request from being reported twice.
 */
package app.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.RemoteException;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

final class RequestDispatcher {
    /**
     * Receives every outcome message, with the PendingRequest as the message object.
     */
    final Handler handler;
    // Put on the queue to make the worker leave its loop.
    final PendingRequest sentinel;
    DispatchWorker worker;
    final BlockingQueue<PendingRequest> queue;
    /**
     * Requests grouped by the callback they belong to; complete removes a settled request here and
     * drops the key once its list is empty.
     */
    public final Map<ReputationCallback, List<PendingRequest>> pendingByCallback;
    final BlockingQueue<Runnable> runnables;
    /**
     * Both executor and worker are null after cancelAll, and cancelAll only stops the worker when
     * executor is non-null.
     */
    ThreadPoolExecutor executor;

    RequestDispatcher(Handler handler) {
        this.sentinel = new PendingRequest(null, null, null, null);
        // Status 11 marks the sentinel as already settled, so failAll skips it even if cancelAll
        // runs twice and finds an earlier sentinel still queued.
        this.sentinel.status = 11;
        this.queue = new LinkedBlockingQueue();
        this.pendingByCallback = new HashMap<>();
        this.runnables = new LinkedBlockingQueue();
        this.handler = handler;
    }

    final void cancelAll() {
        // Holds the dispatcher lock for the whole teardown, the same lock complete takes when
        // editing pendingByCallback.
        synchronized (this) {
            // Queued requests are failed before the clear so their owners still get a 101 message.
            failAll(this.queue);
            this.queue.clear();
            // The sentinel wakes a worker blocked in take() and makes it leave its loop.
            this.queue.add(this.sentinel);
            if (this.executor != null) {
                // Clearing running first makes any complete that starts afterwards return without
                // posting a result.
                this.worker.running = false;
                // Fails the requests already sent to the service, which sit in the worker's
                // per-URL map rather than in the queue.
                this.worker.cancelAll();
                this.executor.shutdown();
            }
            this.pendingByCallback.clear();
            this.executor = null;
            this.worker = null;
        }
    }

    /**
     * Only requests with a null status are touched. Setting 11 before posting 101 means a second
     * failAll finds the request settled and skips it, and complete no longer stores a reply's
     * results on it.
     */
    final void failAll(Collection<PendingRequest> reqs) {
        Iterator<PendingRequest> it = reqs.iterator();
        while (it.hasNext()) {
            PendingRequest req = it.next();
            if (req.status == null) {
                req.status = 11;
                this.handler.sendMessage(this.handler.obtainMessage(101, req));
            }
        }
    }

    /**
     * One URL check and its result; status stays null until the request is settled by a reply, a
     * dispatch failure or cancellation.
     */
    static final class PendingRequest implements ResponseListener.ResponseInfo {
        final ReputationCallback callback;
        final ResponseListener listener;
        String contentType;
        String detail;
        Integer errorCode;
        Map<String, String> headers;
        final String url;
        Integer status;

        PendingRequest(ReputationCallback callback, String url, Map<String, String> headers, ResponseListener listener) {
            this.callback = callback;
            this.url = url;
            this.headers = headers;
            this.listener = listener;
            this.status = null;
            this.errorCode = null;
        }

        @Override
        public final String getContentType() {
            String result;
            result = contentType;
            // Falls back to the URL when no content type was stored.
            if (result == null) result = url;
            return result;
        }

        @Override
        public final int getStatus() {

            Number result = this.status;
            if (result != null) return result.intValue();
            // 1 is reported while status is still null, the same value run passes to complete when
            // dispatch fails.
            return 1;
        }

        @Override
        public final int getErrorCode() {
            Integer errorCode;
            errorCode = this.errorCode;
            // 0 stands for no error code.
            if (errorCode != null) return ((int) (errorCode));
            else return 0;
        }

        @Override
        public final ReputationCallback getCallback() {
            return this.callback;
        }
    }

    final class DispatchWorker extends BrowserRequestCallback.Stub implements Runnable {
        private static int counterA = 1;
        private static int counterB = 0;
        private static char[] alphabet = {};
        private static char key = 4;
        private RequestDispatcher dispatcher;
        /**
         * Volatile so a stop set by cancelAll on another thread is seen by run and complete.
         */
        volatile boolean running;
        private final IWebReputation reputation;
        /**
         * Requests already sent to the service, keyed by URL in send order. A reply settles the
         * first entry for its URL, so two checks of one URL are matched to replies oldest first.
         */
        private final Map<String, List<PendingRequest>> pending;

        DispatchWorker(IWebReputation reputation) {
            super();


            this.running = true;
            this.dispatcher = RequestDispatcher.this;
            this.reputation = reputation;
            this.pending = new HashMap<>();
        }

        void cancelAll() {
            // Synchronized on the worker, like run and complete, so no request is added or settled
            // while the map is failed and cleared.
            synchronized (this) {
                Iterator<List<PendingRequest>> it = this.pending.values().iterator();
                while (it.hasNext()) {
                    List<PendingRequest> l = it.next();
                    this.dispatcher.failAll(l);
                }
                this.pending.clear();
            }
        }

        @Override
        public final void run() {
            // Loops until running is cleared or the sentinel is taken; an interrupt only restarts
            // the wait.
            while (running) {
                PendingRequest req = null;
                try {
                    // Blocks until a request or the sentinel arrives.
                    req = dispatcher.queue.take();
                    if (req != dispatcher.sentinel) {
                        synchronized (this) {
                            // A request settled before it was taken is skipped.
                            if (req.status != null) {
                                unscramble(new char[]{},
                                        ((byte) (TextUtils.getOffsetAfter("", 0) + 48)),
                                        (TextUtils.getCapsMode("", 0, 0) + 19)).intern();

                            } else {
                                List<PendingRequest> pend = (List) pending.get(req.url);
                                if (pend == null) {
                                    pend = new ArrayList<>();
                                    pending.put(req.url, pend);
                                }
                                // Recorded before dispatch so a reply on another thread can find
                                // it. That reply cannot be handled before this block ends, since
                                // complete needs the same lock.
                                pend.add(req);
                                if (!dispatch(req)) {
                                    // On a failed dispatch the request is moved to the front of
                                    // its URL's list. The complete call below then settles this
                                    // request, not an older one, with status 1 and error code -1,
                                    // which posts 101.
                                    boolean notify = pend.remove(req);
                                    if (notify) pend.add(0, req); // complete fails the first pending request of the URL
                                    if (pend.size() == 0) {
                                        pending.remove(req.url);
                                    }
                                    if (notify) {
                                        complete(req.url, null, 1, Integer.valueOf(-1));
                                    }
                                }

                            }
                        }
                    } else {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        unscramble(new char[]{},
                                ((byte) (Color.red(0) + 48)),
                                (20 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)))).intern();
                        // The sentinel stops the worker.
                        break;
                    }
                } catch (InterruptedException e) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    unscramble(new char[]{},
                            ((byte) (47 - ((byte) KeyEvent.getModifierMetaStateMask()))),
                            ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 18)).intern();
                }
            }
            unscramble(new char[]{},
                    ((byte) (TextUtils.indexOf("", "") + 48)),
                    (18 - ImageFormat.getBitsPerPixel(0))).intern();

            // Fails whatever is still in the per-URL map once the loop ends, whether by sentinel
            // or by running being cleared.
            this.cancelAll();
        }

        @Override
        public final void onResponse(RequestResponse response) {
            counterA = (counterB + 15) % 128;
            // The reply's fields are used as follows: data is the URL, contentType the detail,
            // requestId the status and statusCode the error code.
            String url = response.data;
            String detail = response.contentType;
            int status = response.requestId;
            Integer errorCode = null;
            // A statusCode of 0 leaves errorCode null, which complete reports as success (100);
            // any other value is reported as failure (101).
            if (!(response.statusCode == 0)) {
                errorCode = response.statusCode;
            } else {
                int counter = counterB + 11;
                counterA = counter % 128;
                if (counter % 2 == 0) {
                    try {
                        ((DispatchWorker) null).superHashCode();

                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            complete(url, detail, status, errorCode);
        }

        private void complete(String url, String detail, int status, Integer errorCode) {
            // Replies that arrive after the worker stopped are dropped.
            if (!running) return;
            PendingRequest proc;
            synchronized (this) {
                List<PendingRequest> pend = (List) pending.get(url);
                PendingRequest req = null;
                if (pend != null) {
                    if (pend.size() > 0) {
                        // Takes the oldest request for the URL; a reply for a URL with nothing
                        // pending settles nothing.
                        req = (PendingRequest) pend.remove(0);
                    }
                    if (pend.size() == 0) {
                        pending.remove(url);
                    }
                }
                // Results are stored only on an unsettled request, so a cancelled request keeps
                // status 11.
                if ((req != null) && (req.status == null)) {
                    req.status = status;
                    req.errorCode = errorCode;
                    req.detail = detail;
                }
                proc = req;
            }
            // Posting only when the stored status equals this call's status skips requests settled
            // earlier. For example, a request cancelled to 11 and then answered with status 5 is
            // removed from the list above but posts nothing more.
            if ((proc != null) && (proc.status == status)) {
                // The worker lock is released before the dispatcher lock is taken. The two are
                // never held in the order opposite to cancelAll, which takes the dispatcher lock
                // and then the worker's.
                synchronized (dispatcher) {
                    ReputationCallback callback = proc.callback;
                    List<PendingRequest> pcb = (List) dispatcher.pendingByCallback.get(callback);
                    if (pcb != null) {
                        pcb.remove(proc);
                        if (pcb.size() == 0) {
                            dispatcher.pendingByCallback.remove(callback);
                        }
                    }
                }
                // A null error code means success.
                if (errorCode == null) {
                    dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(100, proc));
                } else {
                    dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(101, proc));
                }
            }
        }

        private boolean dispatch(PendingRequest req) {
            counterB = (counterA + 125) % 128;
            try {
                unscramble(new char[]{},
                        ((byte) (47 - TextUtils.lastIndexOf("", '0', 0))),
                        (19 - KeyEvent.getDeadChar(0, 0))).intern();

                // Sends the raw URL and its normalized form with this worker as the reply target;
                // the reply comes back through onResponse.
                reputation.check(this, req.url, UrlNormalizer.normalize(req.url, null));
            } catch (RemoteException e) {
                char[] ccs = {};
                int T = 23 - AndroidCharacter.getEastAsianWidth('0');
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte delta = ((byte) ((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 47));
                unscramble(ccs, delta, T).intern();

                // False makes run fail the request at once instead of waiting for a reply.
                return false;
            }
            int counter = counterA + 95;
            counterB = counter % 128;
            if (counter % 2 != 0) {
                try {
                    ((DispatchWorker) null).superHashCode();
                    return true;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
            return true;
        }

        // Decodes a scrambled char array two characters at a time using the alphabet table and key.
        private static String unscramble(char[] cs, byte delta, int T) {
            if (cs.length == 0) {
                return ""; // the hidden string is empty in this source
            }
            int counter = counterA + 63;
            counterB = counter % 128;
            char[] chars;
            char k;
            char[] ans;
            if ((counter % 2) != 0) {
                chars = alphabet;
                k = key;
                ans = new char[T];
                if ((T % 5) != 0) {
                    ans[(--T)] = ((char) (cs[T] - delta));
                }
            } else {
                chars = alphabet;
                k = key;
                ans = new char[T];
                if (!((T % 2) == 0)) {
                    ans[(--T)] = ((char) (cs[T] - delta));
                }
            }
            if (((T > 1) ? 1 : 0) == 1)
                for (int i = 0; ((i < T) ? 15 : 46) == 15; ++i) {

                    char a = cs[i];
                    char b = cs[(++i)];
                    if (a == b) {
                        ans[(i - 1)] = ((char) (a - delta));
                        ans[i] = ((char) (b - delta));
                        counterB = (counterA + 75) % 128;
                    } else {
                        int a1 = CharCipher.rowOf(a, k);
                        int a2 = CharCipher.colOf(a, k);
                        int b1 = CharCipher.rowOf(b, k);
                        int b2 = CharCipher.colOf(b, k);

                        if (!((a2 == b2 ? 1 : null) == null)) {
                            counterB = (counterA + 97) % 128;
                            a1 = CharCipher.lookup(a1, k);
                            b1 = CharCipher.lookup(b1, k);
                            a = ((char) CharCipher.combine(a1, a2, k));
                            b = ((char) CharCipher.combine(b1, b2, k));
                            ans[(i - 1)] = ((char) (chars[a]));
                            ans[i] = ((char) (chars[b]));
                            continue;
                        }
                        if (!(((a1 != b1) ? 1 : null) != null)) {
                            a2 = CharCipher.lookup(a2, k);
                            b2 = CharCipher.lookup(b2, k);
                            a = ((char) CharCipher.combine(a1, a2, k));
                            b = ((char) CharCipher.combine(b1, b2, k));
                            ans[(i - 1)] = ((char) (chars[a]));
                            ans[i] = ((char) (chars[b]));
                        } else {
                            a = ((char) CharCipher.combine(a1, b2, k));
                            b = ((char) CharCipher.combine(b1, a2, k));
                            ans[(i - 1)] = ((char) (chars[a]));
                            ans[i] = ((char) (chars[b]));
                        }
                    }
                }
            String s = new String(ans);
            counterB = (counterA + 97) % 128;
            return s;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
