package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * The VPN client profile: the client's private key and certificate (a PKCS#12 file in the app's
 * files, written when the profile is provisioned), the account name and the app version.
 */
public final class ProfileSettings {
    private static final String PROFILE_FILE = "vpn-profile.p12";
    private static final String KEY_USERNAME = "VpnUsername";
    private static final String KEY_ENDPOINT = "VpnUsernameEndpoint";

    private final Context context;
    private PrivateKey privateKey;
    private X509Certificate certificate;
    private long loadedModified = -1L;

    ProfileSettings(Context context) {
        this.context = context;
    }

    private synchronized void load() {
        File file = new File(context.getFilesDir(), PROFILE_FILE);
        long modified = file.exists() ? file.lastModified() : 0L;
        if (modified == loadedModified) {
            return;
        }
        loadedModified = modified;
        privateKey = null;
        certificate = null;
        if (modified == 0L) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, new char[0]);
            Enumeration<String> aliases = store.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (store.isKeyEntry(alias)) {
                    privateKey = (PrivateKey) store.getKey(alias, new char[0]);
                    Certificate cert = store.getCertificate(alias);
                    if (cert instanceof X509Certificate) {
                        certificate = (X509Certificate) cert;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            Logger3.warn("ProfileSettings", "cannot read the profile", e);
        }
    }

    /** The client's private key, null before a profile is provisioned. */
    public PrivateKey getServerHost() {
        load();
        return privateKey;
    }

    /** The client's certificate, null before a profile is provisioned. */
    public X509Certificate getServerPort() {
        load();
        return certificate;
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getUsername() {
        return VpnContext.getPrefs().getString(KEY_USERNAME, "");
    }

    /** Keeps the account name and the endpoint it was registered at. */
    public void send(String username, String endpoint, String secret) {
        VpnContext.getEditor().putString(KEY_USERNAME, username).putString(KEY_ENDPOINT, endpoint).apply();
    }

    /** Told when the credentials of the profile were fetched, or fetching failed. */
    public interface ManagementListener {
        void onSuccess(boolean opened);

        void onError(boolean initial, String reason);
    }

    /** Told when the client certificate changed. */
    public interface CertListener {
        void onCertChanged(boolean force);
    }
}
