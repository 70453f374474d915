/*
 * Success callback for the current-site result: stores the PrivacySite as currentSite and re-runs
 * notifyIfReady.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SitePickerViewModel$3$3 extends LambdaBase implements Function1 {
    private SitePickerViewModel$3 observer;

    SitePickerViewModel$3$3(SitePickerViewModel$3 observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        PrivacySite privacySite = (PrivacySite) obj;
        // There is no null check here; a null value leaves currentSite null, and notifyIfReady
        // then treats the current site as not loaded.
        this.observer.this$0.currentSite = privacySite;
        SitePickerViewModel.notifyIfReady(this.observer.this$0);
        return Unit.INSTANCE;
    }
}
