/*
 * Success callback for the all-sites result: stores a copy of the received PrivacySite list in the
 * view model's sites field, then lets notifyIfReady check whether loading is complete.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

final class SitePickerViewModel$1$3 extends LambdaBase implements Function1 {
    private SitePickerViewModel$1 observer;

    SitePickerViewModel$1$3(SitePickerViewModel$1 observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        List<PrivacySite> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "");
        SitePickerViewModel sitePickerViewModel = this.observer.this$0;
        // toList builds a separate list, so later changes to the received list do not reach sites.
        List copy = CollectionsKt.toList(list);
        Intrinsics.checkNotNullParameter(copy, "<set-?>");
        sitePickerViewModel.sites = copy;
        // Sets readyLiveData only when the other three values are present too; an empty list
        // leaves it unset.
        SitePickerViewModel.notifyIfReady(this.observer.this$0);
        return Unit.INSTANCE;
    }
}
