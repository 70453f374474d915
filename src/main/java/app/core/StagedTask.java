package app.core;

import android.os.SystemClock;

import java.util.List;

public final class StagedTask implements Runnable {
    private SplitInstallSimulator.SplitInstallServiceImpl service;
    private long timestamp;
    private List searchList;
    private List itemList;
    private List idList;

    private StagedTask() {
    }

    StagedTask(SplitInstallSimulator.SplitInstallServiceImpl f, long l, List list, List list1, List list2) {
        this.service = f;
        this.timestamp = l;
        this.searchList = list;
        this.itemList = list1;
        this.idList = list2;
    }

    @Override
    public final void run() {
        // Simulate incremental progress
        long increment = timestamp / 3;
        long currentProgress = 0;
        for (int i = 0; i < 3; i++) {
            currentProgress = Math.min(timestamp, currentProgress + increment);
            service.update(2, 0, currentProgress, null, null, null, null);
            SystemClock.sleep(SplitInstallSimulator.SplitInstallServiceImpl.pollDelay);
        }
        if (service.finished.get()) {
            service.update(6, -6, null, null, null, null, null);
            return;
        }
        service.executor.execute(searchList, new CompletionCallback(service, itemList, idList, timestamp, false, searchList));
    }
}
