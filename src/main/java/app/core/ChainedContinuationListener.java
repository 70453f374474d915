/*
 * Adapts a continuation that returns a Task. When the source task completes, it posts a
 * ContinuationRunnable on the executor, which runs the continuation and registers this object on
 * the inner task it returns. The TaskListener callbacks then copy that inner task's success,
 * failure or cancellation into resultHolder.
 */
package app.core;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import java.util.concurrent.Executor;

final class ChainedContinuationListener<TResult, TContinuationResult>
        implements TaskListener<TContinuationResult>, OnCompleteListener2<TResult> {

    private final Executor executor;
    final Continuation<TResult, Task<TContinuationResult>> continuation;
    final ResultHolder2<TContinuationResult> resultHolder;

    public ChainedContinuationListener(Executor executor,
            Continuation<TResult, Task<TContinuationResult>> continuation,
            ResultHolder2<TContinuationResult> resultHolder) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // No cancel check here, unlike TaskRunnable: the continuation is run for canceled source
        // tasks too.
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        resultHolder.setResult(result);
    }

    @Override
    public final void onFailure(Exception e) {
        resultHolder.setException(e);
    }

    @Override
    public final void onCancel() {
        resultHolder.setCanceled();
    }
}
