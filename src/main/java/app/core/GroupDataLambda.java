/*
 * Success callback for GroupDataObserver: casts the result to FreaGroupData and stores it in the
 * view model's groupData, which in turn updates every holder SubscriptionViewModel2 derives from
 * it.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class GroupDataLambda extends LambdaBase implements Function1 {
    private GroupDataObserver observer;

    @Override
    public final Object invoke(Object value) {
        FreaGroupData freaGroupData = (FreaGroupData) value;
        Intrinsics.IconCompatParcelizer(freaGroupData, "it");
        // LiveData.setValue must be called on the main thread.
        SubscriptionViewModel2.getGroupData(observer.viewModel).setValue(freaGroupData);
        return Unit.INSTANCE;
    }

    GroupDataLambda(GroupDataObserver groupDataObserver) {
        super(1);
        this.observer = groupDataObserver;
    }
}
