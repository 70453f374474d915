/*
 * Callback handed the result of a task that completed successfully.
 */
package app.core;

public interface SuccessListener2<ResultT> {
    void onSuccess(ResultT object);
}
