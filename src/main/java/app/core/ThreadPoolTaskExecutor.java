/*
 * Runs Function0 tasks either on a fixed pool of four background threads or on the Android main
 * thread. The single INSTANCE and the static executor are created at class load and shared by all
 * callers. At most four background tasks run at once, and later submissions queue. Main-thread
 * requests run immediately when the caller is already on that thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.core.InfectionRepository.InvokeTask;

public final class ThreadPoolTaskExecutor implements TaskExecutor {
    public static final ThreadPoolTaskExecutor INSTANCE = new ThreadPoolTaskExecutor();
    private static final ExecutorService executor;
    private ThreadPoolTaskExecutor() {
    }

    @Override
    public final void executeOnBackground(Function0<Unit> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // The task is wrapped in InvokeTask to be handed to the pool as a Runnable.
        executor.execute((Runnable) new InvokeTask(task));
    }

    @Override
    public final void executeOnMainThread(Function0<Unit> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "Looper.getMainLooper()");
        // When already on the main thread, the task runs synchronously before this method returns;
        // otherwise it is posted and runs later, after the caller continues.
        boolean isMainThread = mainLooper.getThread() == Thread.currentThread();
        if (!isMainThread) {
            new Handler(Looper.getMainLooper()).post((Runnable) new InvokeTask(task));
        } else {
            task.invoke();
        }
    }

    static {
        // The pool size is fixed at four threads, created on demand, for the life of the process
        // unless shut down elsewhere.
        executor = Executors.newFixedThreadPool(4);
        Intrinsics.checkNotNullExpressionValue(executor, "Executors.newFixedThreadPool(NUMBER_OF_THREADS)");
    }
}
