package app.core;

import android.os.RemoteException;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class RequestQueue implements PendingRequest.CompletionListener {

    public final class QueueWorker implements Runnable {
        private volatile boolean running = true;
        private long handle = -1;
        private final NrsService service;
        private final CountDownLatch finished = new CountDownLatch(1);
        private RequestQueue queue = RequestQueue.this;

        public QueueWorker(NrsService service, Collection<String> categoryNames) {
            this.service = service;
            register(categoryNames);
        }

        @Override
        public final void run() {
            while (running) {
                PendingRequest pr = null;
                try {
                    pr = pending.take();
                    if (pr == sentinel) continue;

                    if (!active.offer(pr, 20, TimeUnit.SECONDS)) {
                        pr.status = -4;
                        deliver(pr);
                        continue;
                    }

                    int code = -3;

                    synchronized (queue.lock) {
                        if (active.contains(pr)) {
                            code = dispatch(pr);
                            if (code != 0) active.remove(pr);
                        } else if (pr.cancelled || pr.status != 0) {
                            // the request was cancelled or already has a status.
                            code = 0;
                        }
                    }

                    // do not reschedule.
                    if (code == 0) continue;

                    pr.status = code;
                    deliver(pr);
                } catch (InterruptedException e) {
                    if (pr != null) {
                        pr.status = -4;
                        deliver(pr);
                    }
                }
            }

            finished.countDown();
        }

        /**
         * Dispatches the specified request as a rule/category query to
         * the Nrs service.
         *
         * @param pr the pending request to be dispatched
         * @return the status of the dispatching; a non-zero status means
         *  the request is no longer active:
         *
         *  - {@code -3} if this queue thread is not running;
         *  - {@code -4} if there is no valid service filter handle;
         *  - {@code -1} if the service has died.
         */
        private int dispatch(PendingRequest pr) {
            int status = 0;

            if (!running || handle == -1) {
                status = handle == -1 ? -4 : -3;
            } else {
                try {
                    status = service.query(handle, pr.url, pr);
                } catch (RemoteException e) {
                    // service has died
                    status = -1;
                }
            }

            return status;
        }

        /**
         * Shuts down the request queue.
         * All pending and active requests are delivered with the status {@code -3}.
         */
        final void finish(final int cancelCode) {
            running = false;

            final ArrayList<PendingRequest> cancelled = new ArrayList<>();

            synchronized (queue.lock) {
                // 1.) move pending requests to cancelled list.
                cancelled.addAll(queue.pending);
                queue.pending.clear();
                queue.pending.add(queue.sentinel);
            }

            // let the queue thread take the sentinel,
            // after which it stops processing requests
            // and signals completion.
            try {
                finished.await(4, TimeUnit.SECONDS);
            } catch (InterruptedException ignore) {}

            synchronized (queue.lock) {
                // 2.) move active requests to cancelled list.
                cancelled.addAll(queue.active);
                queue.active.clear();
            }

            for (PendingRequest pr : cancelled) {
                pr.status = -3;
                queue.deliver(pr);
            }

            // remove sentinel from pending
            synchronized (queue.lock) {
                queue.pending.remove(queue.sentinel);
            }

            // release the service filter handle.
            if (handle != -1) {
                try {
                    service.releaseFilter(handle);
                } catch (RemoteException ignore) {}
            }
        }

        /**
         * Registers a new category filter with the cloud service and
         * requeues all active requests as new pending requests; the
         * previous active requests are marked as cancelled.
         */
        public final void register(Collection<String> categoryNames) {
            // first, reprepare filter.
            synchronized (queue.lock) {
                try {
                    if (handle != -1) {
                        service.releaseFilter(handle);
                    }
                    handle = service.registerFilter(queue.ruleSet.createFilter(categoryNames));
                } catch (RemoteException e) {
                    handle = -1;
                }

                // add all outstanding requests to pending work...
                ArrayList<PendingRequest> migrating = new ArrayList<>();

                for (PendingRequest pr : queue.active) {
                    pr.cancelled = true;
                    migrating.add(new PendingRequest(pr));
                }

                active.clear();
                pending.addAll(migrating);
            }
        }
    }

    public QueueWorker worker; public ExecutorService executor;

    final PendingRequest sentinel = new PendingRequest(null, null, null, null, false);

    public final BlockingQueue<PendingRequest> pending = new LinkedBlockingQueue<>();
    public final BlockingQueue<PendingRequest> active = new LinkedBlockingQueue<>(20);
    public final Object lock = new Object();

    public final ScanServiceClient.RuleSet ruleSet;

    public RequestQueue(ScanServiceClient.RuleSet ruleSet) {
        super();

        this.ruleSet = ruleSet;
    }

    /**
     * Shuts down the request queue.
     * All pending requests are delivered with the status {@code -3}.
     */
    public final void shutdown() {
        boolean finishing = false;

        synchronized (this) {
            if (worker != null) {
                finishing = true;
                worker.finish(-3);
                worker = null;
            }
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }

        if (!finishing) {
            synchronized (this.lock) {
                for (PendingRequest pr : pending) {
                    pr.status = -3;
                    deliver(pr);
                }

                // abandon pending, no thread to process it anymore.
                pending.clear();
            }
        }
    }

    @Override
    public final void onComplete(PendingRequest pr) {
        boolean delivered = false;

        synchronized (this.lock) {
            // prevent multiple invocation delivery
            if (active.remove(pr)) {
                delivered = true;
            }
        }

        if (delivered) deliver(pr);
    }

    final void deliver(PendingRequest pr) {
        if (pr == null || pr.observer == null) return;

        int id = ruleSet.requestId(pr);

        try {
            RequestResponse response = new RequestResponse(id, pr.status, pr.url, pr.message);
            pr.observer.onNext(new AsyncResult.SuccessResult<>(response));
        } catch (Exception ignore) {
        } finally {
            pr.observer.onComplete();
        }
    };
}
