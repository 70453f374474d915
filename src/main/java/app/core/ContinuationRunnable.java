/*
 * Runs a Task-returning continuation on the executor and chains the inner task's outcome to the
 * ChainedContinuationListener.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.RuntimeExecutionException;

final class ContinuationRunnable implements Runnable {
     private final ChainedContinuationListener listener;
     private final Task task;

     ContinuationRunnable(ChainedContinuationListener listener, Task task) {
         this.listener = listener;
         this.task = task;
     }

     @Override
     public final void run() {
         Task continuationResult;
         try {
             continuationResult = (Task) listener.continuation.then(task);
         } catch (RuntimeExecutionException e) {
             if (e.getCause() instanceof Exception) {
                 listener.resultHolder.setException((Exception) e.getCause());
             } else {
                 listener.resultHolder.setException(e);
             }
             return;
         } catch (Exception e) {
             listener.resultHolder.setException(e);
             return;
         }

         // A null inner task has nothing to listen to, so the result fails with
         // NullPointerException through onFailure.
         if (continuationResult == null) {
             listener.onFailure(new NullPointerException("Continuation returned null"));
             return;
         }

         // Forward the outcome of the task returned by the continuation to the listener
         continuationResult.addOnSuccessListener(NetworkStats.directExecutor, listener);
         continuationResult.addOnFailureListener(NetworkStats.directExecutor, listener);
         continuationResult.addListener(NetworkStats.directExecutor, listener);
     }
}
