/*
 * Abstract call result built with a call count. Subclasses report whether a managed client is
 * usable and which features it needs.
 */
package app.core;

import com.google.android.gms.common.Feature;

public abstract class FeatureProvider extends ApiCallResult {
    public FeatureProvider(int numCalls) {
        super(numCalls);
    }

    public abstract boolean isAvailable(ApiManager.ManagedClient<?> client);

    public abstract Feature[] getRequiredFeatures(ApiManager.ManagedClient<?> client);
}
