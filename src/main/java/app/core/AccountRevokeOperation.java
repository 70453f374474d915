/*
 * Handles two remote calls that run only when the caller's UID belongs to Google Play services,
 * which each checks first. Otherwise they throw a SecurityException before touching any stored
 * state. revokeAccess reads the account store to choose sign-in options, builds a bsz client with
 * them, and acts on it only when client.write().read() returns true. The client's
 * MediaMetadataCompat() call is always run at the end. clearGoogleSignInState clears the
 * GoogleSignInManager singleton.
 */
package app.core;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.core.bqk;
import app.core.bst;
import app.core.bsz;

public final class AccountRevokeOperation extends RevocationServiceStub {
    private final Context context;

    public AccountRevokeOperation(Context context) {
        this.context = context;
    }

    // Signs the stored account out, or clears the default account when none is stored.
    @Override
    public final void revokeAccess() {
        // Starts from the static default options and switches to the stored options only when the
        // store holds an account.
        GoogleSignInOptions options = GoogleSignInOptions.RemoteActionCompatParcelizer;
        // The check comes before the store is read, so a rejected caller learns nothing about
        // stored state.
        checkCallerIsGooglePlayServices();
        IgnoreBatteryOptimizationsUseCase.AccountStore instance = IgnoreBatteryOptimizationsUseCase.AccountStore.getInstance(this.context);
        GoogleSignInAccount account = instance.getAccount();
        if (account != null) {
            options = instance.getOptions();
        }
        bsz client = new bsz.If(this.context).read(bqk.write, options).IconCompatParcelizer();
        try {
            // With a stored account the client is passed to bqk.read; without one the client's own
            // read() runs instead.
            if (client.write().read()) {
                if (account != null) {
                    bqk.read.MediaBrowserCompat$CustomActionResultReceiver(client);
                } else {
                    client.read();
                }
            }
        } finally {
            // Sits in finally, so it runs whether the branch succeeds, is skipped or throws.
            client.MediaMetadataCompat();
        }
    }

    @Override
    public final void clearGoogleSignInState() {
        checkCallerIsGooglePlayServices();
        GoogleSignInManager instance = GoogleSignInManager.getInstance(this.context);
        instance.clear();
    }

    private final void checkCallerIsGooglePlayServices() {
        // Binder.getCallingUid() returns the UID of the process making the current IPC call, not
        // this app's UID.
        if (!bst.isGooglePlayServicesUid(this.context, Binder.getCallingUid())) {
            int callingUid = Binder.getCallingUid();
            // The capacity of 52 is only a starting size; a longer message still grows the
            // builder.
            StringBuilder sb = new StringBuilder(52);
            sb.append("Calling UID ");
            sb.append(callingUid);
            sb.append(" is not Google Play services.");
            throw new SecurityException(sb.toString());
        }
    }
}
