/*
 * Releases the bookkeeping for one pending API call when that call completes or when the remote
 * binder it depends on dies. Both events lead to release, which removes the call's key from a
 * callback registry, if one is still reachable, and then unlinks this listener from the binder.
 * Every reference is weak, so the listener never keeps the call, registry or binder alive.
 */
package app.core;

import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.NoSuchElementException;

final class ClientDeathListener implements IBinder.DeathRecipient, PendingResultListener {
    private final WeakReference<CallbackRegistry> callbackRegistryRef;
    private final WeakReference<ApiPendingResult<?>> apiCallRef;
    private final WeakReference<IBinder> binderRef;

    @Override
    public final void onComplete(ApiPendingResult<?> apiCall) {
        this.release();
    }

    @Override
    public final void binderDied() {
        this.release();
    }

    /**
     * Any reference may already be cleared. The registry removal needs both the call and the
     * registry to still exist.
     */
    private final void release() {
        ApiPendingResult apiCall = this.apiCallRef.get();
        CallbackRegistry callbackRegistry = this.callbackRegistryRef.get();
        
        if (callbackRegistry != null && apiCall != null) {
            callbackRegistry.remove(apiCall.getApiKey());
        }
        IBinder iBinder = this.binderRef.get();
        if (iBinder != null) {
            // unlinkToDeath throws NoSuchElementException when this listener was never linked, for
            // example when it was attached only as a completion callback to an already finished
            // call, so that case is ignored.
            try {
                iBinder.unlinkToDeath(this, 0);
            } catch (NoSuchElementException ne) {};
        }
    }

    private ClientDeathListener(ApiPendingResult apiCall, CallbackRegistry callbackRegistry, IBinder binder) {
        this.callbackRegistryRef = new WeakReference<>(callbackRegistry);
        this.apiCallRef = new WeakReference(apiCall);
        this.binderRef = new WeakReference(binder);
    }

    ClientDeathListener(ApiPendingResult apiCall, CallbackRegistry callbackRegistry, IBinder binder, RegistryCallback registryCallback) {
        this(apiCall, null, binder);
    }
}
