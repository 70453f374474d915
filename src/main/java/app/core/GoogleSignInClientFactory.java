/*
 * Supplies the framework with SignInServiceClient instances built from GoogleSignInOptions. It
 * also lists what a given options object yields, with null options treated as none.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

import app.core.bsy;
import app.core.bsz;
import app.core.bxm;

final class GoogleSignInClientFactory extends bsy.iF {
    @Override
    public final bsy.b RemoteActionCompatParcelizer(Context context, Looper looper, bxm clientSettings, Object obj, bsz.aux connectionCallbacks, bsz.con onConnectionFailedListener) {
        return new SignInServiceClient(context, looper, clientSettings, (GoogleSignInOptions) obj, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final List read(Object obj) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        // A null options object gives the immutable Collections.emptyList() instead of calling
        // into the options.
        return googleSignInOptions == null ? Collections.emptyList() : googleSignInOptions.RemoteActionCompatParcelizer();
    }
}
