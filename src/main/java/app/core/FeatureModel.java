package app.core;

/**
 * An observable use case that a view model starts with a parameter; the subclass wires its
 * sources into liveData in onUpdate.
 */
public abstract class FeatureModel<P, R> extends ObservableTask<P, R> {
    /** The same LiveData as liveData, under the name the feature screens read. */
    public final LiveDataHolder<AsyncResult<R>> state = liveData;

    public abstract void onUpdate(Object parameters);

    @Override
    public void execute(P parameters) {
        onUpdate(parameters);
    }

    /** Starts observing again; the same as execute. */
    public final void refresh(P parameters) {
        execute(parameters);
    }
}
