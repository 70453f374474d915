/*
 * Base for service clients that take their account and scopes from ClientSettings and hand
 * connection callbacks to BaseGmsClient. The constructors funnel into the last one. It wraps the
 * listener objects in callback adapters, passes the client package name up, and computes the scope
 * set once through the expandScopes hook. getScopes returns that set, while getRequiredScopes
 * returns it only when shouldUseScopes() is true.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.appcompat.R;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class ServiceClient2<T extends IInterface> extends BaseGmsClient<T> implements Api.ClientSpec, ConnectionHelper.Callbacks {
    private final Account account;
    private final ClientSettings clientSettings;
    private final Set<Scope> scopes;

    protected ServiceClient2(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionListener connectionListener, ConnectionResultHandler connectionResultHandler) {
        this(context, looper, ServiceSettings.forContext(context), Defaults2.getDefault(), serviceId, clientSettings, R.e.IconCompatParcelizer(connectionListener), R.e.IconCompatParcelizer(connectionResultHandler));
    }

    @Deprecated
    public ServiceClient2(Context context, Looper looper, int serviceId, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.ConnectionFailedListener connectionFailedListener) {
        // The casts require the callback objects to also implement ConnectionListener and
        // ConnectionResultHandler; otherwise they throw ClassCastException.
        this(context, looper, serviceId, clientSettings, (ConnectionListener) connectionCallbacks, (ConnectionResultHandler) connectionFailedListener);
    }

    protected ServiceClient2(Context context, Looper looper, ServiceSettings serviceSettings, Defaults2 defaults, int serviceId, ClientSettings clientSettings, ConnectionListener connectionListener, ConnectionResultHandler connectionResultHandler) {
        super(context, looper, serviceSettings, defaults, serviceId, toConnectionCallbacks(connectionListener), toConnectionFailedCallbacks(connectionResultHandler), clientSettings.getClientPackageName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        // expandScopes is called from the constructor, so a subclass override runs before the
        // subclass's own fields are initialised.
        this.scopes = validateScopes(clientSettings.getAllRequiredScopes());
    }

    /**
     * The hook's result must be a subset of the input. From {A, B}, a result of {A} is kept, but
     * {A, C} throws IllegalStateException and aborts construction.
     */
    private final Set<Scope> validateScopes(Set<Scope> set) {
        Set<Scope> expandedScopes = expandScopes(set);
        for (Scope scope : expandedScopes) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return expandedScopes;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final Set<Scope> getScopes() {
        return this.scopes;
    }

    @Override
    public Set<Scope> getRequiredScopes() {
        return shouldUseScopes() ? this.scopes : Collections.emptySet();
    }

    private static BaseGmsClient.ClientConnectionCallbacks toConnectionCallbacks(ConnectionListener connectionListener) {
        // A null listener maps to a null callback rather than an adapter, and the failure handler
        // below does the same.
        if (connectionListener == null) {
            return null;
        }
        return new ConnectionCallbackAdapter(connectionListener);
    }

    private static BaseGmsClient.ConnectionFailedCallbacks toConnectionFailedCallbacks(ConnectionResultHandler connectionResultHandler) {
        if (connectionResultHandler == null) {
            return null;
        }
        return new ConnectionFailedAdapter(connectionResultHandler);
    }

    @Override
    public int getMinApkVersion() {
        return super.getMinApkVersion();
    }

    /**
     * The default returns the set unchanged, which always passes the subset check.
     */
    protected Set<Scope> expandScopes(Set<Scope> set) {
        return set;
    }
}
