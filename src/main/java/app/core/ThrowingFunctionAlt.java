/*
 * Never returns normally: it throws the Exception it receives. The catch sends it through rethrow,
 * so callers see the original exception, checked or not. A ClassCastException results from any
 * other argument type.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ThrowingFunctionAlt extends Lambda implements Function1 {
    public static final ThrowingFunctionAlt INSTANCE = new ThrowingFunctionAlt();
    ThrowingFunctionAlt() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        try {
            Exception exc = (Exception)value;
            Intrinsics.checkNotNullParameter((Object)exc, "");
            throw (Throwable)exc;
        }catch (Throwable e){
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
