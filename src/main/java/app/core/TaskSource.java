/*
 * Owns one TaskImpl created with the source; completer is the same object, and setResult completes
 * it.
 */
package app.core;

public final class TaskSource<ResultT> {

    public final TaskImpl<ResultT> task = new TaskImpl<>();
    public final TaskImpl<ResultT> completer = this.task;

    public final void setResult(ResultT result) {
        this.task.setResult(result);
    }

}
