/*
 * A suspend lambda launched from the bridge when the page asks for a new CCR token; it carries the
 * bridge and that request's reply id. invoke builds a fresh copy bound to the given continuation
 * and runs invokeSuspend on it. invokeSuspend calls the renew use case and attaches the returned
 * LiveData to viewState with a CcrTokenResultObserver. It never suspends, so the renewal result
 * arrives later through that LiveData, not through the coroutine's return value.
 */
package app.core;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class PostMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    final String replyId;
    final AuthWebViewModel.JsBridge jsBridge;

     PostMessageCoroutine(AuthWebViewModel.JsBridge bridge, String replyId, Continuation completion) {
        super(2, completion);
        jsBridge = bridge;
        this.replyId = replyId;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per call keeps each run's continuation separate while sharing the bridge
        // and reply id.
        PostMessageCoroutine coroutine = new PostMessageCoroutine(jsBridge, replyId, completion);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PostMessageCoroutine) (Continuation) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Routes the token renewal result through the view state
        jsBridge.viewModel().viewState.addSource(
                AuthWebViewModel.getRenewUseCase(jsBridge.viewModel()).execute(Unit.INSTANCE),
                (Observer) new CcrTokenResultObserver(this));
        return Unit.INSTANCE;
    }
}
