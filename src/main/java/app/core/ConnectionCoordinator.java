/*
 * Coordinates the connection of a set of API clients under one shared lock. The constructor wraps
 * each client spec in a ClientConnection, collects those whose spec requires sign-in, and derives
 * canSignIn. connect starts an asynchronous availability check and hands its completion to an
 * AvailabilityCheckListener on the looper. isConnected, isConnecting and blockingConnect read the
 * resulting state, and blockingConnect waits on the lock's condition. submit routes calls to the
 * owning client, while disconnect and signOut reset state or mark results. Static accessors expose
 * private state such as pendingResults and the condition to code outside the instance.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class ConnectionCoordinator implements ClientManager {
   /**
    * Guards connecting, pendingResults, unavailable, failure and pendingCallback; condition is
    * created from it.
    */
   final Lock lock;
   /**
    * blockingConnect waits on this until isConnecting turns false, and disconnect signals all
    * waiters.
    */
   private final Condition condition;
   private final Looper looper;
   /**
    * Every client built in the constructor, keyed by client key; submit looks up the target client
    * here.
    */
   final Map<Api.ClientKey<?>, ClientConnection<?>> clients = new HashMap<>();
   /**
    * A true value marks an API as optional; shouldSignIn, getFailureResult and the constructor
    * unbox these values.
    */
   private final Map<Api<?>, Boolean> apiOptional;
   private final ClientSettings settings;
   /**
    * Subset of clients whose spec requires sign-in; maybeSignIn rechecks only these, and signOut
    * marks them with code 4.
    */
   private final Map<Api.ClientKey<?>, ClientConnection<?>> signInClients = new HashMap<>();
   /**
    * Drained in FIFO order: disconnect cancels the entries and flushQueuedCalls resubmits them.
    */
   private final Queue<ApiCalls.TypedApiCall<?, ?>> queuedCalls = new LinkedList<>();
   private final boolean canSignIn;
   private final boolean allowSignIn;
   private final ServiceIdResolver resolver;
   private final ConnectionCallbacks callbacks;
   private final ApiTaskManager taskManager;
   boolean connecting;
   /**
    * Per-API results of the last availability check; null until a check completes, which is
    * exactly what isConnecting and isConnected test.
    */
   Map<ApiKey<?>, ConnectionResult> pendingResults;
   /**
    * Code-4 results written by signOut for sign-in clients, merged into pendingResults when
    * results exist.
    */
   Map<ApiKey<?>, ConnectionResult> unavailable;
   /**
    * Failure chosen for the current attempt; a non-null value makes isConnected false and is what
    * blockingConnect returns.
    */
   ConnectionResult failure;
   private PendingConnectionCallback pendingCallback;

   public ConnectionCoordinator(Context context, Lock lock, Looper looper, ServiceIdResolver serviceIdResolver, Map<Api.ClientKey<?>, Api.ClientSpec> map, ClientSettings settings, Map<Api<?>, Boolean> apiOptional, Api.ClientBuilderBase<? extends SignInClient, SignInOptions> clientBuilder, ArrayList<ClientListener> listeners, ConnectionCallbacks callbacks, boolean allowSignIn) {
      this.lock = lock;
      this.looper = looper;
      condition = lock.newCondition();
      resolver = serviceIdResolver;
      this.callbacks = callbacks;
      this.apiOptional = apiOptional;
      this.settings = settings;
      this.allowSignIn = allowSignIn;
      // Each entry key of map is translated back to its Api here, because the optional flags are
      // keyed by Api.
      Map<Api.ClientKey, Api> apisByKey = new HashMap<>();
      for (Api<?> api : apiOptional.keySet()) {
         apisByKey.put(api.getClientKey(), api);
      }
      // If two listeners name the same api, the later one replaces the earlier.
      Map<Api, ClientListener> listenersByApi = new HashMap<>();
      Iterator<ClientListener> listenerIterator = listeners.iterator();

      while(listenerIterator.hasNext()) {
         ClientListener listener = listenerIterator.next();
         listenersByApi.put(listener.api, listener);
      }

      // Example: one optional spec needing Play services and one spec that does not give
      // all=false, any=true, required=false, so canSignIn is true.
      boolean allRequirePlayServices = true;
      boolean anyRequiresPlayServices = false;
      boolean requiredApiNeedsPlayServices = false;

      for (Map.Entry entry : map.entrySet()) {
         Api api = apisByKey.get(entry.getKey());
         Api.ClientSpec spec = (Api.ClientSpec)entry.getValue();
         if (spec.requiresPlayServices()) {
            // Unboxing requires apiOptional to hold an entry for every API whose spec needs Play
            // services.
            if (!(Boolean)apiOptional.get(api)) {
               anyRequiresPlayServices = true;
               requiredApiNeedsPlayServices = true;
            } else {
               anyRequiresPlayServices = true;
            }
         } else {
            allRequirePlayServices = false;
         }

         ClientListener listener = listenersByApi.get(api);
         // Each client gets the listener registered for its API, or null when there is none.
         ClientConnection client = new ClientConnection(context, api, looper, spec, listener, settings, clientBuilder);
         clients.put((Api.ClientKey) entry.getKey(), client);
         if (spec.requiresSignIn()) {
            signInClients.put((Api.ClientKey) entry.getKey(), client);
         }
      }

      // Only when some, but not all, clients need Play services and none of them belongs to a required API.
      canSignIn = anyRequiresPlayServices && !allRequirePlayServices && !requiredApiNeedsPlayServices;
      taskManager = ApiTaskManager.getInstance();
   }

   @Override
   public final <A extends Api.ClientRequest, T extends ApiCalls.TypedApiCall<? extends Result, A>> T submit(T apiCall) {
      Api.ClientKey clientKey = apiCall.getClientKey();
      // With allowSignIn set and a current result of code 4 for this client, the call is failed
      // and returned without running; otherwise it is tracked and executed by the client for its
      // key.
      if (allowSignIn && this.failIfSignInRequired(apiCall)) {
         return apiCall;
      } else {
         this.callbacks.resultTracker.track(apiCall);
         return this.clients.get(clientKey).execute(apiCall);
      }
   }

   private final <T extends ApiCalls.TypedApiCall<? extends Result, ? extends Api.ClientRequest>> boolean failIfSignInRequired(T object) {
      Api.ClientKey clientKey = object.getClientKey();
      // resultFor gives null before any check has completed, so no call fails early at that point.
      ConnectionResult result = this.resultFor(clientKey);
      if (result != null && result.IconCompatParcelizer() == 4) {
         // The status carries code 4 and a resolution intent keyed by the client's ApiKey and the
         // identity hash of callbacks.
         object.fail(
                 new Status(4, null, taskManager.getResolutionIntent(this.clients.get(clientKey).getApiKey(), System.identityHashCode(this.callbacks)))
         );
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void connect() {
      this.lock.lock();

      try {
         // A second connect while one is already in flight is ignored.
         if (this.connecting) {
            return;
         }

         this.connecting = true;
         // Clearing the previous attempt's state makes isConnecting true until the new check
         // supplies results.
         this.pendingResults = null;
         this.unavailable = null;
         this.pendingCallback = null;
         this.failure = null;
         // prepareCheck precedes every checkAvailability call, here and in maybeSignIn.
         this.taskManager.prepareCheck();
         // The HandlerExecutor delivers completion on the looper's thread.
         this.taskManager.checkAvailability(this.clients.values()).addCompleteListener(new ExecutorUtils.HandlerExecutor(this.looper), new AvailabilityCheckListener(this));
      } finally {
         this.lock.unlock();
      }
   }

   @Override
   public final void onEvent() {

   }

   @Override
   public final ConnectionResult blockingConnect() {
      this.connect();

      // The condition is re-tested after each wakeup; the loop ends when results arrive or
      // disconnect clears connecting.
      while(this.isConnecting()) {
         try {
            this.condition.await();
         } catch (InterruptedException e) {
            // The interrupt flag is restored before returning code 15.
            Thread.currentThread().interrupt();
            return new ConnectionResult(15, null);
         }
      }

      // A wait ended by disconnect leaves failure null and not connected, which yields code 13.
      if (this.isConnected()) {
         return ConnectionResult.read;
      } else {
         return this.failure != null ? this.failure : new ConnectionResult(13, null);
      }
   }

   @Override
   public final void disconnect() {
      this.lock.lock();

      try {
         this.connecting = false;
         this.pendingResults = null;
         this.unavailable = null;
         // A pending sign-in recheck is cancelled and dropped.
         if (this.pendingCallback != null) {
            this.pendingCallback.cancel();
            this.pendingCallback = null;
         }

         this.failure = null;

         // Each queued call is detached from its result listener and then cancelled, leaving the
         // queue empty.
         while(!this.queuedCalls.isEmpty()) {
            ApiCalls.TypedApiCall<?, ?> apiCall = this.queuedCalls.remove();
            apiCall.setResultListener((ResultCallback3)null);
            apiCall.cancel();
         }

         // With connecting now false, every waiter in blockingConnect leaves its loop.
         this.condition.signalAll();
      } finally {
         this.lock.unlock();
      }
   }

   @Override
   public final void dump(String s, FileDescriptor descriptor, PrintWriter writer, String[] args) {}

   public final ConnectionResult getResult(Api<?> api) {
      return resultFor(api.getClientKey());
   }

   /**
    * Returns null while no results exist or when no client has this key; otherwise returns the
    * entry for the client's ApiKey, which may itself be null.
    */
   private final ConnectionResult resultFor(Api.ClientKey<?> clientKey) {
      lock.lock();

      ClientConnection<?> client;
      try {
         client = clients.get(clientKey);
         if (pendingResults != null && client != null) {
            return pendingResults.get(client.getApiKey());
         } else {
            return null;
         }
      } finally {
         lock.unlock();
      }
   }

   @Override
   public final boolean isConnected() {
      this.lock.lock();

      boolean connected;
      try {
         // Connected means results have arrived and no failure was chosen.
         connected = this.pendingResults != null && this.failure == null;
      } finally {
         this.lock.unlock();
      }

      return connected;
   }

   public final boolean isConnecting() {
      this.lock.lock();

      boolean inProgress;
      try {
         // True only between connect and the arrival of results.
         inProgress = this.pendingResults == null && this.connecting;
      } finally {
         this.lock.unlock();
      }

      return inProgress;
   }

   /**
    * Returns true only while connecting with allowSignIn set, when every sign-in client has a
    * result whose read() is true. An empty signInClients set also gives true. The first missing
    * result or false read() ends the scan with false.
    */
   private final boolean allSignInClientsReady() {
      this.lock.lock();

      try {
         if (this.connecting && this.allowSignIn) {
            Iterator<Api.ClientKey<?>> iterator = this.signInClients.keySet().iterator();

            while(true) {
               ConnectionResult result;
               do {
                  if (!iterator.hasNext()) {
                     return true;
                  }

                  Api.ClientKey<?> clientKey = iterator.next();
                  result = this.resultFor(clientKey);
               } while(result != null && result.read());

               return false;
            }
         }
      } finally {
         this.lock.unlock();
      }

      return false;
   }

   @Override
   public final boolean maybeSignIn(ConnectionCallback callback) {
      lock.lock();

      try {
         // A recheck of the sign-in clients starts only while connecting and when
         // allSignInClientsReady is false; true is returned exactly when the check was started.
         if (connecting && !allSignInClientsReady()) {
            taskManager.prepareCheck();
            // The callback is wrapped and kept in pendingCallback so that disconnect and signOut
            // can cancel it.
            pendingCallback = new PendingConnectionCallback(this, callback);
            taskManager.checkAvailability(signInClients.values()).addCompleteListener(new ExecutorUtils.HandlerExecutor(looper), pendingCallback);
            return true;
         }
      } finally {
         lock.unlock();
      }

      return false;
   }

   @Override
   public final void signOut() {
      this.lock.lock();

      try {
         // The running check and the pending sign-in callback are cancelled before any result is
         // marked.
         this.taskManager.cancelCheck();
         if (this.pendingCallback != null) {
            this.pendingCallback.cancel();
            this.pendingCallback = null;
         }

         // Created lazily and kept across calls, sized to the sign-in clients.
         if (this.unavailable == null) {
            this.unavailable = new ExtendedArrayMap<>(this.signInClients.size());
         }

         // One shared code-4 result goes under each sign-in client's ApiKey. Copying it into
         // existing pendingResults makes resultFor report code 4, so submit then fails those calls
         // when allowSignIn is set.
         ConnectionResult result = new ConnectionResult(4);
         Iterator<ClientConnection<?>> iterator = this.signInClients.values().iterator();

         while(iterator.hasNext()) {
            ClientConnection<?> clientConnection = iterator.next();
            this.unavailable.put(clientConnection.getApiKey(), result);
         }

         if (this.pendingResults != null) {
            this.pendingResults.putAll(this.unavailable);
         }
      } finally {
         this.lock.unlock();
      }

   }

   /**
    * With no settings the required scopes are empty. Otherwise they are the settings' required
    * scopes plus those of each optional API whose current result has read() true. Example:
    * required {a}, API X with {b} and read() true, API Y with {c} and no result gives {a, b}.
    */
   private final void updateRequiredScopes() {
      if (settings == null) {
         callbacks.requiredScopes = Collections.emptySet();
      } else {
         Set hashSet = new HashSet(settings.getRequiredScopes());
         Map opt = settings.getOptionalApiSettings();
         Iterator iterator = ((Map<Api, ClientSettings.ApiOptions>)opt).keySet().iterator();

         while(iterator.hasNext()) {
            Api localApi = (Api)iterator.next();
            ConnectionResult result = getResult(localApi);
            if (result != null && result.read()) {
               hashSet.addAll(((ClientSettings.ApiOptions) opt.get(localApi)).scopes);
            }
         }

         callbacks.requiredScopes = hashSet;
      }
   }

   /**
    * Queued calls are resubmitted through submit, so each can still fail early for sign-in;
    * onConnected is then reported with a null bundle.
    */
   private final void flushQueuedCalls() {
      while(!queuedCalls.isEmpty()) {
         ApiCalls.TypedApiCall call = queuedCalls.remove();
         submit(call);
      }

      callbacks.onConnected((Bundle)null);
   }

   final boolean shouldSignIn(ClientConnection<?> clientConnection, ConnectionResult result) {
      // True only when the result is neither read() nor write(), the API is optional, its spec
      // needs Play services and the resolver can resolve the code.
      return !result.read() && !result.write() && (Boolean)this.apiOptional.get(clientConnection.getApi()) && clientConnection.getSpec().requiresPlayServices() && this.resolver.isResolvable(result.IconCompatParcelizer());
   }

   /**
    * Needs pendingResults to be non-null and to hold an entry for every client. A result counts
    * when read() is false and either the API is required, write() is true or its code is
    * resolvable. Among code-4 results (with allowSignIn) and among the others, the lowest priority
    * value is kept separately, with the first one winning ties.
    */
   final ConnectionResult getFailureResult() {
      int hiResCode = 0;
      ConnectionResult result = null;
      ConnectionResult signInResult = null;
      int signInCode = 0;
      Iterator iterator = clients.values().iterator();

      while (iterator.hasNext()) {
         ClientConnection client = (ClientConnection)iterator.next();
         Api api = client.getApi();
         ApiKey id = client.getApiKey();
         ConnectionResult curResult = pendingResults.get(id);
         if (!curResult.read() && (!apiOptional.get(api) || curResult.write() || resolver.isResolvable(curResult.IconCompatParcelizer()))) {
            if (curResult.IconCompatParcelizer() == 4 && allowSignIn) {
               int curPriority = api.getBuilder().getPriority();
               if (signInResult != null && signInCode <= curPriority) {
                  continue;
               }

               signInResult = curResult;
               signInCode = curPriority;
            } else {
               int curPriority = api.getBuilder().getPriority();
               if (result == null || hiResCode > curPriority) {
                  result = curResult;
                  hiResCode = curPriority;
               }
            }
         }
      }

      // The sign-in result wins only when both exist and its priority is strictly lower. Example:
      // other 3 and sign-in 1 give signInResult; 2 and 2 give the other result. If only a sign-in
      // result exists, null is returned.
      return result != null && signInResult != null && hiResCode > signInCode ? signInResult : result;
   }

   // Accessors used by the connection listener classes.
   static Map setConnectionResults(ConnectionCoordinator coordinator, Map results) {
      // Storing results ends isConnecting and leaves isConnected depending only on failure.
      coordinator.pendingResults = results;
      return results;
   }

   static boolean canSignIn(ConnectionCoordinator coordinator) {
      return coordinator.canSignIn;
   }

   static ConnectionResult getFailure(ConnectionCoordinator coordinator) {
      return coordinator.failure;
   }

   static void updateScopes(ConnectionCoordinator coordinator) {
      coordinator.updateRequiredScopes();
   }

   static void runQueuedCalls(ConnectionCoordinator coordinator) {
      coordinator.flushQueuedCalls();
   }

   static boolean clearConnecting(ConnectionCoordinator coordinator, boolean value) {
      // connecting is set to false whatever value is passed, and false is returned.
      coordinator.connecting = false;
      return false;
   }

   static ConnectionCallbacks getCallbacks(ConnectionCoordinator coordinator) {
      return coordinator.callbacks;
   }

   static Condition getCondition(ConnectionCoordinator coordinator) {
      // This is the condition blockingConnect waits on.
      return coordinator.condition;
   }

   static Map getSignInClients(ConnectionCoordinator coordinator) {
      // Returns the live map itself, so changes made through it affect this coordinator.
      return coordinator.signInClients;
   }
}
