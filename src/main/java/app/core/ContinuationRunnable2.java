/*
 * Applies a success continuation to a finished Task and chains the listener onto the Task it
 * returns. A failed source task, a throwing continuation, cancellation and a null result each end
 * in one listener call; otherwise the listener is added as success, failure and cancel listener of
 * the new Task on NetworkStats.executor.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;

final class ContinuationRunnable2 implements Runnable {
  private final app.core.SuccessContinuationListener listener;
  private final Task task;

  ContinuationRunnable2(
      app.core.SuccessContinuationListener listener, Task task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    Task continuedTask;
    try {
      // noinspection unchecked
      continuedTask = (Task) this.listener.continuation.then(task.getResult());
    } catch (RuntimeExecutionException e) {
      if (e.getCause() instanceof Exception) {
        this.listener.onFailure((Exception) e.getCause());
        return;
      }
      this.listener.onFailure(e);
      return;
    } catch (CancellationException e) {
      this.listener.onCanceled();
      return;
    } catch (Exception e) {
      this.listener.onFailure(e);
      return;
    }
    if (continuedTask == null) {
      this.listener.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }
    continuedTask.addOnSuccessListener(NetworkStats.executor,
        this.listener);
    continuedTask.addOnFailureListener(NetworkStats.executor,
        this.listener);
    continuedTask.addOnCanceledListener(NetworkStats.executor, this.listener);
  }
}
