/*
 * Wraps LiveData operations as static helpers that take the receiver first: map forwards to
 * Transformations.map, and the observe helpers register an observer from inside a coroutine
 * launched on GlobalScope with the context eiw supplies. Each launch passes a block with a null
 * completion. The coroutine machinery then calls create with its own continuation and runs
 * invokeSuspend on the copy, which makes the one observe or observeForever call and ends without
 * suspending. Registration runs in that coroutine, so whether it has happened when the helper
 * returns depends on how that context dispatches.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import kotlin.coroutines.Continuation;
import app.core.ebh;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import kotlinx.coroutines.CoroutineScope;
import app.core.eiw;
import kotlinx.coroutines.GlobalScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LiveDataTransformationsKt {
    public static final <X, Y> LiveData<Y> map(LiveData<X> liveData, Function1<? super X, ? extends Y> body) {
        eex.IconCompatParcelizer(liveData, "$this$map");
        eex.IconCompatParcelizer(body, "body");
        // Transformations.map returns a new LiveData that applies body to each source value, but
        // only while the returned LiveData itself has an active observer; two calls give two
        // independent results.
        LiveData<Y> result = Transformations.map(liveData, (Function1) body);
        eex.MediaBrowserCompat$CustomActionResultReceiver(result, "Transformations.map(this, body)");
        return result;
    }

    /**
     * Returns right after launching, so callers cannot count on the observer being registered, or
     * having received the current value, by the time this returns.
     */
    public static final <X> void observeOnMainThread(LiveData<X> liveData, LifecycleOwner owner, Observer<X> observer) {
        eex.IconCompatParcelizer(liveData, "$this$observeOnMainThread");
        eex.IconCompatParcelizer(owner, "owner");
        eex.IconCompatParcelizer(observer, "observer");
        // Coroutine body that registers the observer with the owner.
        final class ObserveBlock extends SuspendLambda implements eeh<Object, Object, Object> {
            private LiveData liveData;
            private LifecycleOwner owner;
            private Observer observer;

            ObserveBlock(LiveData liveData, LifecycleOwner owner, Observer observer, Continuation completion) {
                // Arity 2 matches the two arguments, scope and continuation, that
                // RemoteActionCompatParcelizer takes.
                super(2, completion);
                this.liveData = liveData;
                this.owner = owner;
                this.observer = observer;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume carries its exception in the result, and that exception is
                // rethrown unchecked instead of the observer being registered.
                if (result instanceof kotlin.Result.Failure) {
                    throw sneakyThrow(((kotlin.Result.Failure) result).exception);
                }
                // LiveData.observe asserts the main thread and throws otherwise, so the launch
                // context must dispatch there. It does nothing if the owner is already destroyed,
                // and it throws if this observer is already bound to a different owner.
                liveData.observe(owner, observer);
                return ebh.read;
            }

            @Override
            public final Object RemoteActionCompatParcelizer(Object scope, Object continuation) {
                Continuation completion = (Continuation) continuation;
                eex.IconCompatParcelizer(completion, "completion");
                // Builds a fresh block bound to the given completion and runs it at once, reusing
                // the captured liveData, owner and observer; the scope argument is ignored.
                return new ObserveBlock(liveData, owner, observer, completion).invokeSuspend(ebh.read);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                eex.IconCompatParcelizer(completion, "completion");
                // The value argument is unused; only the completion differs from this block's.
                return (Continuation<Unit>) (Continuation) new ObserveBlock(liveData, owner, observer, completion);
            }

            /**
             * The erased type parameter lets a checked exception pass as unchecked. The method
             * never returns; its RuntimeException return type only lets callers write throw.
             */
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        BuildersKt.launch((CoroutineScope) GlobalScope.INSTANCE, (CoroutineContext) eiw.MediaBrowserCompat$CustomActionResultReceiver(), kotlinx.coroutines.CoroutineStart.DEFAULT, (eeh) new ObserveBlock(liveData, owner, observer, null));
    }

    public static final <X> void observeForeverOnMainThread(LiveData<X> liveData, Observer<X> observer) {
        eex.IconCompatParcelizer(liveData, "$this$observeForeverOnMainThread");
        eex.IconCompatParcelizer(observer, "observer");
        // Coroutine body that registers the observer without an owner.
        final class ObserveForeverBlock extends SuspendLambda implements eeh<Object, Object, Object> {
            private LiveData liveData;
            private Observer observer;

            ObserveForeverBlock(LiveData liveData, Observer observer, Continuation completion) {
                super(2, completion);
                this.liveData = liveData;
                this.observer = observer;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result instanceof kotlin.Result.Failure) {
                    throw sneakyThrow(((kotlin.Result.Failure) result).exception);
                }
                // Unlike observe, observeForever has no owner, so the observer stays registered
                // until removeObserver is called. It also asserts the main thread, and it throws
                // if the same observer is already bound to an owner.
                liveData.observeForever(observer);
                return ebh.read;
            }

            @Override
            public final Object RemoteActionCompatParcelizer(Object scope, Object continuation) {
                Continuation completion = (Continuation) continuation;
                eex.IconCompatParcelizer(completion, "completion");
                return new ObserveForeverBlock(liveData, observer, completion).invokeSuspend(ebh.read);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                eex.IconCompatParcelizer(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ObserveForeverBlock(liveData, observer, completion);
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        BuildersKt.launch((CoroutineScope) GlobalScope.INSTANCE, (CoroutineContext) eiw.MediaBrowserCompat$CustomActionResultReceiver(), kotlinx.coroutines.CoroutineStart.DEFAULT, (eeh) new ObserveForeverBlock(liveData, observer, null));
    }

    /** observeOnMainThread under the name other callers use. */
    public static final <X> void observe(LiveData<X> liveData, LifecycleOwner owner, Observer<X> observer) {
        observeOnMainThread(liveData, owner, observer);
    }

    /** observeForeverOnMainThread under the name other callers use. */
    public static final <X> void observeForever(LiveData<X> liveData, Observer<X> observer) {
        observeForeverOnMainThread(liveData, observer);
    }
}
