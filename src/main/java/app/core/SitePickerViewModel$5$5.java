/*
 * Success callback for the default-site result: stores the PrivacySite as defaultSite and re-runs
 * notifyIfReady.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SitePickerViewModel$5$5 extends LambdaBase implements Function1 {
    private SitePickerViewModel$5 observer;

    SitePickerViewModel$5$5(SitePickerViewModel$5 observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        PrivacySite privacySite = (PrivacySite) obj;
        // There is no null check here; a null value leaves defaultSite null, and notifyIfReady
        // then treats the default site as not loaded.
        this.observer.this$0.defaultSite = privacySite;
        SitePickerViewModel.notifyIfReady(this.observer.this$0);
        return Unit.INSTANCE;
    }
}
