package app.core;

import androidx.lifecycle.LifecycleOwner;

public final class SettingsViewModelInitializer extends LambdaBase implements Producer {

    private LifecycleOwner owner;

    private Lookup.Key qualifier;

    private Producer parameters;

    @Override
    public final Object invoke() {
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this.owner, Reflect.classOf(PrivacyViewModel2.class), this.qualifier, this.parameters);
    }

    public SettingsViewModelInitializer(LifecycleOwner lifecycleOwner, Lookup.Key qualifier, Producer parameters) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
