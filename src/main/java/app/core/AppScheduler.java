package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

/**
 * Where the app's small tasks run: MAIN, executor and dispatcher post to the main thread (LiveData
 * sources are detached there), background runs a task on a worker thread.
 */
public final class AppScheduler {
    public static final AppScheduler INSTANCE = new AppScheduler();

    public static final Runner MAIN = new Runner(new MainThreadExecutor());
    public static final Runner executor = MAIN;
    public static final Runner dispatcher = MAIN;
    public static final Runner background = new Runner(Executors.newCachedThreadPool());

    private AppScheduler() {
    }

    /**
     * Runs the job on the main thread.
     */
    public static void schedule(Function0<?> job) {
        MAIN.post(job);
    }

    /**
     * Hands each task to its executor.
     */
    public static final class Runner {
        private final Executor target;

        Runner(Executor target) {
            this.target = target;
        }

        public void execute(final Function0<?> task) {
            target.execute(new Runnable() {
                @Override
                public void run() {
                    task.invoke();
                }
            });
        }

        public void post(Function0<?> task) {
            execute(task);
        }
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
