/*
 * Queues completion listeners and runs each once, in order, against a Task when flush is called.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * OnCompleteListener2 implementation management class.
 */
final class ListenerQueue<TResult> {
  private Queue<OnCompleteListener2<TResult>> listeners;
  private boolean started;
  private final Object lock = new Object();

  public final void enqueue(OnCompleteListener2<TResult> listener) {
    synchronized (lock) {
      if (listeners == null) {
        listeners = new ArrayDeque<>();
      }
      listeners.add(listener);
    }
  }

  public final void flush(Task<TResult> task) {
    OnCompleteListener2<TResult> querylistener;
    synchronized (lock) {
      if (listeners == null || started) {
        return;
      }
      // Only one caller drains at a time; a concurrent flush returns at once, and listeners
      // enqueued meanwhile are picked up by the running loop.
      started = true;
    }

    while (true) {
      synchronized (lock) {
        querylistener = listeners.poll();
        if (querylistener == null) {
          started = false;
          return;
        }
      }
      // Called outside the lock so a listener may enqueue without blocking.
      querylistener.onComplete(task);
    }
  }
}
