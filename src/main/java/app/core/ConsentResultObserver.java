package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

final class ConsentResultObserver implements Observer {


    
    private ConsentViewModel2 viewModel;

    @Override
    public final void onChanged(Object o) {
        Boolean it = (Boolean) o;
        if (it != null) {
            boolean value = it;
            MediatorLiveData holder = ConsentViewModel2.getHolder(this.viewModel);
            holder.setValue(new AsyncResult.SuccessResult<>(value));
        }
    }

    ConsentResultObserver(ConsentViewModel2 viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
