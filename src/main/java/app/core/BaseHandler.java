package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base of the synchronous use cases: one step that takes its parameters and returns its result on
 * the calling thread. A subclass supplies the step under one of the names execute, handle or
 * invoke; each name hands on to the next, so a call under any of them reaches the subclass's one.
 */
public abstract class BaseHandler<P, R> {

    public R execute(P parameters) {
        return handle(parameters);
    }

    public R handle(P parameters) {
        return invoke(parameters);
    }

    public R invoke(P parameters) {
        throw new UnsupportedOperationException(getClass().getName() + " supplies no step");
    }

    /** Runs the step at once; its result or its failure comes back as an AsyncResult. */
    public final AsyncResult<R> run(P parameters) {
        try {
            return new AsyncResult.SuccessResult<>(execute(parameters));
        } catch (Exception e) {
            return new AsyncResult.ErrorResult(e);
        }
    }

    /** The step run on the background runner; its result or its failure is posted to liveData. */
    public final void load(final P parameters, final MutableLiveData<AsyncResult<R>> liveData) {
        AppScheduler.background.post(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                try {
                    liveData.postValue(new AsyncResult.SuccessResult<>(execute(parameters)));
                } catch (Exception e) {
                    liveData.postValue(new AsyncResult.ErrorResult(e));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /** load under the name the app-control permission screen uses. */
    public final void executeInto(final P parameters, final MutableLiveData<AsyncResult<R>> liveData) {
        load(parameters, liveData);
    }

    /** load into a new LiveData, which is returned. */
    public final LiveData<AsyncResult<R>> executeAsync(final P parameters) {
        MutableLiveData<AsyncResult<R>> liveData = new MutableLiveData<>();
        load(parameters, liveData);
        return liveData;
    }

    /** load under the name the site picker uses. */
    @SuppressWarnings("unchecked")
    public final void execute(final P parameters, final MutableLiveData<?> liveData) {
        load(parameters, (MutableLiveData<AsyncResult<R>>) liveData);
    }
}
