/*
 * Serves the androidx TaskExecutor calls: disk work goes to a pool of four named threads built in
 * the constructor, main-thread work is posted through one Handler on the main Looper, and
 * isMainThread compares the current thread with that Looper's thread. The Handler is made on the
 * first post and kept, built asynchronous where the API level allows.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppTaskExecutor extends TaskExecutor {
    private final Object lock;
   private final ExecutorService diskIO;
   /**
    * Volatile so a thread that reads it as non-null also sees a fully built Handler; it is written
    * once, under lock.
    */
   private volatile Handler mainHandler;

   @Override
   public final void executeOnDiskIO(Runnable runnable) {
      this.diskIO.execute(runnable);
   }

   @Override
   public final void postToMainThread(Runnable runnable) {
      // Double-checked: the unlocked test skips locking after the first post, and the locked
      // retest keeps two racing first posts from each building a Handler.
      if (this.mainHandler == null) {
         synchronized (this.lock) {
            if (this.mainHandler == null) {
               this.mainHandler = AppTaskExecutor.createAsync(Looper.getMainLooper());
            }
         }
      }

      this.mainHandler.post(runnable);
   }

   @Override
   public final boolean isMainThread() {
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }

    private static Handler createAsync(Looper looper) {
        // API 28 and up use the public factory, below 16 a plain Handler, and 16 to 27 the
        // three-argument constructor with async set to true.
        if (Build.VERSION.SDK_INT >= 28) {
            Handler handler = Handler.createAsync(looper);
            return handler;
        } else if (Build.VERSION.SDK_INT < 16) {
            return new Handler(looper);
        } else {
            try {
                // Handler(Looper, Callback, boolean async) is not public before API 28
                Constructor constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                return (Handler) constructor.newInstance(looper, null, true);
            } catch (IllegalAccessException e) {
            } catch (InstantiationException e) {
            } catch (NoSuchMethodException e) {
            } catch (InvocationTargetException e) {
                // Each of the four reflection failures ends in a plain Handler; the empty catches
                // fall through to the same return below.
                return new Handler(looper);
            }

            return new Handler(looper);
        }
    }

    public AppTaskExecutor() {
        this.lock = new Object();
        this.diskIO = Executors.newFixedThreadPool(4, new ThreadFactory() {
            private final AtomicInteger threadId = new AtomicInteger(0);

            @Override
            public final Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                // The counter starts at 0, so the first pool thread is named arch_disk_io_0, the
                // next arch_disk_io_1.
                thread.setName(String.format("arch_disk_io_%d", Integer.valueOf(threadId.getAndIncrement())));
                return thread;
            }
        });
    }
}
