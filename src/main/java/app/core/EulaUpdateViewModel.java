/*
 * Holds the EULA screen's state and actions. The tracking flag is read once at construction.
 * Custom-term acceptance and in-product tracking permission arrive as AsyncResult LiveData and are
 * mapped to booleans. The navigate, accept and set-tracking use cases are kept for the screen to
 * call. Every dependency is null-checked and stored, then exposed a second time under alias
 * fields. A forever observer on customTermsSelected forwards selections and is removed in
 * onCleared, so it is registered exactly as long as the view model lives.
 */
package app.core;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import android.content.Context;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EulaUpdateViewModel extends ViewModel {

    final Context appContext;

    final AnalyticsTracker tracking;

    final SetTrackingAllowedUseCase setTrackingAllowedUseCase;

    final NavigateAction navigateManuallyUseCase;

    final EulaAcceptAndAdvanceAction acceptEulaUseCase;

    final EulaAcceptor setCustomTermAcceptedUseCase;

    /**
     * Set once in the constructor from isTrackingAllowedUseCase and not updated afterwards in this
     * class.
     */
    final MutableLiveData<Boolean> trackingAllowed;

    final LiveData<Boolean> customTermAccepted;

    /**
     * Handed to isTrackingAllowedInProductUseCase as the place to publish its AsyncResult;
     * trackingAllowedState is the boolean view of it.
     */
    private final MutableLiveData<AsyncResult<Boolean>> allowedResult;

    final LiveData<Boolean> trackingAllowedState;

    final EulaCheckSignedAction getLatestEulaVersionUseCase;

    /** The values and use cases of the EULA screen under the names EulaFragment reads. */
    final MutableLiveData<Boolean> genderHeightAmazon;
    final LiveData<Boolean> gdpr;
    final LiveData<Boolean> subscribeVisible;
    final EulaCheckSignedAction pendingUrl;
    final AnalyticsTracker analytics;
    final NavigateAction navigator;
    final SetTrackingAllowedUseCase liveDataTask;
    final EulaAcceptAndAdvanceAction acceptEula;
    /** A selection of the custom terms is stored through setCustomTermAcceptedUseCase. */
    final MutableLiveData<Boolean> customTermsSelected = new MutableLiveData<>();
    private final Observer<Boolean> customTermsObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean selected) {
            if (selected != null) {
                // Null selections are ignored; each non-null value is passed to asLiveData.
                setCustomTermAcceptedUseCase.asLiveData(selected);
            }
        }
    };

    public EulaUpdateViewModel(Context appContext, AnalyticsTracker tracking,
            TrackingTask isTrackingAllowedUseCase,
            SetTrackingAllowedUseCase setTrackingAllowedUseCase,
            NavigateAction navigateManuallyUseCase,
            EulaAcceptAndAdvanceAction acceptEulaUseCase,
            EulaAcceptor setCustomTermAcceptedUseCase,
            SignatureVerifiedAction observeCustomTermAcceptedUseCase,
            ChecksumValidator isTrackingAllowedInProductUseCase,
            EulaCheckSignedAction getLatestEulaVersionUseCase) {
        super();
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(isTrackingAllowedUseCase, "isTrackingAllowedUseCase");
        Intrinsics.checkNotNullParameter(setTrackingAllowedUseCase, "setTrackingAllowedUseCase");
        Intrinsics.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Intrinsics.checkNotNullParameter(acceptEulaUseCase, "acceptEulaUseCase");
        Intrinsics.checkNotNullParameter(setCustomTermAcceptedUseCase, "setCustomTermAcceptedUseCase");
        Intrinsics.checkNotNullParameter(observeCustomTermAcceptedUseCase, "observeCustomTermAcceptedUseCase");
        Intrinsics.checkNotNullParameter(isTrackingAllowedInProductUseCase, "isTrackingAllowedInProductUseCase");
        Intrinsics.checkNotNullParameter(getLatestEulaVersionUseCase, "getLatestEulaVersionUseCase");
        this.appContext = appContext;
        this.tracking = tracking;
        this.setTrackingAllowedUseCase = setTrackingAllowedUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.acceptEulaUseCase = acceptEulaUseCase;
        this.setCustomTermAcceptedUseCase = setCustomTermAcceptedUseCase;
        this.getLatestEulaVersionUseCase = getLatestEulaVersionUseCase;
        this.trackingAllowed = new MutableLiveData<>();
        // The map call yields a derived LiveData that applies AcceptedMapper to each value of the
        // use case's customTermAccepted source.
        this.customTermAccepted = LiveDataTransformationsKt.map((LiveData)observeCustomTermAcceptedUseCase.customTermAccepted, (Function1)AcceptedMapper.INSTANCE);
        this.allowedResult = new MutableLiveData<>();
        this.trackingAllowedState = LiveDataTransformationsKt.map((LiveData)this.allowedResult, (Function1)AcceptedTrackingMapper.INSTANCE);
        // The use case is invoked synchronously here, and its AsyncResult is reduced with the same
        // three-helper pattern the mappers use; the exception helper yields false.
        this.trackingAllowed.setValue(((Boolean)R.if_.IconCompatParcelizer((AsyncResult)isTrackingAllowedUseCase.invoke(Unit.INSTANCE), (Function1)BooleanUnboxer2.INSTANCE, (Function1)ExceptionToFalseMapper.INSTANCE, (Function0)FalseProvider2.INSTANCE)).booleanValue());
        // Observation starts only after customTermAccepted has been built from the use case's
        // LiveData, and allowedResult exists before it is handed over on the next line.
        observeCustomTermAcceptedUseCase.invoke(Unit.INSTANCE);
        isTrackingAllowedInProductUseCase.invoke(Unit.INSTANCE, this.allowedResult);
        // The aliases reference the same objects as the fields above, so a value set through one
        // name is seen through the other.
        this.genderHeightAmazon = this.trackingAllowed;
        this.gdpr = this.customTermAccepted;
        this.subscribeVisible = this.trackingAllowedState;
        this.pendingUrl = getLatestEulaVersionUseCase;
        this.analytics = tracking;
        this.navigator = navigateManuallyUseCase;
        this.liveDataTask = setTrackingAllowedUseCase;
        this.acceptEula = acceptEulaUseCase;
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        this.customTermsSelected.observeForever(this.customTermsObserver);
    }

    @Override
    protected final void onCleared() {
        this.customTermsSelected.removeObserver(this.customTermsObserver);
    }

}
