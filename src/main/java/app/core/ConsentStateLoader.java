/*
 * Builds a MediatorLiveData seeded with FALSE that mirrors the MutableLiveData held in the view
 * model's activeState through a ConsentObserver.
 */
package app.core;

import app.core.edt;
import app.core.eex;
import app.core.eez;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

final class ConsentStateLoader extends eez implements edt {
    final AppControlViewModel viewModel;

    @Override
    public final Object invoke() {
        MediatorLiveData state = new MediatorLiveData<>();
        Boolean initial = Boolean.FALSE;
        eex.IconCompatParcelizer(state, "$this$default");
        state.postValue(initial);
        // activeState is read once here, so a later replacement of its MutableLiveData is not
        // followed.
        state.addSource((MutableLiveData) viewModel.activeState.getValue(), new ConsentObserver(this, state));
        return state;
    }

    ConsentStateLoader(AppControlViewModel pViewModel) {
        super(0);
        this.viewModel = pViewModel;
    }
}
