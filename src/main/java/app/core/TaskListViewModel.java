package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.MediatorLiveData;

/**
 * Holds a list of {@link PermissionItem}s and reports whether all of them are completed.
 */
public abstract class TaskListViewModel extends androidx.lifecycle.ViewModel {
    /**
     * An internal list of {@link PermissionItem}
     */
    final MediatorLiveData<List<PermissionItem>> items;

    public abstract void refresh();

    /**
     * Check if all {@link #items internal list items} are completed
     *
     * @return true if the list is set and all of its items are completed
     */
    public final boolean isComplete() {
        // A null value gives false. An empty list gives true, since no item is incomplete. The
        // first item whose step is not COMPLETED gives false.
        boolean complete = false;
        check:
        {
            if (this.items.getValue() != null) {
                List<PermissionItem> list = this.items.getValue();
                if (list != null) {
                    boolean allCompleted;
                    if (list instanceof Collection && ((Collection) list).isEmpty()) {
                        allCompleted = true;
                    } else {
                        Iterator<PermissionItem> iterator = list.iterator();

                        while (iterator.hasNext()) {
                            PermissionItem item = iterator.next();
                            if (item.buttonAction != PermissionStep.COMPLETED) {
                                break check;
                            }
                        }

                        allCompleted = true;
                    }

                    if (allCompleted) {
                        complete = true;
                        return complete;
                    }
                }
            }

            complete = false;
        }

        return complete;
    }

    /** The same as isComplete: every permission of the list is granted. */
    public final boolean isGranted() {
        return isComplete();
    }

    /** Stops the list's work when its screen goes away. */
    public void clear() {
        onCleared();
    }

    public void onReset() {
    }

    public TaskListViewModel() {
        // Starts with no value, so isComplete() is false until a list is set.
        this.items = new MediatorLiveData<>();
    }
}
