/*
 * An Observer singleton that checks each AsyncResult for null. It passes the result to
 * R.if_.IconCompatParcelizer together with the InitSuccessHandler, InitErrorHandler and
 * UnitSupplier singletons.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class InitResultObserver<T> implements Observer {
    public static final InitResultObserver INSTANCE = new InitResultObserver<>();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AsyncResult initResult = (AsyncResult) obj;
        Intrinsics.checkNotNullExpressionValue(initResult, "initResult");
        R.if_.IconCompatParcelizer(initResult, InitSuccessHandler.INSTANCE, InitErrorHandler.INSTANCE, UnitSupplier.INSTANCE);
    }
}
