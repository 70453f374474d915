package app.core;

import app.core.ir;
import app.core.iv;

final class ConsentObserver implements iv {


    
    private ConsentViewModel2 viewModel;

    @Override
    public final void onChanged(Object o) {
        Boolean it = (Boolean) o;
        if (it != null) {
            boolean value = it;
            ir holder = ConsentViewModel2.getHolder(this.viewModel);
            holder.MediaBrowserCompat$CustomActionResultReceiver(new Result.Success<>(value));
        }
    }

    ConsentObserver(ConsentViewModel2 viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
