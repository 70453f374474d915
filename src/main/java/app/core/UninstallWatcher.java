/*
 * Tracks package uninstall requests per package name and relays their integer results to RxJava
 * observers. observe subscribes the caller to a PublishSubject kept for that package, creating it
 * on first use, and then starts an uninstall with this object as the listener. emitResult later
 * pushes a success result into the same subject. The other methods pass straight through to
 * PackageUninstallUtility, including a LiveData-based variant and a self-uninstall when the
 * listener callback fires.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.telteno.common.PackageUninstallUtility;

import java.util.HashMap;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import io.reactivex.observers.DisposableObserver;

public final class UninstallWatcher implements PackageStateSource, PackageUninstallUtility.UninstallListener {
    private final Context context;
    /**
     * One subject per package name; entries are never removed, so later observers of the same
     * package share its subject.
     */
    private final HashMap<String, PublishSubject<AsyncResult<Integer>>> subjects;

    public UninstallWatcher(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.subjects = new HashMap<>();
    }

    @Override
    public final void onPackageUninstalled() {
        PackageUninstallUtility.uninstallSelf(this.context);
    }

    @Override
    public final void observe(String packageName, DisposableObserver<AsyncResult<Integer>> observer) {
        synchronized (this) {
            Intrinsics.checkParameterIsNotNull((Object) packageName, "packageName");
            Intrinsics.checkParameterIsNotNull(observer, "observer");

            PublishSubject<AsyncResult<Integer>> subject = (PublishSubject) this.subjects.get(packageName);
            if (subject == null) {
                subject = PublishSubject.create();
                this.subjects.put(packageName, subject);
            }
            if (subject == null) {
                Intrinsics.throwNpe();
            }
            // A PublishSubject delivers only items emitted after subscription, so subscribing
            // before the uninstall starts means the observer cannot miss this request's result.
            // Every observer still subscribed to that package also receives it.
            subject.subscribe(observer);

            PackageUninstallUtility.uninstall(this.context, packageName, (PackageUninstallUtility.UninstallListener) this);
        }
    }

    @Override
    public final void emitResult(String packageName, int value) {
        Intrinsics.checkParameterIsNotNull((Object) packageName, "packageName");
        PublishSubject<AsyncResult<Integer>> subject = (PublishSubject) this.subjects.get(packageName);
        if (subject != null) {
            Observer receiver = subject;
            Intrinsics.checkParameterIsNotNull(receiver, "$this$onNextSuccess");
            receiver.onNext(new AsyncResult.SuccessResult(Integer.valueOf(value)));
        }
    }

    @Override
    public final boolean isReady() {
        // Returns true while the utility reports a request in progress.
        return PackageUninstallUtility.isRequestInProgress();
    }

    @Override
    public final LiveData<AsyncResult<Unit>> observeState() {
        // A fresh LiveData is passed to uninstallWithResult and returned, so each caller gets its
        // own instance.
        MutableLiveData<AsyncResult<Unit>> result = new MutableLiveData<>();
        PackageUninstallUtility.uninstallWithResult(this.context, result);
        return result;
    }
}
