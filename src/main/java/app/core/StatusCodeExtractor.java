/*
 * Maps the FCM status result for AboutViewModel.fcmStatusCode: a success gives its Integer value,
 * and anything else, including an error or a null input, gives 0 with nothing logged.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class StatusCodeExtractor extends LambdaBase implements Function1 {
    public static final StatusCodeExtractor INSTANCE = new StatusCodeExtractor();

    StatusCodeExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        AsyncResult asyncResult = (AsyncResult) obj;
        if (asyncResult instanceof AsyncResult.SuccessResult) {
            obj2 = ((AsyncResult.SuccessResult) asyncResult).value;
        } else {
            obj2 = 0;
        }
        return (Integer) obj2;
    }
}
