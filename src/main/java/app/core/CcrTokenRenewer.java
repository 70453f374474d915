package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Renews the CCR access token on the background runner and posts the new token (null when none
 * was given) to the returned LiveData.
 */
public final class CcrTokenRenewer {
    private final CcrSession ccr;

    public CcrTokenRenewer(CcrSession ccr) {
        Intrinsics.checkNotNullParameter(ccr, "ccr");
        this.ccr = ccr;
    }

    public final LiveData<AsyncResult<String>> execute(Unit parameters) {
        final MutableLiveData<AsyncResult<String>> liveData = new MutableLiveData<>();
        AppScheduler.background.post(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    ControlStatusProvider provider = ccr.getStatusProvider();
                    String token = provider.refreshAccessToken() == 200 ? provider.getAccessToken() : null;
                    liveData.postValue(new AsyncResult.SuccessResult<>(token));
                } catch (Exception e) {
                    liveData.postValue(new AsyncResult.ErrorResult(e));
                }
                return Unit.INSTANCE;
            }
        });
        return liveData;
    }
}
