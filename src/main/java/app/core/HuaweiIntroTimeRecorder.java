package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stores the current time when called with true, otherwise stores 0.
 */
public final class HuaweiIntroTimeRecorder extends UseCase {

    private final SettingsStore settingsStore;
    private final Clock clock;

    public HuaweiIntroTimeRecorder(SettingsStore appSettings, Clock fClock) {
        this.settingsStore = appSettings;
        this.clock = fClock;
    }

    private static int branchCounter;
    private static int cipherShift;
    private static int branchState;

    static {
        branchState = 1;
        initCipher();
        branchState = (branchCounter + 109) % 128;
    }

    @Override
    public final Object doWork(Object changeToTrue) {
        branchCounter = (branchState + 1) % 128;
        long getTime;
        if (!((Boolean) changeToTrue)) {
            getTime = 0L;
        } else {
            getTime = clock.getTime();
            branchCounter = (branchState + 75) % 128;
        }

        decode((android.os.Process.myTid() >> 22) + 8, -16777040 - Color.rgb(0, 0, 0), 40 - Color.green(0),
                new char[]{}, true).intern();

        settingsStore.execute(getTime);

        return EmptyValue.INSTANCE;
    }

    // Decodes a string by shifting, rotating and optionally reversing its characters.
    private static String decode(int rotate, int offset, int length, char[] chars, boolean reverse) {
        char[] result = new char[length];
        branchState = (branchCounter + 79) % 128;
        int index = 0;
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[i] + offset);
            result[i] -= cipherShift;
        }
        if (rotate > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotate;
            System.arraycopy(copy, 0, result, split, rotate);
            System.arraycopy(copy, rotate, result, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            while (index < length) {
                reversed[index] = result[length - index - 1];
                index++;
                branchState = (branchCounter + 59) % 128;
            }
            result = reversed;
        }
        return new String(result);
    }

    static void initCipher() {
        cipherShift = 74;
    }

    public static final class ConfigSourceProvider implements Request {

        private volatile Request delegate;

        private Context context;

        private Executor executor;

        private ConfigSourceProvider() {
        }

        public ConfigSourceProvider(Context context, Executor executor) {
            Context applicationContext = context.getApplicationContext();
            this.context = applicationContext != null ? applicationContext : context;
            this.executor = executor;
        }

        private <T> Task2<T> resolve(TaskFactory2<T> operation) {
            Request existingDelegate = this.delegate;
            if (existingDelegate == null) {
                TaskSource delegateSource = new TaskSource<>();
                TaskSource del = new TaskSource<>();
                del.task.addOnCompleteListener(new DelegateCallbacks.ProductListResultHandler(operation, delegateSource));

                executor.execute(new PurchaseStatusLoader.PurchaseStatusRunnable(this, del));

                return delegateSource.task;
            } else {
                return operation.create(existingDelegate);
            }
        }

        public final Request getOrCreateDelegate() {
            Request existingDependency;
            synchronized (this) {
                Request existingDelegate = this.delegate;
                if (existingDelegate != null) {
                    return existingDelegate;
                }
                Context context = this.context;
                File file = null;
                Bundle metaData = null;
                try {
                    metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                    // Without application info the default installer is used.
                }
                if (metaData != null) {
                    String string = metaData.getString("local_testing_dir");
                    if (string != null) {
                        file = new File(context.getExternalFilesDir(null), string);
                    }
                }
                if (file == null) {
                    existingDependency = new SplitInstallers.SplitInstallerImpl(
                            new ServiceHolders.SplitInstallServiceHolder(context), context);
                } else {
                    existingDependency = LocalTestingInstallerFactory.create(context, file);
                }
                this.delegate = existingDependency;
            }

            return existingDependency;
        }

        @Override
        public final Set<String> getKeys() {
            return getOrCreateDelegate().getKeys();
        }

        @Override
        public final void registerListener(SessionStateUpdateListener listener) {
            resolve(new ListenerCalls.SessionStateUpdateListenerAdapter(listener));
        }

        @Override
        public final Task2<Integer> startInstall(ModuleInstallRequest request) {
            return this.resolve(new InstallCalls.SplitRequestAdapterImpl(request));
        }

        @Override
        public final void addListener(SessionStateUpdateListener listener) {
            resolve(new ListenerRemoval.RemoveListener2(listener));
        }
    }
}
