package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.io.File;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ConfigSourceProvider implements Request {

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
