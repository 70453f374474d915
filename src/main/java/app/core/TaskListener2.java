/*
 * Package-private completion hook implemented by the executor-dispatching listener adapters.
 */
package app.core;

interface TaskListener2<ResultT> {
    void onComplete(Task2<ResultT> task);
}
