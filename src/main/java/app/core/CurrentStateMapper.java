/*
 * Maps the finder controller's AsyncResult to PrivacyViewModel2.finderState; only a SuccessResult
 * passes its value through, and every other result becomes NOT_AVAILABLE.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class CurrentStateMapper extends eez implements edu {

    public static final  CurrentStateMapper INSTANCE = new CurrentStateMapper();

    @Override
    public final Object invoke(Object obj) {
        AsyncResult async = (AsyncResult) obj;
        return async instanceof AsyncResult.SuccessResult ? (AvState) ((AsyncResult.SuccessResult) async).value : AvState.NOT_AVAILABLE;
    }

    CurrentStateMapper() {
        super(1);
    }
}
