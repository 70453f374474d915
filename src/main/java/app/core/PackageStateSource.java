package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.common.PackageUninstallUtility;

import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;

/**
 * Uninstalls packages for app control and reports the results (UninstallWatcher).
 */
public interface PackageStateSource extends PackageUninstallUtility.UninstallListener {

    /** Called when the uninstall flow is over. */
    void onPackageUninstalled();

    /** Starts uninstalling the package; the observer gets the uninstall screen's result code. */
    void observe(String packageName, DisposableObserver<AsyncResult<Integer>> observer);

    /** Hands the result of the uninstall screen to the package's observers. */
    void emitResult(String packageName, int value);

    /** Whether uninstalling is supported here. */
    boolean isReady();

    LiveData<AsyncResult<Unit>> observeState();

    @Override
    default void onUninstalled(String packageName, int returnCode) {
        emitResult(packageName, returnCode);
    }
}
