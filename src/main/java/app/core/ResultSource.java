package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Play services' TaskCompletionSource under the name the report sender uses; result is its task.
 */
public class ResultSource<T> extends TaskCompletionSource<T> {
    public final Task<T> result = getTask();
}
