package app.core;

import androidx.lifecycle.LiveData;

public interface CounterSource extends Feature2 {
    LiveData<Boolean> observeActive();

    LiveData<Long> observeCount();
}
