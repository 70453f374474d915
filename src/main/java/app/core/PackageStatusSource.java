package app.core;

import android.content.pm.PackageInfo;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;

import io.reactivex.Observer;

public interface PackageStatusSource extends Feature2 {
    int getCount();

    Date getExpiry();

    List<PackageInfo> getInstalledPackages();

    Date getLastUpdate();

    int getVersion();

    void refreshPackages();

    void setActive(boolean active);

    void setAutoBlock(boolean autoBlock);

    void setEnabled(boolean enabled);

    void setExpiry(Date date);

    void setLastUpdate(Date date);

    void setMonitoring(boolean monitoring);

    void setNotify(boolean notify);

    void setVerbose(boolean verbose);

    void start();

    void stop();

    void subscribeAppControl(Observer<AsyncResult<AppControlBlockInfo>> emitter);

    void subscribeBlockChanges(Observer<AsyncResult<AppControlBlockInfo>> emitter);

    void subscribeBlockInfo(Observer<AsyncResult<AppControlBlockInfo>> emitter);

    void subscribeBlockStats(Observer<AsyncResult<AppControlBlockInfo>> emitter);

    LiveData<AppControlAppStats> observeAppStats();

    LiveData<Boolean> observeActive();

    LiveData<Boolean> observeEnabled();

    LiveData<Boolean> observeMonitoring();

    LiveData<Boolean> observeReady();

    LiveData<AppControlTimeStats> observeTimeStats();
}
