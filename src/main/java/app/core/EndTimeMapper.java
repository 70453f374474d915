/*
 * Maps an AsyncResult to a Long for LiveData mapping: a SuccessResult yields its data as a long,
 * which must be a Number, and any other result yields 0L.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EndTimeMapper extends Lambda implements Function1 {
    public static final EndTimeMapper INSTANCE = new EndTimeMapper();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        AsyncResult asyncResult = (AsyncResult) p1;
        if (asyncResult instanceof AsyncResult.SuccessResult) {
            return Long.valueOf(((Number) ((AsyncResult.SuccessResult) asyncResult).data).longValue());
        }
        return 0L;
    }

    EndTimeMapper() {
        super(1);
    }
}
