package app.core;

import java.util.List;

public final class CompletionCallback implements InstallStateCallback {
    private SplitInstallSimulator.SplitInstallServiceImpl installService;
    private List searchList;
    private List itemList;
    private long timestamp;
    private boolean completed;
    private List pending;

    private CompletionCallback() {
    }

    CompletionCallback(SplitInstallSimulator.SplitInstallServiceImpl f, List list, List list1, long l, boolean z, List list2) {
        this.installService = f;
        this.searchList = list;
        this.itemList = list1;
        this.timestamp = l;
        this.completed = z;
        this.pending = list2;
    }

    @Override
    public final void onInstalled() {
        installService.pending.addAll(this.searchList);
        installService.installed.addAll(this.itemList);
        installService
                .update(5, 0, this.timestamp, null, null, null, null);
    }

    @Override
    public final void onError(int cacheEvent) {
        installService
                .update(6, cacheEvent, null, null, null, null, null);
    }

    @Override
    public final void onRetry() {
        // Schedule the install again unless this callback already belongs to a repeat.
        if (!this.completed) {
            this.installService.executor.execute(this.pending,
                    new CompletionCallback(
                            installService, searchList, itemList, timestamp, true, pending));
        }
    }
}
