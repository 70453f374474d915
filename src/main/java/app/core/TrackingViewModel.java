/*
 * Holds the state and actions behind the EULA update and tracking dialog. The latest EULA version
 * is loaded lazily and synchronously, and a LiveData reports whether tracking is allowed. The
 * constructor stores the use cases and builds the lazy version loader. It then feeds
 * trackingAllowed from isTrackingAllowedUseCase, passing each AsyncResult to IconCompatParcelizer
 * with BooleanUnwrapper, FailureRethrower and FalseSupplier. The version load uses the same helper
 * with StringIdentity, ExceptionRethrower and EmptyStringSupplier. The later fields are second
 * names for the same objects, and openUrlTask forwards URLs to OpenLinkUseCase.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;

public final class TrackingViewModel extends ViewModel {
    final AnalyticsTracker tracking;
    private final EulaCheckSignedAction getLatestEulaVersionUseCase;
    final EulaAcceptAction acceptUpdatedEulaUseCase;
    final OpenLinkUseCase openLinkUseCase;
    final SetTrackingAllowedUseCase setTrackingAllowedUseCase;
    /**
     * Resolved on the first getValue(); no EULA lookup runs before that.
     */
    final Lazy latestEulaVersion;
    /**
     * Its value is set only by the isTrackingAllowedUseCase source added in the constructor.
     */
    final MediatorLiveData<Boolean> trackingAllowed;
    /** The screen's names for the members above: the latest EULA version and the tracking state. */
    final Lazy eulaVersion;
    final MediatorLiveData<Boolean> trackingAllowedState;
    /** Accept switches tracking on through this task. */
    final SetTrackingAllowedUseCase setTrackingAllowedTask;
    /** Accept marks the updated EULA accepted through this task before the dialog goes. */
    final EulaAcceptAction navigateBackTask;
    /** Opens a tapped link of the dialog's texts. */
    final Function1<String, Unit> openUrlTask;

    static {
        // The delegated property reference is created but not kept.
        KProperty latestEulaVersionProperty = (KProperty) Reflection.property(new PropertyReference(Reflection.getOrCreateKotlinClass(TrackingViewModel.class), "latestEulaVersion", "getLatestEulaVersion()Ljava/lang/String;"));
    }

    /**
     * A static accessor used by the anonymous source observer in the constructor to reach the
     * mediator of a given view model.
     */
    public static final MediatorLiveData getTrackingAllowed(TrackingViewModel viewModel) {
        return viewModel.trackingAllowed;
    }

    /**
     * Gives the local LatestEulaVersionLoader access to the private use case field.
     */
    public static final EulaCheckSignedAction getLatestEulaVersionUseCase(TrackingViewModel viewModel) {
        return viewModel.getLatestEulaVersionUseCase;
    }

    public TrackingViewModel(
            AnalyticsTracker tracking,
            EulaCheckSignedAction getLatestEulaVersionUseCase,
            EulaAcceptAction acceptUpdatedEulaUseCase,
            OpenLinkUseCase openLinkUseCase,
            TrackingTask isTrackingAllowedUseCase,
            SetTrackingAllowedUseCase setTrackingAllowedUseCase
    ) {
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(getLatestEulaVersionUseCase, "getLatestEulaVersionUseCase");
        Intrinsics.checkNotNullParameter(acceptUpdatedEulaUseCase, "acceptUpdatedEulaUseCase");
        Intrinsics.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        Intrinsics.checkNotNullParameter(isTrackingAllowedUseCase, "isTrackingAllowedUseCase");
        Intrinsics.checkNotNullParameter(setTrackingAllowedUseCase, "setTrackingAllowedUseCase");

        this.tracking = tracking;
        this.getLatestEulaVersionUseCase = getLatestEulaVersionUseCase;
        this.acceptUpdatedEulaUseCase = acceptUpdatedEulaUseCase;
        this.openLinkUseCase = openLinkUseCase;
        this.setTrackingAllowedUseCase = setTrackingAllowedUseCase;

        // A local class, so the lazy initializer can hold the view model and run its use case on
        // demand.
        final class LatestEulaVersionLoader extends Lambda implements Function0 {
            private final TrackingViewModel viewModel;

            LatestEulaVersionLoader(TrackingViewModel viewModel) {
                super(0);
                this.viewModel = viewModel;
            }

            @Override
            public final Object invoke() {
                // runSync is called directly on whichever thread first reads the Lazy. Its outcome
                // goes to IconCompatParcelizer with an identity mapper, a rethrower and an
                // empty-string fallback, and the result is cast to String.
                return (String) androidx.appcompat.R.if_.IconCompatParcelizer(TrackingViewModel.getLatestEulaVersionUseCase(viewModel)
                        .runSync(Unit.INSTANCE), (Function1) StringIdentity.INSTANCE,
                        (Function1) ExceptionRethrower.INSTANCE, (Function0) EmptyStringSupplier.INSTANCE);
            }
        }
        Function0 initializer = new LatestEulaVersionLoader(this);
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        this.latestEulaVersion = (Lazy) LazyKt.lazy(initializer);

        // MediatorLiveData observes its sources only while it has active observers, so the use
        // case's LiveData is followed only while something watches trackingAllowed.
        this.trackingAllowed = new MediatorLiveData<>();
        final TrackingViewModel viewModel = this;
        this.trackingAllowed.addSource(isTrackingAllowedUseCase.asLiveData(Unit.INSTANCE), new Observer() {
            @Override
            public final void onChanged(Object value) {
                AsyncResult result = (AsyncResult) value;
                MediatorLiveData data = TrackingViewModel.getTrackingAllowed(viewModel);
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // Each AsyncResult replaces the value via IconCompatParcelizer with
                // BooleanUnwrapper, FailureRethrower and FalseSupplier. setValue must run on the
                // main thread, where MediatorLiveData delivers source changes.
                data.setValue(androidx.appcompat.R.if_.IconCompatParcelizer(result, (Function1) BooleanUnwrapper.INSTANCE,
                        (Function1) FailureRethrower.INSTANCE, (Function0) FalseSupplier.INSTANCE));
            }
        });
        // These fields alias the same Lazy and the same MediatorLiveData. Reading through either
        // name sees one shared state and triggers at most one EULA load.
        this.eulaVersion = this.latestEulaVersion;
        this.trackingAllowedState = this.trackingAllowed;
        this.setTrackingAllowedTask = setTrackingAllowedUseCase;
        this.navigateBackTask = acceptUpdatedEulaUseCase;
        // Wraps the link use case so that the UI gets a plain String-to-Unit function.
        this.openUrlTask = new OpenUrlTask(openLinkUseCase);
    }

    /** Hands a URL on to the OpenLinkUseCase. */
    private static final class OpenUrlTask extends Lambda<Unit> implements Function1<String, Unit> {
        private final OpenLinkUseCase openLinkUseCase;

        OpenUrlTask(OpenLinkUseCase openLinkUseCase) {
            super(1);
            this.openLinkUseCase = openLinkUseCase;
        }

        @Override
        public final Unit invoke(String url) {
            // Returns Unit to satisfy Function1; nothing from execute is used.
            openLinkUseCase.execute(url);
            return Unit.INSTANCE;
        }
    }
}
