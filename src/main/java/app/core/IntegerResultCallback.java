/*
 * Result callback that completes its task source's task with the integer result code passed to
 * onResult.
 */
package app.core;

import android.os.Bundle;

final class IntegerResultCallback
        extends ResultCallback4<Integer> {
    IntegerResultCallback(SplitInstallViewModel.SplitInstallServiceHolder splitInstallServiceHolder, TaskSource taskSource) {
        super(splitInstallServiceHolder, taskSource);
    }

    @Override
    public final void onResult(int n, Bundle bundle) {
        // Runs the parent's handling first, then finishes the task with the code, boxed as an
        // Integer.
        super.onResult(n, bundle);
        TaskSource<Integer> taskSource = this.source;
        Integer n2 = n;
        taskSource.task.trySetResult(n2);
    }
}
