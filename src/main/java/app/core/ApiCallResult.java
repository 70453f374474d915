/*
 * Abstract base for an API call whose outcome arrives through one of four subclass hooks: running
 * it against a connection listener, completing it from a service response, failing it with a
 * runtime exception, or failing it with a Status. The static toStatus helper turns a
 * RemoteException into a Status with code 8 and the exception's localized message.
 */
package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import androidx.appcompat.R;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallResult {
    private final int errorCode;

    public ApiCallResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public abstract void execute(ConnectionController.ConnectionListener<?> listener) throws DeadObjectException;

    public abstract void notifyTransactionComplete(ServiceResponse serviceResponse, boolean flag);

    public abstract void setException(RuntimeException e);

    public abstract void setFailedResult(Status status);

    static Status toStatus(RemoteException remoteException) {
        return buildStatus(remoteException);
    }

    private static Status buildStatus(RemoteException remoteException) {
        StringBuilder builder = new StringBuilder();
        // The exception-type prefix is added only when the R.if_.IconCompatParcelizer() check is
        // also true; otherwise the message stands alone.
        if (R.if_.IconCompatParcelizer() && (remoteException instanceof TransactionTooLargeException)) {
            builder.append("TransactionTooLargeException: ");
        }
        StringBuilder message = builder.append(remoteException.getLocalizedMessage());
        return new Status(8, message.toString());
    }
}
