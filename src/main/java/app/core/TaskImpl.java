package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The task a TaskSource completes: it holds the result or the exception once, and tells the
 * listeners added before or after completion.
 */
public final class TaskImpl<ResultT> extends Task2<ResultT> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    /**
     * A task completed with result.
     */
    public static <T> TaskImpl<T> completed(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    public final void setResult(ResultT result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetResult(ResultT result) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
        }
        runPending();
        return true;
    }

    public final void setException(Exception exception) {
        if (!trySetException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean trySetException(Exception exception) {
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.exception = exception;
        }
        runPending();
        return true;
    }

    private void runPending() {
        List<Runnable> toRun;
        synchronized (this.lock) {
            toRun = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable delivery = executor == null ? action : () -> executor.execute(action);
        synchronized (this.lock) {
            if (!this.complete) {
                this.pending.add(delivery);
                return;
            }
        }
        delivery.run();
    }

    @Override
    public Task2<ResultT> addOnCompleteListener(CompleteListener2<ResultT> completeListener) {
        whenComplete(null, () -> completeListener.onComplete(this));
        return this;
    }

    @Override
    public Task2<ResultT> addOnFailureListener(FailureListener failureListener) {
        return addOnFailureListener(null, failureListener);
    }

    @Override
    public Task2<ResultT> addOnFailureListener(Executor executor, FailureListener failureListener) {
        whenComplete(executor, () -> {
            if (!isSuccessful()) {
                failureListener.onFailure(getException());
            }
        });
        return this;
    }

    @Override
    public Task2<ResultT> addOnSuccessListener(SuccessListener2<? super ResultT> listener) {
        return addOnSuccessListener(null, listener);
    }

    @Override
    public Task2<ResultT> addOnSuccessListener(Executor executor, SuccessListener2<? super ResultT> listener) {
        whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    @Override
    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public ResultT getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && this.exception == null;
        }
    }
}
