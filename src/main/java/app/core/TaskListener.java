package app.core;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The success, failure and cancel listeners of a Play services Task in one. The code names the
 * cancel callback onCancel or onCanceled; each hands on to the other, and an implementation
 * overrides one of them.
 */
public interface TaskListener<TResult> extends OnSuccessListener<TResult>, OnFailureListener,
        OnCanceledListener {
    default void onCancel() {
        onCanceled();
    }

    @Override
    default void onCanceled() {
        onCancel();
    }
}
