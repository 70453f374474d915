/*
 * Exposes a purchase URL as live data. On construction it registers an observer on the use case's
 * group result stream and starts a load. Each result then goes to a dispatcher with three
 * callbacks, and only the success callback writes purchaseUrl.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

public final class GroupViewModel2 extends ViewModel {
    /**
     * Written only by GroupDataHandler, which reaches it through GroupResultObserver.viewModel, so
     * it stays package-private.
     */
    final MediatorLiveData<String> purchaseUrl = new MediatorLiveData<>();

    public GroupViewModel2(FreaViewModel getGroupUseCase) {
        Intrinsics.checkNotNullParameter(getGroupUseCase, "getGroupUseCase");
        purchaseUrl.addSource((LiveData) getGroupUseCase.groupLiveData, (Observer) new GroupResultObserver(this));
        // The source is added before load is called, so the mediator is attached to groupLiveData
        // before any result from this load is posted.
        getGroupUseCase.load(new GetGroupParams(false, true, null));
    }

    static final class GroupResultObserver implements Observer {
        final GroupViewModel2 viewModel;

        GroupResultObserver(GroupViewModel2 viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onChanged(Object obj) {
            AsyncResult result = (AsyncResult) obj;
            Intrinsics.checkNotNullExpressionValue(result, "groupDataResult");
            // Passes three callbacks with the result: GroupDataHandler sets purchaseUrl,
            // ErrorHandler ignores the exception, and NoopAction does nothing.
            R.if_.IconCompatParcelizer(result, (Function1) new GroupDataHandler(this), (Function1) ErrorHandler.INSTANCE, (Function0) NoopAction.INSTANCE);
        }
    }
}
