/*
 * Runs a Callable on a Handler's thread and blocks the caller until it finishes, returning its
 * result or rethrowing its failure as a RuntimeException.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class HandlerTask<V>
implements Callable<V> {
    public final V executeOn(Handler handler) {
        // Blocking on the handler's own thread would deadlock, since the posted task could never
        // run.
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            throw new RuntimeException("Handler must not be for current thread");
        }
        FutureTask<V> task = new FutureTask<V>(this);
        handler.post((Runnable)task);
        while (true) {
            try {
                return task.get();
            }
            catch (InterruptedException e) {
            }
            catch (CancellationException e) {
                throw e;
            }
            catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
