/*
 * Maps the getCcrUuidUseCase result for AboutViewModel.clientIdValue: a success gives its String
 * value, an ErrorResult is written to FileLogger and gives null, and any other state or a null
 * input gives null without a log.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class ClientIdExtractor extends LambdaBase implements Function1 {
    public static final ClientIdExtractor INSTANCE = new ClientIdExtractor();

    ClientIdExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        AsyncResult asyncResult = (AsyncResult) obj;
        if (asyncResult instanceof AsyncResult.SuccessResult) {
            str = (String) ((AsyncResult.SuccessResult) asyncResult).value;
        } else {
            if (asyncResult instanceof AsyncResult.ErrorResult) {
                FileLogger.log("", "AboutViewModel", "Client id " + asyncResult, true);
            }
            str = null;
        }
        return str;
    }
}
