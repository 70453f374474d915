/*
 * Bundles connection settings for a client: account, scopes, per-API options, package names and
 * client options, assembled by the nested Builder or the full constructor. The constructor turns a
 * null scope set or options map into an empty one. It also precomputes the union of the required
 * scopes with every API option's scopes, so getAllRequiredScopes does no work per call. Of the
 * fields, only sessionId can be reassigned after construction.
 */
package app.core;
import com.google.android.gms.common.api.Api;
import org.koin.dsl.ScopeSet;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    private final Set<Scope> allRequiredScopes;
    public final Map<Api<?>, ApiOptions> apiOptions;
    public Integer sessionId;
    private final int flags = 0;

    private final View view;
    private final String clientPackageName;
    public final String realClientPackageName;
    private final Set<Scope> requiredScopes;
    private final boolean skipPermissionCheck;
    public final ClientOptions clientOptions;

    public ClientSettings(Account account, Set<Scope> set, Map<Api<?>, ApiOptions> map, int flagValue, View view, String realClientPackageName, String clientPackageName, ClientOptions clientOptions, boolean skipCheck) {
        this.account = account;
        // The caller's set is wrapped, not copied, so later changes to it show through this
        // read-only view. A null set becomes the empty set.
        this.requiredScopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        // The map is kept as given, so callers sharing it can still change it. A null map becomes
        // the empty map.
        this.apiOptions = map == null ? Collections.emptyMap() : map;
        this.view = view;
        this.realClientPackageName = realClientPackageName;
        this.clientPackageName = clientPackageName;
        this.clientOptions = clientOptions;
        this.skipPermissionCheck = skipCheck;
        // All scopes: the required ones plus those of every API's options
        HashSet hashSet = new HashSet(this.requiredScopes);
        // Duplicates collapse in the set: required {A} with options {A, B} and {C} gives {A, B,
        // C}. An ApiOptions whose requiredScopes is null makes addAll throw NullPointerException.
        for (ApiOptions options : this.apiOptions.values()) {
            hashSet.addAll(options.requiredScopes);
        }
        // Unlike requiredScopes, this set is a fresh copy, so later changes to the caller's set do
        // not reach it.
        this.allRequiredScopes = Collections.unmodifiableSet(hashSet);
    }

    public final Account getAccount() {
        return this.account;
    }

    public final Set<Scope> getRequiredScopes() {
        return this.requiredScopes;
    }

    public final Set<Scope> getAllRequiredScopes() {
        return this.allRequiredScopes;
    }

    public final Map<Api<?>, ApiOptions> getApiOptions() {
        return this.apiOptions;
    }

    public final String getClientPackageName() {
        return this.clientPackageName;
    }

    public final ClientOptions getClientOptions() {
        return this.clientOptions;
    }

    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean shouldSkipPermissionCheck() {
        return this.skipPermissionCheck;
    }

    /**
     * The builder has no setter for apiOptions, view or clientOptions. build therefore passes null
     * for the first two and ClientOptions.DEFAULT for the third.
     */
    public static final class Builder {
        private Account account;
        private Map<Api<?>, ApiOptions> apiOptions;
        private String clientPackageName;
        private ClientOptions clientOptions = ClientOptions.DEFAULT;
        private View view;
        private String realClientPackageName;
        private ScopeSet<Scope> requiredScopes;

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        /**
         * The set is created on first use, so repeated calls accumulate. If this is never called,
         * build passes null and the settings get no required scopes.
         */
        public final Builder addScopes(Collection<Scope> collection) {
            if (this.requiredScopes == null) {
                this.requiredScopes = new ScopeSet<>();
            }
            this.requiredScopes.addAll(collection);
            return this;
        }

        public final Builder setRealClientPackageName(String packageName) {
            this.realClientPackageName = packageName;
            return this;
        }

        public final Builder setClientPackageName(String packageName) {
            this.clientPackageName = packageName;
            return this;
        }

        /**
         * Built settings always get flag value 0 and skipPermissionCheck false.
         */
        public final ClientSettings build() {
            return new ClientSettings(this.account, this.requiredScopes, this.apiOptions, 0, this.view, this.realClientPackageName, this.clientPackageName, this.clientOptions, false);
        }
    }

    /**
     * Of these per-API options, only requiredScopes takes part in the constructor's scope union.
     */
    public static final class ApiOptions {
        public Set<Scope> requiredScopes;
    }
}
