/*
 * Callback interface handed a completed Task2 so it can inspect that task's outcome.
 */
package app.core;

public interface CompleteListener2<ResultT> {
    void onComplete(Task2<ResultT> task);
}
