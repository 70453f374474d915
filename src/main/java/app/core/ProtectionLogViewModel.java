/*
 * Turns the results of several use cases into LiveData for a protection log screen. The
 * constructor adds each result source to a MediatorLiveData. Its observer passes each AsyncResult
 * to R.if_.IconCompatParcelizer with a value callback, an ExceptionIgnorer and a NoOpAction. The
 * value callbacks write statistics into statisticsState, the enabled flag into
 * isProtectionLogEnabled and countdown values into countdownMillis; a finish value resets the flag
 * to false and fires finishTrigger. After wiring, it starts those use cases and the enabled check,
 * and onCleared stops the three observing ones. A second set of fields refers to the same objects
 * under other names.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProtectionLogViewModel extends ViewModel {
    /**
     * Its executeInto call at the end of the constructor delivers into enabledRequest.
     */
    final BooleanConfigGate isProtectionLogEnabledUseCase;

    /**
     * Starts at false, follows successful enabledRequest values, and is forced back to false when
     * a finish value arrives.
     */
    final MediatorLiveData<Boolean> isProtectionLogEnabled;

    final Settings2 requestProtectionLogDataUseCase;

    final ProtectionLogStartUseCase startProtectionLogUseCase;

    final PrivacyKeepAliveUseCase stopProtectionLogUseCase;

    final StringDecoder getProtectionLogEndTimeUseCase;

    private final ObservePrivacyStatisticsUseCase observePrivacyStatisticsUseCase;

    final CountdownTimerUseCase startCountdownTimerUseCase;

    final PrivacyViewDecorUseCase stopCountdownTimerUseCase;

    private final PrivacyIntentController observeProtectionLogCountdownUseCase;

    private final ConsentStatusViewModel observeProtectionLogFinishUseCase;

    final NavigateAction navigateManuallyUseCase;

    /**
     * Filled by booleanConfigGate.executeInto; within this class it is read only as a source of
     * isProtectionLogEnabled.
     */
    final MutableLiveData<AsyncResult<Boolean>> enabledRequest;

    /**
     * Fed from privacyIntentController.liveData; values are posted as received, with no
     * conversion.
     */
    final MediatorLiveData<Long> countdownMillis;

    /**
     * Fires with Unit each time the finish use case delivers a value, after the enabled flag has
     * been set to false.
     */
    final MediatorLiveData<Unit> finishTrigger;
    final MediatorLiveData<PrivacyStatisticsStatus> statisticsState;
    /**
     * Kept as a field and attached as the observer of the statistics results source.
     */
    private final Observer<AsyncResult<PrivacyStatisticsStatus>> statisticsObserver;

    /**
     * Nothing in this class writes to it; endTime is derived from it, and scope is the same object
     * under another name.
     */
    final MutableLiveData<AsyncResult<Long>> endTimeRequest;

    /**
     * Built with EndTimeMapper, so any result that is not a success appears as 0.
     */
    final LiveData<Long> endTime;

    // The LiveData and use cases under the names the traffic protection screen reads them by.
    final MediatorLiveData<PrivacyStatisticsStatus> stats;
    final MediatorLiveData<Boolean> protectionActive;
    /** The protection log's countdown, in seconds. */
    final MediatorLiveData<Long> logTime;
    /** Emits when the protection log has finished. */
    final MediatorLiveData<Unit> protectionDisabled;
    /** The protection log's end time, in epoch seconds. */
    final LiveData<Long> lastUpdated;
    /**
     * Each alias from here down is the same object as the matching field above, so a write through
     * either name reaches the same LiveData or use case.
     */
    final StringDecoder refreshCommand;
    final MutableLiveData<AsyncResult<Long>> scope;
    final Settings2 refreshLogs;
    final CountdownTimerUseCase refreshStats;
    final PrivacyViewDecorUseCase stopUpdates;
    final ProtectionLogStartUseCase enableProtection;
    final PrivacyKeepAliveUseCase disableProtection;
    final NavigateAction navigation;

    /**
     * super.onCleared runs first, then the three use cases that the constructor set observing are
     * cancelled or cleared.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        this.observePrivacyStatisticsUseCase.cancel();
        this.observeProtectionLogCountdownUseCase.cancel();
        this.observeProtectionLogFinishUseCase.clear();
    }

    /**
     * Each null check throws on a null argument, naming it by its field name. Each source is added
     * before its use case starts, so early results go through an observer already in place.
     */
    public ProtectionLogViewModel(BooleanConfigGate booleanConfigGate, ObservePrivacyStatisticsUseCase observePrivacyStatisticsUseCase, PrivacyIntentController privacyIntentController, ConsentStatusViewModel consentStatusViewModel, StringDecoder stringDecoder, Settings2 settings2, CountdownTimerUseCase countdownTimerUseCase, ProtectionLogStartUseCase protectionLogStartUseCase, PrivacyViewDecorUseCase privacyViewDecorUseCase, PrivacyKeepAliveUseCase privacyKeepAliveUseCase, NavigateAction navigateAction) {
        Intrinsics.checkNotNullParameter(booleanConfigGate, "isProtectionLogEnabledUseCase");
        Intrinsics.checkNotNullParameter(observePrivacyStatisticsUseCase, "observePrivacyStatisticsUseCase");
        Intrinsics.checkNotNullParameter(privacyIntentController, "observeProtectionLogCountdownUseCase");
        Intrinsics.checkNotNullParameter(consentStatusViewModel, "observeProtectionLogFinishUseCase");
        Intrinsics.checkNotNullParameter(stringDecoder, "getProtectionLogEndTimeUseCase");
        Intrinsics.checkNotNullParameter(settings2, "requestProtectionLogDataUseCase");
        Intrinsics.checkNotNullParameter(countdownTimerUseCase, "startCountdownTimerUseCase");
        Intrinsics.checkNotNullParameter(protectionLogStartUseCase, "startProtectionLogUseCase");
        Intrinsics.checkNotNullParameter(privacyViewDecorUseCase, "stopCountdownTimerUseCase");
        Intrinsics.checkNotNullParameter(privacyKeepAliveUseCase, "stopProtectionLogUseCase");
        Intrinsics.checkNotNullParameter(navigateAction, "navigateManuallyUseCase");
        this.isProtectionLogEnabledUseCase = booleanConfigGate;
        this.observePrivacyStatisticsUseCase = observePrivacyStatisticsUseCase;
        this.observeProtectionLogCountdownUseCase = privacyIntentController;
        this.observeProtectionLogFinishUseCase = consentStatusViewModel;
        this.getProtectionLogEndTimeUseCase = stringDecoder;
        this.requestProtectionLogDataUseCase = settings2;
        this.startCountdownTimerUseCase = countdownTimerUseCase;
        this.startProtectionLogUseCase = protectionLogStartUseCase;
        this.stopCountdownTimerUseCase = privacyViewDecorUseCase;
        this.stopProtectionLogUseCase = privacyKeepAliveUseCase;
        this.navigateManuallyUseCase = navigateAction;
        this.enabledRequest = new MutableLiveData<>();
        MediatorLiveData<Boolean> enabledState = new MediatorLiveData<>();
        // Observers see false until enabledRequest delivers a success.
        Boolean initial = Boolean.FALSE;
        enabledState.setValue(initial);
        this.isProtectionLogEnabled = enabledState;
        this.statisticsState = new MediatorLiveData<>();

        this.statisticsObserver = new Observer() {
            @Override
            public final void onChanged(Object it) {
                AsyncResult statistics = (AsyncResult) it;

                Intrinsics.checkNotNullExpressionValue(statistics, "statistics");
                R.if_.IconCompatParcelizer(statistics, new Function1<PrivacyStatisticsStatus, Unit>() {
                    @Override
                    public Unit invoke(PrivacyStatisticsStatus value) {
                        Intrinsics.checkNotNullParameter(value, "");
                        // setValue is used directly because MediatorLiveData calls source
                        // observers on the main thread.
                        ProtectionLogViewModel.this.statisticsState.setValue(value);
                        return Unit.INSTANCE;
                    }
                }, ExceptionIgnorer.INSTANCE, NoOpAction.INSTANCE);
            }
        };
        this.countdownMillis = new MediatorLiveData<>();
        this.finishTrigger = new MediatorLiveData<>();
        this.endTimeRequest = new MutableLiveData<>();
        // endTimeRequest starts with no value, so endTime emits nothing until something sets it.
        this.endTime = LiveDataTransformationsKt.map((LiveData) this.endTimeRequest, (Function1) EndTimeMapper.INSTANCE);
        this.statisticsState.addSource((LiveData) observePrivacyStatisticsUseCase.results, this.statisticsObserver);
        // Starts producing statistics results only after the source has been added above.
        observePrivacyStatisticsUseCase.observe(Unit.INSTANCE);
        this.isProtectionLogEnabled.addSource(this.enabledRequest, new Observer() {
            @Override
            public final void onChanged(Object it2) {
                AsyncResult asyncResult = (AsyncResult) it2;

                Intrinsics.checkNotNullExpressionValue(asyncResult, "");
                R.if_.IconCompatParcelizer(asyncResult, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean value) {
                        boolean enabled = value;
                        // postValue queues the write to the main thread instead of applying it
                        // now.
                        ProtectionLogViewModel.this.isProtectionLogEnabled.postValue(enabled);
                        return Unit.INSTANCE;
                    }
                }, ExceptionIgnorer2.INSTANCE, NoOpAction2.INSTANCE);
            }
        });
        this.countdownMillis.addSource((LiveData) privacyIntentController.liveData, new Observer() {
            @Override
            public final void onChanged(Object it2) {
                AsyncResult asyncResult = (AsyncResult) it2;

                Intrinsics.checkNotNullExpressionValue(asyncResult, "");
                R.if_.IconCompatParcelizer(asyncResult, new Function1<Number, Unit>() {
                    @Override
                    public Unit invoke(Number value) {
                        // Example: a success value of 90000 is posted as 90000L unchanged.
                        long millis = value.longValue();
                        ProtectionLogViewModel.this.countdownMillis.postValue(millis);
                        return Unit.INSTANCE;
                    }
                }, ExceptionIgnorer3.INSTANCE, NoOpAction3.INSTANCE);
            }
        });
        // Starts the countdown use case once its source is attached.
        this.observeProtectionLogCountdownUseCase.execute(Unit.INSTANCE);
        this.finishTrigger.addSource((LiveData) consentStatusViewModel.liveData, new Observer() {
            @Override
            public final void onChanged(Object it2) {
                AsyncResult asyncResult = (AsyncResult) it2;

                Intrinsics.checkNotNullExpressionValue(asyncResult, "");
                R.if_.IconCompatParcelizer(asyncResult, new Function1<Unit, Unit>() {
                    @Override
                    public Unit invoke(Unit status) {
                        Intrinsics.checkNotNullParameter(status, "status");
                        // setValue takes effect at once while finishTrigger's postValue is
                        // delivered later, so observers see the log disabled before the finish
                        // event.
                        ProtectionLogViewModel.this.isProtectionLogEnabled.setValue(Boolean.FALSE);
                        ProtectionLogViewModel.this.finishTrigger.postValue(status);
                        return Unit.INSTANCE;
                    }
                }, ExceptionIgnorer4.INSTANCE, NoOpAction4.INSTANCE);
            }
        });
        // Starts the finish use case after its source is attached.
        consentStatusViewModel.execute(Unit.INSTANCE);
        // Runs the enabled check last, delivering into enabledRequest, which already has
        // isProtectionLogEnabled's observer attached.
        booleanConfigGate.executeInto(Unit.INSTANCE, this.enabledRequest);
        this.stats = this.statisticsState;
        this.protectionActive = this.isProtectionLogEnabled;
        this.logTime = this.countdownMillis;
        this.protectionDisabled = this.finishTrigger;
        this.lastUpdated = this.endTime;
        this.refreshCommand = stringDecoder;
        this.scope = this.endTimeRequest;
        this.refreshLogs = settings2;
        this.refreshStats = countdownTimerUseCase;
        this.stopUpdates = privacyViewDecorUseCase;
        this.enableProtection = protectionLogStartUseCase;
        this.disableProtection = privacyKeepAliveUseCase;
        this.navigation = navigateAction;
    }
}
