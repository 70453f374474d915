package app.core;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class ChromeLiteModeViewModelInitializer extends Lambda<ChromeLiteModeInstructionsViewModel> implements Function0<ChromeLiteModeInstructionsViewModel> {
    private LifecycleOwner owner;
    private Qualifier extras;
    private Function0 factory;

    public ChromeLiteModeViewModelInitializer(LifecycleOwner owner, Qualifier extras, Function0 factory) {
        super(0);
        this.owner = owner;
        this.extras = extras;
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ChromeLiteModeInstructionsViewModel invoke() {
        return (ChromeLiteModeInstructionsViewModel) androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this.owner, Reflection.getOrCreateKotlinClass(ChromeLiteModeInstructionsViewModel.class), this.extras, this.factory);
    }
}
