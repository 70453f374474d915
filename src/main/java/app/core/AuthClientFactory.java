/*
 * Builds an AuthServiceClient for the framework's client factory, casting the untyped options
 * argument to bqk.IF, so any other type throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import app.core.bqk;
import app.core.bsy;
import app.core.bsz;
import app.core.bxm;

final class AuthClientFactory extends bsy.iF {
    @Override
    public final bsy.b RemoteActionCompatParcelizer(Context context, Looper looper, bxm clientSettings, Object obj, bsz.aux connectionCallbacks, bsz.con onConnectionFailedListener) {
        return new AuthServiceClient(context, looper, clientSettings, (bqk.IF) obj, connectionCallbacks, onConnectionFailedListener);
    }
}
