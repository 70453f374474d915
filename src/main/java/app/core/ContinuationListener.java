/*
 * Completion listener for a continuation that returns a plain value. On any completion it posts a
 * TaskRunnable on the executor, which settles resultHolder as canceled, as failed with the
 * continuation's exception, or with the returned value. The calling thread only does the post.
 */
package app.core;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import java.util.concurrent.Executor;

final class ContinuationListener<TResult, TContinuationResult> implements OnCompleteListener2<TResult> {

    private final Executor executor;
    final Continuation<TResult, TContinuationResult> continuation;
    final ResultHolder2<TContinuationResult> resultHolder;

    public ContinuationListener(Executor executor,
            Continuation<TResult, TContinuationResult> continuation,
            ResultHolder2<TContinuationResult> resultHolder) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        executor.execute(new TaskRunnable(this, task));
    }
}
