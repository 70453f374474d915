package app.core;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SplitInstallIntentsTask implements Runnable {
    private LocalSplitInstall.SplitInstallServiceImpl service;
    private List splitFiles;
    private List extraList;

    private SplitInstallIntentsTask() {
    }

    SplitInstallIntentsTask(LocalSplitInstall.SplitInstallServiceImpl splitInstallServiceImpl, List list, List list2) {
        this.service = splitInstallServiceImpl;
        this.splitFiles = list;
        this.extraList = list2;
    }

    @Override
    public final void run() {
        LocalSplitInstall.SplitInstallServiceImpl splitInstallServiceImpl = this.service;
        List splitFiles = this.splitFiles;
        List list2 = this.extraList;
        List intents = new ArrayList();
        List modules = new ArrayList();
        int size = splitFiles.size();
        for (int i = 0; i < size; i++) {
            File splitFile = (File) splitFiles.get(i);
            String splitId = FileUtils.getModuleName(splitFile);
            Uri uri = Uri.fromFile(splitFile);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, splitInstallServiceImpl.context.getContentResolver().getType(uri));
            intent.addFlags(1);
            intent.putExtra("module_name", splitId.split("\\.config\\.", 2)[0]);
            intent.putExtra("split_id", splitId);
            intents.add(intent);
            modules.add(FileUtils.getModuleName(splitFile).split("\\.config\\.", 2)[0]);
        }
        SessionState sessionState = (SessionState) splitInstallServiceImpl.sessionState.get();
        if (sessionState != null) {
            long sessionId = sessionState.getSessionId();
            splitInstallServiceImpl.executor.execute(new StagedTask(splitInstallServiceImpl, sessionId, intents, modules, list2));
        }
    }
}
