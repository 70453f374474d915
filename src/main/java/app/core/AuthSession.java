/*
 * Keeps proxy credentials in a CredentialStore and builds a CcrTokenManager from them only when it
 * is first needed, caching it as the ControlStatusProvider. login, setTenant and setUrl store new
 * values and clear the cached provider when those values change, so the next controlStatus() call
 * rebuilds it under the instance lock. Status codes from the provider go out on statusSubject, and
 * login and tenant events go out on loginSubject. Both are BehaviorSubjects, so a late subscriber
 * first receives the latest value. The persistent flag decides whether urlFormat is used as a
 * complete URL or is formatted with the tenant.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;

import app.core.CredentialStore.CredentialKey;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public final class AuthSession implements SessionProvider {
    /**
     * Key passed to Cipher2.decrypt and mixed into each character in decode.
     */
    private static long decodeKey = -1999098343406896097L;
    /**
     * A null value means controlStatus() must build a new provider on its next call.
     */
    private ControlStatusProvider controlStatus;
    private final Context context;
    private final CredentialStore credentialStore;
    private final BehaviorSubject<AsyncResult<Boolean>> loginSubject;
    private final UserAgentBuilder userAgentBuilder;
    private final BehaviorSubject<AsyncResult<Integer>> statusSubject;
    private final MutableLiveData<Exception> transformations;
    private String urlFormat;
    /**
     * When true, urlFormat is used unchanged and setUrl may replace it. When false, urlFormat is
     * formatted with the tenant and setUrl does nothing.
     */
    private Boolean persistent;
    private String tenant;

    public AuthSession(Context context, String urlFormat, String tenant, MutableLiveData<Exception> transformations, UserAgentBuilder uaBuilder, Boolean persistent) {
        this.context = context;
        this.urlFormat = urlFormat;
        this.tenant = tenant;
        this.statusSubject = BehaviorSubject.create();
        this.loginSubject = BehaviorSubject.create();
        this.transformations = transformations;
        this.credentialStore = new CredentialStore(this.context);
        this.userAgentBuilder = uaBuilder;
        this.persistent = persistent;
    }

    @Override
    public final void login(String proxyUser, String proxyKey) {
        ControlStatusProvider current = this.controlStatus;
        // Drop the cached provider when the stored credentials differ from the new ones.
        if (current != null) {
            if (!this.credentialStore.getString(CredentialKey.CLIENT_UUID).equals(proxyUser)
                    || !this.credentialStore.getString(CredentialKey.CLIENT_PASSWORD).equals(proxyKey)) {
                this.controlStatus = null;
            }
        }
        // The credentials are written even when they are unchanged, and TRUE is then emitted to
        // login observers in every case.
        this.credentialStore.putString(CredentialKey.CLIENT_UUID, proxyUser);
        this.credentialStore.putString(CredentialKey.CLIENT_PASSWORD, proxyKey);
        BehaviorSubject<AsyncResult<Boolean>> subject = this.loginSubject;
        Boolean success = Boolean.TRUE;
        subject.onNext(new AsyncResult.SuccessResult<>(success));
    }

    @Override
    public final ControlStatusProvider controlStatus() {
        synchronized (this) {
            // Recreate the provider when none exists or the stored client UUID has changed.
            if (this.controlStatus == null || !this.controlStatus.getClientUuid().equals(this.credentialStore.getString(CredentialKey.CLIENT_UUID))) {
                String fmtResult;
                // In persistent mode the stored URL is used exactly as it is.
                if (this.persistent.booleanValue()) {
                    fmtResult = this.urlFormat;
                    decode(new char[]{}).intern();
                } else {
                    // For example, the format "%s.host" with tenant "acme" gives "acme.host". A
                    // null tenant is formatted as "null".
                    fmtResult = String.format(this.urlFormat, this.tenant);
                }
                Context destination = this.context;
                String tenantCheck = this.credentialStore.getString(CredentialKey.CLIENT_UUID);
                String key = this.credentialStore.getString(CredentialKey.CLIENT_PASSWORD);
                UserAgentBuilder uaBuilder = this.userAgentBuilder;
                MutableLiveData<Exception> ld = this.transformations;
                // Wraps each status int from the provider in a SuccessResult and emits it on
                // statusSubject.
                ControlStatusProvider.ControlStatusListener listener = new ControlStatusProvider.ControlStatusListener() {
                    @Override
                    public final void onStatusChanged(int status) {
                        BehaviorSubject<AsyncResult<Integer>> subject = statusSubject;
                        Integer statusObj = Integer.valueOf(status);
                        subject.onNext(new AsyncResult.SuccessResult<>(statusObj));
                    }
                };
                // The new provider uses the credentials stored at this moment, so its client UUID
                // matches the store until login or saveSettings changes it.
                this.controlStatus = new CcrTokenManager(destination, fmtResult, tenantCheck, key, HttpConnections.getInstance(), uaBuilder.build("", null), ld, listener);
                if (!this.persistent.booleanValue()) {
                    // In tenant mode the new provider starts paused when the tenant is null or
                    // empty, and starts unpaused otherwise.
                    int checkFlag = (this.tenant == null || this.tenant.isEmpty()) ? 1 : 0;
                    decode(new char[]{}).intern();
                    ControlStatusProvider svc = this.controlStatus;
                    if (svc != null) {
                        svc.setPaused(checkFlag != 0);
                    }
                }
            }
            ControlStatusProvider ctrl = this.controlStatus;
            return ctrl;
        }
    }

    @Override
    public final String getUsername() {
        return this.credentialStore.getString(CredentialKey.CLIENT_UUID);
    }

    @Override
    public final boolean hasCredentials() {
        // Returns true only when both the UUID and the password are non-empty. TextUtils.isEmpty
        // treats null as empty.
        if (!TextUtils.isEmpty(this.credentialStore.getString(CredentialKey.CLIENT_UUID))) {
            if (!TextUtils.isEmpty(this.credentialStore.getString(CredentialKey.CLIENT_PASSWORD))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void observeStatus(Observer<AsyncResult<Integer>> observer) {
        // The subject replays its most recent status to the new observer before sending later
        // ones.
        this.statusSubject.subscribe(observer);
    }

    @Override
    public final void observeLogin(Observer<AsyncResult<Boolean>> observer) {
        BehaviorSubject<AsyncResult<Boolean>> subject = this.loginSubject;
        subject.subscribe(observer);
    }

    @Override
    public final void setAutoSignIn(boolean auto) {
        decode(new char[]{}).intern();
        ControlStatusProvider ctrl = this.controlStatus;
        boolean ready = ctrl != null;
        if (ready) {
            // The flag is passed straight through as the paused state, and only to a provider that
            // already exists. A provider built later does not receive this value.
            ctrl.setPaused(auto);
        }
    }

    @Override
    public final void setTenant(String newTenant) {
        ControlStatusProvider ctrl = this.controlStatus;
        // The provider is cleared only when the tenant actually changes, and a null current tenant
        // counts as a change. TRUE is emitted on the login subject even when the tenant is the
        // same.
        if (ctrl != null && (this.tenant == null || !this.tenant.equals(newTenant))) {
            this.controlStatus = null;
        }
        this.tenant = newTenant;
        BehaviorSubject<AsyncResult<Boolean>> reLogin = this.loginSubject;
        Boolean flag = Boolean.TRUE;
        reLogin.onNext(new AsyncResult.SuccessResult<>(flag));
    }

    @Override
    public final void setUrl(String url) {
        // Outside persistent mode the URL comes from the format and the tenant, so a new URL is
        // ignored.
        if (!this.persistent.booleanValue()) {
            return;
        }
        if (this.controlStatus != null && (this.urlFormat == null || !this.urlFormat.equals(url))) {
            this.controlStatus = null;
        }
        this.urlFormat = url;
    }

    @Override
    public final void saveSettings(VpnStateListener listener) {
        decode(new char[]{}).intern();
        // Credentials are copied only when the listener is ready and has settings. Null fields are
        // skipped, which leaves any stored value in place, and nothing is written when both fields
        // are null.
        LegacySettingsData saved = listener.getSettings();
        if (listener.isReady() && saved != null) {
            AbstractMap<CredentialKey, Object> data = new HashMap<>();
            if (saved.ccrClientUuid != null) {
                data.put(CredentialKey.CLIENT_UUID, saved.ccrClientUuid);
            }
            if (saved.ccrClientPassword != null) {
                data.put(CredentialKey.CLIENT_PASSWORD, saved.ccrClientPassword);
            }
            if (!data.isEmpty()) {
                this.credentialStore.putAll(data);
            }
        }
    }

    // Decodes an encrypted string constant.
    private static String decode(char[] input) {
        int idx = 4;
        char[] arr = input;
        // After Cipher2.decrypt, the first four characters serve as a repeating pad for the rest.
        arr = Cipher2.decrypt(decodeKey, arr);
        while (idx < arr.length) {
            char base = arr[idx % 4];
            char c = arr[idx];
            // Each character from index 4 onward is XORed with pad character idx % 4 and with (idx
            // - 4) * decodeKey, and the result is cut down to a char.
            arr[idx] = (char)(c ^ base ^ (idx - 4) * decodeKey);
            idx = idx + 1;
        }
        // The four pad characters are dropped, so the result is four characters shorter than the
        // decrypted array.
        return new String(arr, 4, arr.length - 4);
    }
}
