package app.core;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the TrackingViewModel for the fragment's lazy delegate from the stored owner, extras and
 * factory.
 */
public final class TrackingViewModelInitializer extends Lambda implements Function0 {

    private LifecycleOwner owner;

    private CreationExtras extras;

    private Function0 factory;

    @Override
    public final Object invoke() {
        // The fields are read into locals and passed on unchanged, nulls included.
        LifecycleOwner owner = this.owner;
        CreationExtras extras = this.extras;
        Function0 factory = this.factory;

        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(owner,
                Reflection.getOrCreateKotlinClass(TrackingViewModel.class), extras, factory);
    }

    public TrackingViewModelInitializer(LifecycleOwner owner, CreationExtras extras,
            Function0 factory) {
        super(0);
        this.owner = owner;
        this.extras = extras;
        this.factory = factory;

    }
}
