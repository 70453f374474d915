/*
 * Supplies the value behind the controller's lazy LiveData: a new MediatorLiveData preset to
 * FALSE. Because setValue is used, the first call must happen on the main thread.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final LiveDataFactory INSTANCE;

    @Override
    public final MutableLiveData<Boolean> invoke() {
        MutableLiveData<Boolean> liveData = new MediatorLiveData<>();
        liveData.setValue(Boolean.FALSE);
        return liveData;
    }

    LiveDataFactory() {
        super(0);
    }

    static  {
        INSTANCE = new LiveDataFactory();
    }

}
