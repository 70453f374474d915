package app.core;

import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * vpnServiceInfoUseCase of the activation screen (resolved as AppStateProvider): asks provisioning
 * for the VPN service info and hands each result on through result.
 */
public final class VpnServiceInfoUseCase extends ObservableTask<Unit, VpnServiceInfoData> {
    private final ServiceStateHolder provisioning;
    private DisposableObserver<AsyncResult<VpnServiceInfoData>> observer;

    public VpnServiceInfoUseCase(ServiceStateHolder provisioning) {
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        this.provisioning = provisioning;
    }

    @Override
    public final void execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        if (observer != null) {
            observer.dispose();
        }
        result.setValue(AsyncResult.LoadingResult.INSTANCE);
        observer = new DisposableObserver<AsyncResult<VpnServiceInfoData>>() {
            @Override
            public void onNext(AsyncResult<VpnServiceInfoData> info) {
                result.postValue(info);
            }

            @Override
            public void onError(Throwable e) {
                result.postValue(new AsyncResult.ErrorResult(e instanceof Exception ? (Exception) e : new Exception(e)));
            }

            @Override
            public void onComplete() {
            }
        };
        provisioning.observeVpnInfo(observer);
    }

    /** execute under the name ActivationViewModel calls. */
    public final void run(Unit parameters) {
        execute(parameters);
    }
}
