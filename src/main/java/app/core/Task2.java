/*
 * Abstract asynchronous task API. Callers attach completion, failure and success listeners, and
 * each add method returns a Task2 so calls can be chained. Callers can also read the task's
 * result, its exception, and whether it was canceled or succeeded.
 */
package app.core;

import java.util.concurrent.Executor;

public abstract class Task2<ResultT> {
    public abstract Task2<ResultT> addOnCompleteListener(CompleteListener2<ResultT> completeListener);

    public abstract Task2<ResultT> addOnFailureListener(FailureListener failureListener);

    /**
     * Overloads taking an Executor choose where the listener runs; the others leave that choice to
     * the implementation.
     */
    public abstract Task2<ResultT> addOnFailureListener(Executor executor, FailureListener failureListener);

    public abstract Task2<ResultT> addOnSuccessListener(SuccessListener2<? super ResultT> listener);

    public abstract Task2<ResultT> addOnSuccessListener(Executor executor, SuccessListener2<? super ResultT> listener);

    public abstract Exception getException();

    public abstract ResultT getResult();

    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();
}
