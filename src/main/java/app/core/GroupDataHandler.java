/*
 * Success callback that copies the subscription's purchase URL from loaded group data into the
 * purchaseUrl live data of the view model that owns the observer.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GroupDataHandler extends Lambda implements Function1 {
    private GroupViewModel2.GroupResultObserver observer;

    @Override
    public final Object invoke(Object value) {
        FreaGroupData groupData = (FreaGroupData) value;
        Intrinsics.checkNotNullParameter(groupData, "groupData");
        // The observer's viewModel field is the only route to purchaseUrl, so the constructor
        // needs a non-null observer for this line to work.
        observer.viewModel.purchaseUrl.setValue(groupData.getSubscription().getPurchaseUrl());
        return Unit.INSTANCE;
    }
    GroupDataHandler(GroupViewModel2.GroupResultObserver obj) {
        super(1);
        observer = obj;
    }
}
