/*
 * Composite scan task of type 7 over a list of filter rules. It passes (byte)0 as the last
 * argument to the parent constructor.
 */
package app.core;

import app.core.FilterRules.FilterRule;

import java.util.List;

public final class ListScanTask extends CompositeScanner {
    @Override
    public final int getType() {
        return 7;
    }

    public ListScanTask(long taskId, boolean checkFileType, List<FilterRule> entries) {
        super(taskId, checkFileType, entries, (byte)0);
    }
}
