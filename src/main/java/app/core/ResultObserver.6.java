package app.core;

import androidx.appcompat.R;

final class ResultObserver implements Observer {

     final PostMessageCoroutine coroutine;

     ResultObserver(PostMessageCoroutine coroutine) {
        super();
        this.coroutine = coroutine;

    }

    @Override
    public final void onChanged(Object value) {
        Result result = (Result) value;
        R.if_.IconCompatParcelizer(result, (Function1)(new SuccessHandler(this)), (Function1)(new ErrorHandler(this)), (Function0)(EmptyResultCallback.INSTANCE));
    }

}
