package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.play.core.splitinstall.SplitInstallException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import app.core.dks;

public final class SplitInstallerImpl implements Request {
    private Handler handler;
    private SplitInfoProvider splitInfoProvider;
    private SplitInstallServiceHolder serviceHolder;
    PlayCoreRegistry registry;
    private DeferredUninstallStore deferredUninstallStore;

    private SplitInstallerImpl() {
    }

    public SplitInstallerImpl(SplitInstallServiceHolder serviceHolder, Context context) {
        String packageName = context.getPackageName();
        this.handler = new Handler(Looper.getMainLooper());
        this.splitInfoProvider = new SplitInfoProvider(context, packageName);
        this.serviceHolder = serviceHolder;
        this.registry = PlayCoreRegistry.getInstance(context);
        this.deferredUninstallStore = new DeferredUninstallStore(context);
    }

    @Override
    public final Set<String> getInstalledLanguages() {
        return this.splitInfoProvider.getInstalledLanguages();
    }

    @Override
    public final void registerListener(SessionStateUpdateListener sessionStateUpdateListener) {
        synchronized (this) {
            ListenerRegistry listenerRegistry = this.registry;
            synchronized (listenerRegistry) {
                LogMessage logMessage = listenerRegistry.logger;
                Object[] args = new Object[0];
                if (Log.isLoggable("PlayCore", Log.INFO)) {
                    LogMessage.log(logMessage.tag, "registerListener", args);
                }
                if (sessionStateUpdateListener != null) {
                    listenerRegistry.listeners.add(sessionStateUpdateListener);
                    listenerRegistry.refresh();
                } else {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
            }
        }
    }

    @Override
    public final Task2<Integer> startInstall(dks splitInstallRequest) {
        if (!splitInstallRequest.write.isEmpty() && Build.VERSION.SDK_INT < 21) {
            return androidx.appcompat.R.if_.MediaBrowserCompat$CustomActionResultReceiver(new SplitInstallException(-5));
        }
        List<Locale> requestedLanguages = splitInstallRequest.write;
        SplitInfoProvider splitInfoProvider = this.splitInfoProvider;
        SplitMapping splitMapping = splitInfoProvider.getSplitMapping();
        Set<String> availableLanguages = null;
        if (splitMapping != null) {
            availableLanguages = new HashSet<>();
            Set<String> installedModules = splitInfoProvider.getInstalledModules();
            installedModules.add("");
            Set<String> installedLanguages = splitInfoProvider.getInstalledLanguages();
            installedLanguages.add("");
            for (Map.Entry<String, Set<String>> next : splitMapping.mapLanguages(installedLanguages).entrySet()) {
                if (installedModules.containsAll(next.getValue())) {
                    availableLanguages.add(next.getKey());
                }
            }
        }
        // Without a split mapping the language check is skipped
        boolean languagesInstalled = true;
        if (availableLanguages != null) {
            Set<String> languageCodes = new HashSet<>();
            for (Locale language : requestedLanguages) {
                languageCodes.add(language.getLanguage());
            }
            if (!availableLanguages.containsAll(languageCodes)) {
                languagesInstalled = false;
            }
        }
        if (languagesInstalled) {
            List<String> requestedModules = splitInstallRequest.RemoteActionCompatParcelizer;
            if (getInstalledLanguages().containsAll(requestedModules)) {
                if (Build.VERSION.SDK_INT < 21 || Collections.disjoint(splitInstallRequest.RemoteActionCompatParcelizer, this.deferredUninstallStore.getDeferredUninstalls())) {
                    this.handler.post(new LanguageCheckRunnable(this, splitInstallRequest));
                    return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(Integer.valueOf(0));
                }
            }
        }
        SplitInstallServiceHolder splitInstallServiceHolder = this.serviceHolder;
        List<String> modules = splitInstallRequest.RemoteActionCompatParcelizer;
        List<String> languageTags = toLanguageTags(splitInstallRequest.write);
        if (splitInstallServiceHolder.binderConnection != null) {
            LogMessage logMessage = SplitInstallServiceHolder.logger;
            Object[] args = {modules, languageTags};
            if (Log.isLoggable("PlayCore", Log.INFO)) {
                LogMessage.log(logMessage.tag, "startInstall(%s,%s)", args);
            }
            TaskSource<Integer> taskSource = new TaskSource<>();
            BinderConnection<InstallRequestPayload> binderConnection = splitInstallServiceHolder.binderConnection;
            RemoteTask startInstallTask = new StartInstallTask(splitInstallServiceHolder, taskSource, modules, languageTags, taskSource);
            binderConnection.bind(new TaskRunnable2(binderConnection, startInstallTask.task, startInstallTask));
            return taskSource.task;
        }
        LogMessage logMessage = SplitInstallServiceHolder.logger;
        Object[] args = {-14};
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            LogMessage.log(logMessage.tag, "onError(%d)", args);
        }
        return androidx.appcompat.R.if_.MediaBrowserCompat$CustomActionResultReceiver(new SplitInstallException(-14));
    }

    @Override
    public final void unregisterListener(SessionStateUpdateListener sessionStateUpdateListener) {
        synchronized (this) {
            ListenerRegistry listenerRegistry = this.registry;
            synchronized (listenerRegistry) {
                LogMessage logMessage = listenerRegistry.logger;
                Object[] args = new Object[0];
                if (Log.isLoggable("PlayCore", Log.INFO)) {
                    LogMessage.log(logMessage.tag, "unregisterListener", args);
                }
                if (sessionStateUpdateListener != null) {
                    listenerRegistry.listeners.remove(sessionStateUpdateListener);
                    listenerRegistry.refresh();
                } else {
                    throw new NullPointerException("Unregistered Play Core listener should not be null.");
                }
            }
        }
    }

    // Language tags are only available from API level 21 on
    static List<String> toLanguageTags(List<Locale> list) {
        List<String> tags = new ArrayList<>(list.size());
        for (Locale next : list) {
            if (Build.VERSION.SDK_INT >= 21) {
                tags.add(next.toLanguageTag());
            }
        }
        return tags;
    }
}
