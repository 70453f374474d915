package app.core;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs a task after the callback that hands it over has returned. The tasks change LiveData
 * sources (AppStartupListener detaches the init state from the startup result), which is allowed
 * on the main thread only, so they are posted to the main looper.
 */
public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    public static final Scheduler scheduler = new Scheduler();

    private BackgroundExecutor() {
    }

    public static final class Scheduler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public final void execute(final Function0<?> task) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    task.invoke();
                }
            });
        }
    }
}
