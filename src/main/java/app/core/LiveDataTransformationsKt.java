package app.core;

import androidx.lifecycle.LiveData;
import app.core.bl;
import app.core.ebf;
import app.core.ebh;
import app.core.eda;
import app.core.edc;
import app.core.ede;
import app.core.eds;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.eik;
import app.core.eiw;
import app.core.ejd;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import o.jf$2;
import kotlin.Unit;

/**
 * LiveData helpers. Each one checks its arguments with eex.IconCompatParcelizer, labelled with the
 * parameter name.
 */
public final class LiveDataTransformationsKt {
    /**
     * Returns a new ir that takes liveData as its source through jf$2. The body is wrapped as a bl
     * by AppAccessController.FunctionAdapter.
     */
    public static final <X, Y> LiveData<Y> map(LiveData<X> liveData, edu<? super X, ? extends Y> body) {
        eex.IconCompatParcelizer(liveData, "$this$map");
        eex.IconCompatParcelizer(body, "body");
        bl function = (bl) new AppAccessController.FunctionAdapter(body);
        MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.write(liveData, new jf$2(result, function));
        // Checks the built result, labelled with the expression that produced it.
        eex.MediaBrowserCompat$CustomActionResultReceiver(result, "Transformations.map(this, body)");
        return result;
    }

    /**
     * The observer is not added during this call itself. ObserveBlock does the registration after
     * it is launched through androidx.appcompat.R.aux.write.
     */
    public static final <X> void observeOnMainThread(LiveData<X> liveData, LifecycleOwner owner, Observer<X> observer) {
        eex.IconCompatParcelizer(liveData, "$this$observeOnMainThread");
        eex.IconCompatParcelizer(owner, "owner");
        eex.IconCompatParcelizer(observer, "observer");
        // Coroutine body that registers the observer with the owner.
        final class ObserveBlock extends eds implements eeh {
            private LiveData liveData;
            private LifecycleOwner owner;
            private Observer observer;

            ObserveBlock(LiveData liveData, LifecycleOwner owner, Observer observer, eda completion) {
                super(completion);
                this.liveData = liveData;
                this.owner = owner;
                this.observer = observer;
            }

            @Override
            public final Object RemoteActionCompatParcelizer(Object result) {
                ede coroutineSuspended = ede.COROUTINE_SUSPENDED;
                // A failed result is rethrown before the observer is added, so a failure never
                // leaves a registration behind.
                if (result instanceof ebf.aux) {
                    throw sneakyThrow(((ebf.aux) result).write);
                }
                liveData.observe(owner, observer);
                return ebh.read;
            }

            @Override
            public final Object RemoteActionCompatParcelizer(Object scope, Object continuation) {
                eda completion = (eda) continuation;
                eex.IconCompatParcelizer(completion, "completion");
                // Each invocation builds a fresh block bound to the given completion. The instance
                // passed at launch, with a null completion, only carries the captured arguments.
                return new ObserveBlock(liveData, owner, observer, completion).RemoteActionCompatParcelizer(ebh.read);
            }

            @Override
            public final eda<Unit> IconCompatParcelizer(Object value, eda<?> completion) {
                eex.IconCompatParcelizer(completion, "completion");
                return (eda<Unit>) (eda) new ObserveBlock(liveData, owner, observer, completion);
            }

            /**
             * The generic cast lets a checked Throwable escape without being declared. The method
             * never returns normally.
             */
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        androidx.appcompat.R.aux.write((eik) ejd.IconCompatParcelizer, (edc) eiw.MediaBrowserCompat$CustomActionResultReceiver(), null, (eeh) new ObserveBlock(liveData, owner, observer, null), 2);
    }

    /**
     * Same flow as observeOnMainThread, except that it registers through liveData.write and has no
     * owner.
     */
    public static final <X> void observeForeverOnMainThread(LiveData<X> liveData, Observer<X> observer) {
        eex.IconCompatParcelizer(liveData, "$this$observeForeverOnMainThread");
        eex.IconCompatParcelizer(observer, "observer");
        // Coroutine body that registers the observer without an owner.
        final class ObserveForeverBlock extends eds implements eeh {
            private LiveData liveData;
            private Observer observer;

            ObserveForeverBlock(LiveData liveData, Observer observer, eda completion) {
                super(completion);
                this.liveData = liveData;
                this.observer = observer;
            }

            @Override
            public final Object RemoteActionCompatParcelizer(Object result) {
                ede coroutineSuspended = ede.COROUTINE_SUSPENDED;
                // A failed result is rethrown before liveData.write runs, so the observer is added
                // only on success.
                if (result instanceof ebf.aux) {
                    throw sneakyThrow(((ebf.aux) result).write);
                }
                liveData.observeForever(observer);
                return ebh.read;
            }

            @Override
            public final Object RemoteActionCompatParcelizer(Object scope, Object continuation) {
                eda completion = (eda) continuation;
                eex.IconCompatParcelizer(completion, "completion");
                return new ObserveForeverBlock(liveData, observer, completion).RemoteActionCompatParcelizer(ebh.read);
            }

            @Override
            public final eda<Unit> IconCompatParcelizer(Object value, eda<?> completion) {
                eex.IconCompatParcelizer(completion, "completion");
                return (eda<Unit>) (eda) new ObserveForeverBlock(liveData, observer, completion);
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        androidx.appcompat.R.aux.write((eik) ejd.IconCompatParcelizer, (edc) eiw.MediaBrowserCompat$CustomActionResultReceiver(), null, (eeh) new ObserveForeverBlock(liveData, observer, null), 2);
    }
}
