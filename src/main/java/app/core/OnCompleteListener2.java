package app.core;

import com.google.android.gms.tasks.Task;

/**
 * Receives a finished task; ListenerQueue.flush calls it outside its lock.
 */
interface OnCompleteListener2<TResult> {

  /**

   *

   * @param task - a complete {@code Task}
   */
  void onComplete(Task<TResult> task);
}
