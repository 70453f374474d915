package app.core;

import app.core.edt;
import app.core.eex;
import app.core.eez;
import app.core.ir;
import app.core.it;

final class ConsentStateLoader extends eez implements edt {
    final AppControlViewModel viewModel;

    @Override
    public final Object invoke() {
        ir state = new ir<>();
        Boolean initial = Boolean.FALSE;
        eex.IconCompatParcelizer(state, "$this$default");
        state.read(initial);
        state.write((it) viewModel.stateLazy.read(), new ConsentObserver(this, state));
        return state;
    }

    ConsentStateLoader(AppControlViewModel pViewModel) {
        super(0);
        this.viewModel = pViewModel;
    }
}
