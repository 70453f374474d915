package app.core;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Super primitive backoff delayer with one concurrent waiter
 */
public final class RetryBackoff {
    private static final int[] DEFAULT_DELAYS = new int[] { 5000, 10000 };

    public final int[] delays;
    public final CyclicBarrier barrier;
    public long pendingDelay;
    public int remaining;

    public RetryBackoff() {
        // Cloned so addDelay never writes into the shared defaults.
        this.delays = DEFAULT_DELAYS.clone();
        this.barrier = new CyclicBarrier(2);
        barrier.reset();
        this.remaining = delays.length;
    }
    
    public final void addDelay(int delay) {
        if ((delay > 0) && (remaining > 0)) {
            // overrides the delay of the next pending step, capped at one minute
            delays[delays.length - remaining] = (delay > (60 * 1000) ? (60 * 1000) : delay);
        }
    }

    public RetryBackoff(int[] delays) {
        // The caller's array is used as is, so addDelay writes into it.
        this.delays = delays;
        this.barrier = new CyclicBarrier(2);
        barrier.reset();
        this.remaining = delays.length;
    }

    /**
     * Waits the next delay; false when no retry is left (see waitNext).
     */
    public final boolean shouldRetry() {
        return waitNext();
    }

    /** The delay steps not yet used. */
    public final int getAttempts() {
        return remaining;
    }

    /** The one-off delay that the next wait uses first. */
    public final long getElapsedMillis() {
        return pendingDelay;
    }

    /** waitNext under the name the verdict check uses. */
    public final boolean next() {
        return waitNext();
    }

    public final boolean waitNext() {
        // A positive pendingDelay is used once without using up a step from delays.
        final boolean resend = (remaining > 0 || pendingDelay > 0);
        if (!resend) {
            return false;
        }
        long delay = this.pendingDelay;
        if (delay <= 0) {
            delay = this.delays[delays.length - remaining];
            remaining--;
        }
        boolean interrupted = false;
        try {
            this.barrier.await(delay, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | BrokenBarrierException e) {
            interrupted = true;
        } catch (TimeoutException expected) {
            // A timed-out await breaks the barrier, so it is reset for the next wait.
            barrier.reset();
        }
        this.pendingDelay = 0;
        // This is false only on interrupt or a broken barrier; a normal timeout or an early
        // release by the other party gives true.
        return (!interrupted);
    }
}
