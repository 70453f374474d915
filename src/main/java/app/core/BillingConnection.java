/*
 * Abstract contract for a billing service connection: connect reports a response code through a
 * ResponseCodeListener, getService may throw RemoteException, and the nested Builder only keeps a
 * Context.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;

public abstract class BillingConnection {
   public abstract void connect(ResponseCodeListener listener);

   public abstract void disconnect();

   public abstract ServiceHandle getService() throws RemoteException;

   public static final class Builder {
      public final Context context;

      public Builder(Context context, byte unused) {
         this(context);
      }

      private Builder(Context context) {
         this.context = context;
      }
   }
}
