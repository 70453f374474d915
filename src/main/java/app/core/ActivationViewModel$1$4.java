/*
 * A one-argument callback that receives VpnServiceInfoData from ActivationViewModel$1's observer,
 * logs the activation, marks the step START_ACTIVATION and passes the info to the view model's
 * token setter, returning the LiveData that the setter gives back.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.provisioning.VpnServiceInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivationViewModel$1$4 extends Lambda implements Function1 {
        private ActivationViewModel$1 this$0;

    @Override
    public final Object invoke(final Object o) {
        return this.activate((VpnServiceInfoData)o);
    }

    private LiveData<AsyncResult<Unit>> activate(final VpnServiceInfoData vpnServiceInfoData) {
        LiveData<AsyncResult<Unit>> token = null;
        // On null info nothing is logged, the step is left unchanged and null is returned instead
        // of a LiveData.
        if (vpnServiceInfoData != null) {
            FileLogger.log("I", "ActivationViewModel", "Activate vpn service", true);
            ActivationViewModel.getStep(this$0.this$0).setValue(ActivationViewModel.ActivationStep.START_ACTIVATION);
            token = ActivationViewModel.getSetTokenUseCase(this$0.this$0).setToken(vpnServiceInfoData);
        }
        return token;
    }

    ActivationViewModel$1$4(final ActivationViewModel$1 this$0) {
        super(1);
        this.this$0 = this$0;
    }
}
