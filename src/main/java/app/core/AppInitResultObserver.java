package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class AppInitResultObserver implements Observer<AsyncResult<Unit>> {
    final LiveData<AsyncResult<Unit>> data;
    final AppInitViewModel viewModel;

    AppInitResultObserver(AppInitViewModel viewModel, LiveData<AsyncResult<Unit>> data) {
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public void onChanged(AsyncResult<Unit> value) {
        AppInitViewModel.getResult(viewModel).setValue(value);
        Function0<Unit> callback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Unhooks the mediator's observer from the source LiveData.
                AppInitViewModel.getResult(viewModel).removeSource(data);
                return Unit.INSTANCE;
            }
        };
        AppScheduler.executor.post(callback);
        R.if_.IconCompatParcelizer(value, (Function1<Object, Unit>) new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object p1) {
                InitStateSource.InitState newState = InitStateSource.InitState.APPLICATION_INIT_COMPLETED;
                AppInitViewModel.getInitState(viewModel).setState(newState);
                return Unit.INSTANCE;
            }
        }, (Function1<Object, Unit>) new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object p1) {
                InitStateSource.InitState newState = InitStateSource.InitState.APPLICATION_INIT_FAILED_GENERAL;
                AppInitViewModel.getInitState(viewModel).setState(newState);
                return Unit.INSTANCE;
            }
        }, LoadingCallback.INSTANCE);
    }
}
