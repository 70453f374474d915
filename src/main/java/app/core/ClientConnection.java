/*
 * Wraps one API client for the coordinator. The constructor stores the spec, listener, settings
 * and sign-in builder, then registers the instance with apiManager. buildClient passes the task
 * callback on to the listener and returns the stored spec. createClientHandler builds a
 * ClientHandler from the same settings and builder.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ClientConnection<O extends Api.ClientOptions> extends ApiClient3<O> {
   private final Api.ClientSpec spec;
   private final ClientListener listener;
   private final ClientSettings settings;
   private final Api.ClientBuilderBase<? extends SignInClient, SignInOptions> builder;

   public ClientConnection(Context context, Api<O> api, Looper looper, Api.ClientSpec spec, ClientListener listener, ClientSettings settings, Api.ClientBuilderBase<? extends SignInClient, SignInOptions> builder) {
      super(context, api, looper);
      this.spec = spec;
      this.listener = listener;
      this.settings = settings;
      this.builder = builder;
      // Registration comes last, after every field is assigned, so the registered instance is
      // fully initialised.
      this.apiManager.register(this);
   }

   public final Api.ClientSpec getSpec() {
      return this.spec;
   }

   @Override
   public final Api.ClientSpec buildClient(Looper looper, ApiTaskManager.TaskCallback<O> responseHandler) {
      // A null listener is allowed; the callback is then not forwarded anywhere.
      if (listener != null) listener.setCallback(responseHandler);
      return spec;
   }

   @Override
   public final ClientHandler createClientHandler(Context context, Handler handler) {
      return new ClientHandler(context, handler, settings, builder);
   }
}
