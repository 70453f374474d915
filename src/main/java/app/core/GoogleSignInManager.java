/*
 * Keeps one process-wide cache of the saved default Google account and its sign-in options, loaded
 * from Storage when the instance is first built. getInstance passes the application context, so
 * the singleton never keeps a shorter-lived context alive. save and clear write to Storage first
 * and then update the cached fields, both under the instance lock, so readers that take the same
 * lock see cache and storage change together.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;

public final class GoogleSignInManager {
    /**
     * Created lazily and guarded by the class monitor.
     */
    private static GoogleSignInManager instance;
    private Storage storage;
    private GoogleSignInAccount account;
    private GoogleSignInOptions options;

    private GoogleSignInManager(Context context) {
        this.storage = Storage.getInstance(context);
        this.account = this.storage.getSavedDefaultGoogleSignInAccount();
        this.options = this.storage.getSavedDefaultGoogleSignInOptions();
    }

    public static GoogleSignInManager getInstance(Context context) {
        synchronized (GoogleSignInManager.class) {
            // The nested lock on the same class monitor is reentrant, so taking it twice cannot
            // deadlock.
            return getInstanceLocked(context.getApplicationContext());
        }
    }

    private static GoogleSignInManager getInstanceLocked(Context context) {
        synchronized (GoogleSignInManager.class) {
            if (instance == null) {
                instance = new GoogleSignInManager(context);
            }
            return instance;
        }
    }

    public final void clear() {
        synchronized (this) {
            this.storage.clear();
            this.account = null;
            this.options = null;
        }
    }

    public final void save(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        synchronized (this) {
            this.storage.saveDefaultGoogleSignInAccount(googleSignInAccount, googleSignInOptions);
            this.account = googleSignInAccount;
            this.options = googleSignInOptions;
        }
    }
}
