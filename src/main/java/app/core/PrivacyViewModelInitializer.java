package app.core;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;
    private CreationExtras extras;
    private Function0 initializer;

    public PrivacyViewModelInitializer(LifecycleOwner lifecycleOwner, CreationExtras creationExtras, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.extras = creationExtras;
        this.initializer = function0;
    }

    @Override
    public final Object invoke() {
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this.owner, Reflection.getOrCreateKotlinClass(PrivacyViewModel.class), this.extras, this.initializer);
    }
}
