package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewConfiguration;

import com.google.android.play.core.splitinstall.SplitInstallException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

public final class SplitInstallServiceImpl implements Request {
    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);
    private Handler mainHandler;
    public File splitDir;
    private SplitInfo.Provider infoProvider;
    private EulaNotificationsAction.LocaleListProvider localeListProvider;
    Executor executor;
    Set<String> installedModules;
    Set<String> pendingModules;
    Context context;
    SplitInstaller.SplitInstallerImpl splitInstallerImpl;
    ListenerRegistry<SessionState> listenerRegistry;
    AtomicBoolean isActive;
    AtomicReference<SessionState> sessionStateRef;

    private SessionState updateState(SessionStateTransformer sessionStateTransformer) {
        SessionState sessionState = this.sessionStateRef.get();
        SessionState newState = sessionStateTransformer.transform(sessionState);
        return !this.sessionStateRef.compareAndSet(sessionState, newState) ? null : newState;
    }

    final boolean postSessionUpdate(int i, int i2, Long l, Long l2, List<String> list, Integer num, List<String> list2) {
        SessionState updateState = updateState(new SessionStateUpdates.PartialSettingsMerger(num, i, i2, l, l2, list, list2));
        if (updateState != null) {
            this.mainHandler.post(new SessionNotifications.StateNotifierTask(this, updateState));
            return true;
        }
        return false;
    }

    private SplitInstallServiceImpl() {
    }

    public SplitInstallServiceImpl(Context context, File file) throws PackageManager.NameNotFoundException {
        Executor executor = ExecutorProvider2.getExecutor();
        SplitInfo.Provider splitInfoProvider = new SplitInfo.Provider(context, context.getPackageName());
        EulaNotificationsAction.LocaleListProvider localeListProvider = new EulaNotificationsAction.LocaleListProvider(context);
        SignatureVerifiedAction.SignatureFileVerifier signatureFileVerifier = new SignatureVerifiedAction.SignatureFileVerifier(context, new ExtraOnlyRecord.SplitPathResolverImpl(context));
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.sessionStateRef = new AtomicReference<>();
        this.installedModules = Collections.synchronizedSet(new HashSet<>());
        this.pendingModules = Collections.synchronizedSet(new HashSet<>());
        this.isActive = new AtomicBoolean(false);
        this.listenerRegistry = new ListenerRegistry<>();
        this.context = context;
        this.splitDir = file;
        this.infoProvider = splitInfoProvider;
        this.localeListProvider = localeListProvider;
        ExtraOnlyRecord.SplitPathResolverImpl splitPathResolverImpl = new ExtraOnlyRecord.SplitPathResolverImpl(context);
        this.executor = executor;
        this.splitInstallerImpl = new SplitInstaller.SplitInstallerImpl(context, this.executor, signatureFileVerifier, splitPathResolverImpl);
    }

    @Override
    public final Task<Integer> startInstall(SplitInstallRequest splitInstallRequest) {
        int sessionId;
        try {
            SessionState updateState = updateState(new HuaweiIntroductionChecker.SplitRequestAdapterImpl(splitInstallRequest));
            if (updateState == null) {
                return androidx.appcompat.R.if_.MediaBrowserCompat$CustomActionResultReceiver(new SplitInstallException(-100));
            }
            sessionId = updateState.getSessionId();
        } catch (SplitInstallException e) {
            return androidx.appcompat.R.if_.MediaBrowserCompat$CustomActionResultReceiver(e);
        }
        List<String> arrayList = new ArrayList<>();
        for (Locale locale : splitInstallRequest.languages) {
            arrayList.add(locale.getLanguage());
        }
        Set<String> hashSet = new HashSet<>();
        List<File> arrayList2 = new ArrayList<>();
        File[] files = this.splitDir.listFiles();
        if (files == null) {
            return androidx.appcompat.R.if_.MediaBrowserCompat$CustomActionResultReceiver(new SplitInstallException(-5));
        }
        long j = 0L;
        for (File file : files) {
            String fileName = FileUtils.getFileName(file);
            String moduleName = fileName.split("\\.config\\.", 2)[0];
            boolean include = false;
            if (splitInstallRequest.moduleNames.contains(moduleName)) {
                String splitModuleName = fileName.split("\\.config\\.", 2)[0];
                Set<String> deviceLocales = new HashSet<>(this.localeListProvider.getLocales());
                SplitMetadata.LanguageTable languageTable = this.infoProvider.readInfo();
                if (languageTable == null) {
                    throw new IllegalStateException("Language information could not be found. Make sure you are using the target application context, not the tests context, and the app is built as a bundle.");
                }
                Map<String, Set<String>> splitsByLanguage = languageTable.getLanguageSplits(Arrays.asList(splitModuleName));
                Set<String> allLanguageSplits = new HashSet<>();
                for (Set<String> splits : splitsByLanguage.values()) {
                    allLanguageSplits.addAll(splits);
                }
                Set<String> wantedLanguages = new HashSet<>();
                for (String locale : deviceLocales) {
                    if (locale.contains("_")) {
                        locale = locale.split("_", -1)[0];
                    }
                    wantedLanguages.add(locale);
                }
                wantedLanguages.addAll(this.pendingModules);
                wantedLanguages.addAll(arrayList);
                Set<String> wantedSplits = new HashSet<>();
                for (Map.Entry<String, Set<String>> entry : splitsByLanguage.entrySet()) {
                    if (wantedLanguages.contains(entry.getKey())) {
                        wantedSplits.addAll(entry.getValue());
                    }
                }
                // A module's own split is taken unless it is a language split for an unwanted language.
                include = !allLanguageSplits.contains(fileName) || wantedSplits.contains(fileName);
            }
            if (!include) {
                List<Locale> list = splitInstallRequest.languages;
                List<String> arrayList3 = new ArrayList<>(this.installedModules);
                arrayList3.add("");
                arrayList3.add("base");
                SplitMetadata.LanguageTable languageTable = this.infoProvider.readInfo();
                if (languageTable == null) {
                    throw new IllegalStateException("Language information could not be found. Make sure you are using the target application context, not the tests context, and the app is built as a bundle.");
                }
                Map<String, Set<String>> installedSplitsByLanguage = languageTable.getLanguageSplits(arrayList3);
                for (Locale next : list) {
                    if (installedSplitsByLanguage.containsKey(next.getLanguage()) && installedSplitsByLanguage.get(next.getLanguage()).contains(fileName)) {
                        include = true;
                        break;
                    }
                }
            }
            if (include) {
                j += file.length();
                hashSet.add(FileUtils.getFileName(file));
                arrayList2.add(file);
            }
        }
        if (!hashSet.containsAll(new HashSet<>(splitInstallRequest.moduleNames))) {
            return androidx.appcompat.R.if_.MediaBrowserCompat$CustomActionResultReceiver(new SplitInstallException(-2));
        }
        List<String> list2 = splitInstallRequest.moduleNames;
        Integer valueOf = sessionId;
        postSessionUpdate(1, 0, 0L, j, list2, valueOf, arrayList);
        this.executor.execute(new SplitInstallIntentsTask(this, arrayList2, arrayList));
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(valueOf);
    }

    @Override
    public final void unregisterListener(SessionStateUpdateListener sessionStateUpdateListener) {
        ListenerRegistry<SessionState> listenerRegistry = this.listenerRegistry;
        synchronized (listenerRegistry) {
            listenerRegistry.listeners.remove(sessionStateUpdateListener);
        }
    }

    @Override
    public final Set<String> getInstalledModules() {
        return new HashSet<>(this.installedModules);
    }

    @Override
    public final void registerListener(SessionStateUpdateListener sessionStateUpdateListener) {
        ListenerRegistry<SessionState> listenerRegistry = this.listenerRegistry;
        synchronized (listenerRegistry) {
            listenerRegistry.listeners.add(sessionStateUpdateListener);
        }
    }
}
