package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import com.google.android.play.core.splitinstall.SplitInstallException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.core.dks;
import app.core.ebh;
import androidx.lifecycle.MediatorLiveData;

/**
 * Loads {@link FreaGroupData} through {@link Frea} and publishes the results.
 */
public final class FreaViewModel extends ObservableTask<GetGroupParams, AsyncResult<FreaGroupData>> {
    private static char[] charTable;
    private static int secondaryCounter;
    private static int charOffset;
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    private static int primaryCounter;
    private LiveData<AsyncResult<FreaGroupData>> pendingData;
    private final Frea frea;
    private final GetNtpDateUseCase getNtpDateUseCase;

    static {
        primaryCounter = 1;
        initStatics();
        int counter = secondaryCounter + 31;
        primaryCounter = counter % 128;
        if ((counter % 2 == 0 ? 27 : 14) != 14) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void execute(GetGroupParams getGroupParams) {
        int counter = primaryCounter + 87;
        secondaryCounter = counter % 128;
        int parity = counter % 2;
        byte[] encoded = {};
        boolean refresh = false;
        int priority = (Process.getThreadPriority(0) + 20 >> 6) + 127;
        Date timestamp = null;
        decodeString(encoded, null, priority, null).intern();
        this.liveDataHolder.MediaBrowserCompat$CustomActionResultReceiver(AsyncResult.LoadingResult.INSTANCE);
        LiveData<AsyncResult<FreaGroupData>> liveData = this.pendingData;
        if (liveData != null) {
            LiveData subscription = liveData;
            if ((subscription != null ? 14 : 37) == 14) {
                int counter2 = primaryCounter + 73;
                secondaryCounter = counter2 % 128;
                if ((counter2 % 2 != 0 ? 22 : 73) != 73) {
                    this.liveDataHolder.removeSource(subscription);
                    try {
                        ((FreaViewModel) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    this.liveDataHolder.removeSource(subscription);
                }
            }
        }
        boolean forceRefresh = getGroupParams.forceRefresh;
        Long cacheTime = getGroupParams.cacheTime;
        // Decide whether the group data has to be reloaded
        decision:
        {
            if (cacheTime != null) {
                int counter3 = primaryCounter + 7;
                secondaryCounter = counter3 % 128;
                long maxAge;
                AsyncResult<Date> ntpResult;
                if ((counter3 % 2 != 0 ? 8 : 11) != 11) {
                    maxAge = cacheTime.longValue();
                    ntpResult = this.getNtpDateUseCase.invoke(ebh.read);
                    if (!(ntpResult instanceof AsyncResult.SuccessResult)) {
                        break decision;
                    }
                } else {
                    maxAge = cacheTime.longValue();
                    ntpResult = this.getNtpDateUseCase.invoke(ebh.read);
                    if ((ntpResult instanceof AsyncResult.SuccessResult ? 0 : 1) == 1) {
                        refresh = true;
                        break decision;
                    }
                }
                Date now = (Date) ((AsyncResult.SuccessResult) ntpResult).value;
                Object value = this.frea.getState().getValue();
                if (value != null) {
                    int counter4 = primaryCounter + 83;
                    secondaryCounter = counter4 % 128;
                    int parity4 = counter4 % 2;
                    int counter5 = primaryCounter + 97;
                    secondaryCounter = counter5 % 128;
                    int parity5 = counter5 % 2;
                } else {
                    value = null;
                }
                FreaGroupData freaGroupData = (FreaGroupData) value;
                if (freaGroupData != null) {
                    int counter6 = primaryCounter + 41;
                    secondaryCounter = counter6 % 128;
                    int parity6 = counter6 % 2;
                    timestamp = freaGroupData.getTimestamp();
                }
                if (timestamp != null) {
                    int counter7 = primaryCounter + 13;
                    secondaryCounter = counter7 % 128;
                    int parity7 = counter7 % 2;
                    if (now.getTime() - timestamp.getTime() >= maxAge) {
                        int counter8 = primaryCounter + 111;
                        secondaryCounter = counter8 % 128;
                        if ((counter8 % 2 != 0 ? 0 : 1) != 0) {
                            refresh = true;
                        }
                    }
                } else {
                    refresh = true;
                }
            } else {
                refresh = forceRefresh;
            }
        }
        LiveData<AsyncResult<FreaGroupData>> load = this.frea.load(refresh, getGroupParams.params);
        this.pendingData = load;
        this.liveDataHolder.write(load, new FreaResultObserver(this));
    }

    public FreaViewModel(Frea frea, GetNtpDateUseCase getNtpDateUseCase) {
        super();
        this.frea = frea;
        this.getNtpDateUseCase = getNtpDateUseCase;
    }

    @Override
    public final void onCleared() {
        try {
            super.onCleared();
            LiveData<AsyncResult<FreaGroupData>> liveData = this.pendingData;
            if (liveData != null) {
                Exception exc;
                try {
                    int counter = primaryCounter + 85;
                    secondaryCounter = counter % 128;
                    int parity = counter % 2;
                } catch (Exception e) {
                    exc = e;
                    throw exc;
                }
                LiveData subscription = liveData;
                if ((subscription != null ? 1 : 0) != 1) {
                    return;
                }
                int counter2 = primaryCounter + 67;
                secondaryCounter = counter2 % 128;
                if ((counter2 % 2 != 0 ? 66 : 93) != 66) {
                    this.liveDataHolder.removeSource(subscription);
                    return;
                }
                try {
                    this.liveDataHolder.removeSource(subscription);
                } catch (Exception e) {
                    exc = e;
                    throw exc;
                }
                try {
                    int i = 22 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    public static final MediatorLiveData getLiveDataHolder(FreaViewModel viewModel) {
        int counter = secondaryCounter + 27;
        primaryCounter = counter % 128;
        MediatorLiveData<AsyncResult<FreaGroupData>> holder;
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            holder = viewModel.liveDataHolder;
        } else {
            holder = viewModel.liveDataHolder;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return holder;
    }

    // Decodes a string from the character table, read in reverse order
    private static String decodeString(byte[] bytes, char[] chars, int offset, int[] indices) {
        char[] table = charTable;
        int base = charOffset;
        boolean fromBytes = decodeFromBytes;
        int index = 0;
        if ((fromBytes ? 0 : 1) != 0) {
            if ((decodeFromChars ? 93 : 69) != 93) {
                int length = indices.length;
                char[] result = new char[length];
                while (index < length) {
                    result[index] = (char) (table[indices[length - 1 - index] - offset] - base);
                    index++;
                    int counter = primaryCounter + 125;
                    secondaryCounter = counter % 128;
                    int parity = counter % 2;
                }
                return new String(result);
            }
            int length = chars.length;
            char[] result = new char[length];
            for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
                result[i] = (char) (table[chars[length - 1 - i] - offset] - base);
            }
            String str = new String(result);
            int counter = secondaryCounter + 119;
            primaryCounter = counter % 128;
            if ((counter % 2 != 0 ? 1 : index) != 0) {
                return str;
            }
            try {
                ((FreaViewModel) null).superHashCode();
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }
        int length = bytes.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            int counter = secondaryCounter + 65;
            primaryCounter = counter % 128;
            int parity = counter % 2;
            result[index] = (char) (table[bytes[length - 1 - index] + offset] - base);
        }
        String str = new String(result);
        int counter = primaryCounter + 119;
        secondaryCounter = counter % 128;
        int parity = counter % 2;
        return str;
    }

    static void initStatics() {
        charOffset = 129;
        charTable = new char[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    public static final class SplitInstallerImpl implements Request {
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
                    if (Log.isLoggable("PlayCore", 4)) {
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
                if (Log.isLoggable("PlayCore", 4)) {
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
            if (Log.isLoggable("PlayCore", 6)) {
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
                    if (Log.isLoggable("PlayCore", 4)) {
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

    private int superHashCode() {
        return super.hashCode();
    }
}
