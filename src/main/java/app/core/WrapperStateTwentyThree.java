package app.core;

import io.reactivex.observers.DisposableObserver;

/**
 * Uninstalls this app (the settings screen's uninstall button) through the package uninstaller.
 */
public final class WrapperStateTwentyThree {
    private final PackageStateSource packageStateSource;

    public WrapperStateTwentyThree(PackageStateSource packageStateSource) {
        this.packageStateSource = packageStateSource;
    }

    /** Starts uninstalling the app; the uninstall screen's result needs no further handling. */
    public final void execute(Object parameters) {
        packageStateSource.observe(VpnContext.getInstance().getPackageName(),
                new DisposableObserver<AsyncResult<Integer>>() {
                    @Override
                    public void onNext(AsyncResult<Integer> result) {
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /** Options that a Window2 of ConsentController carries along. */
    public static final class NodeOptions {
    }
}
