/*
 * Serves privacyState, not the finder state: it maps the privacy controller's AsyncResult to its
 * AvState value on success and to NOT_AVAILABLE otherwise.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class FinderStateMapper extends eez implements edu {

    public static final  FinderStateMapper INSTANCE = new FinderStateMapper();

    @Override
    public final Object invoke(Object obj) {
        AsyncResult async = (AsyncResult) obj;
        return async instanceof AsyncResult.SuccessResult ? (AvState) ((AsyncResult.SuccessResult) async).value : AvState.NOT_AVAILABLE;
    }

    FinderStateMapper() {
        super(1);
    }
}
