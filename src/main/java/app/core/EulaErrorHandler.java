/*
 * Handles a failed EULA version refresh. It posts an ErrorResult wrapping the exception to the
 * refresh action's LiveData, then tracks an eula_refresh_action event whose ErrorData carries the
 * exception message as its reason.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;

final class EulaErrorHandler extends LambdaBase implements edu {
    private EulaResultObserver observer;

    @Override
    public final Object invoke(Object value) {
        Exception e = (Exception) value;
        eex.IconCompatParcelizer((Object) e, "");
        EulaRefreshAction.getResultLiveData(observer.outer).setValue(new AsyncResult.ErrorResult(e));
        String message = e.getMessage();
        // An exception without a message, such as new IOException(), is tracked with the reason
        // "refresh_failure" instead of null.
        String reason = message == null ? "refresh_failure" : message;
        ErrorData.ErrorCategory category = ErrorData.ErrorCategory.NORMAL;
        ErrorData errorData = new ErrorData("eula_version_refresh_error", reason, category, "eula_refresh_failed", null);
        EulaRefreshAction.getTracking(observer.outer).trackAction("eula_refresh_action", null, errorData, false);
        return ebh.read;
    }

    EulaErrorHandler(EulaResultObserver observer) {
        super(1);
        this.observer = observer;
    }
}
