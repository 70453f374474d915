/*
 * Background task of type 443312 that carries a list of strings and a recursive flag. Its cancel
 * does nothing.
 */
package app.core;

import java.util.List;

public final class StringListTask extends BackgroundTask {
    @Override
    public final int getType() {
        return 443312;
    }

    @Override
    public final void cancel() {
    }

    final boolean recursive;
    final List<String> items;

    public StringListTask(long taskId, boolean recursive, List<String> l) {
        super(taskId);
        this.recursive = recursive;
        this.items = l;
    }


}
