package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class SettingsViewModelInitializer extends LambdaBase implements Function0 {

    private LifecycleOwner owner;

    private Lookup.Key qualifier;

    private Function0 parameters;

    @Override
    public final Object invoke() {
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this.owner, Reflect.classOf(PrivacyViewModel2.class), this.qualifier, this.parameters);
    }

    public SettingsViewModelInitializer(LifecycleOwner lifecycleOwner, Lookup.Key qualifier, Function0 parameters) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
