package app.core;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once, on the first read of the dialog's lazy, to obtain the view model for the owner.
 */
public final class AccessibilityInstructionsViewModelInitializer extends Lambda implements Function0 {
    private CreationExtras extras;
    private Function0 initializer;
    private LifecycleOwner owner;

    @Override
    public final Object invoke() {
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this.owner, Reflection.getOrCreateKotlinClass(OpenAccessibilityViewModel.class), this.extras, this.initializer);
    }

    public AccessibilityInstructionsViewModelInitializer(LifecycleOwner lifecycleOwner, CreationExtras creationExtras, Function0 function0) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = lifecycleOwner;
        this.extras = creationExtras;
        this.initializer = function0;
    }
}
