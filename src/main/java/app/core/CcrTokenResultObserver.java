package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class CcrTokenResultObserver implements Observer {

     final PostMessageCoroutine coroutine;

     CcrTokenResultObserver(PostMessageCoroutine coroutine) {
        super();
        this.coroutine = coroutine;

    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult) value;
        R.if_.IconCompatParcelizer(result, (Function1)(new CcrTokenHandler(this)), (Function1)(new CcrTokenErrorHandler(this)), (Function0)(EmptyResultCallback.INSTANCE));
    }

}
