package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/**
 * Bridges a completed task to a SuccessContinuation. The continuation runs on executor, and the
 * task it returns settles resultHolder through the TaskListener callbacks.
 */
final class SuccessContinuationListener<TResult, TContinuationResult> implements TaskListener,
    OnCompleteListener2<TResult> {

  private final Executor executor;
  final SuccessContinuation<TResult, TContinuationResult> continuation;
  private final ResultHolder2<TContinuationResult> resultHolder;

  public SuccessContinuationListener(Executor executor,
      SuccessContinuation<TResult, TContinuationResult> continuation,
      ResultHolder2<TContinuationResult> resultHolder) {
    this.executor = executor;
    this.continuation = continuation;
    this.resultHolder = resultHolder;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    // Runs on the given executor, not on the completing thread.
    this.executor.execute(new ContinuationRunnable2(this, task));
  }

  @Override
  public final void onSuccess(TContinuationResult result) {
    this.resultHolder.setResult(result);
  }

  @Override
  public final void onFailure(Exception e) {
    this.resultHolder.setException(e);
  }

  @Override
  public final void onCanceled() {
    this.resultHolder.cancel();
  }
}
