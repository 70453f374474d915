/*
 * Wraps an Api as a key whose equality is instance identity. The only constructor marks every key
 * as placeholder, so equals treats any two distinct keys as unequal. hashCode returns the identity
 * hash captured at construction, so the two methods stay consistent.
 */
package app.core;

import com.google.android.gms.common.api.Api;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;
    private final O options;
    private final boolean placeholder;
    private final int identityHash;

    private ApiKey(Api<O> api) {
        // Set true for every key built here, so equals never reaches the api and options
        // comparison for these keys.
        this.placeholder = true;
        this.api = api;
        this.options = null;
        // Captured once so the hash stays stable and agrees with the identity-based equality.
        this.identityHash = System.identityHashCode(this);
    }

    public static <O extends Api.ApiOptions> ApiKey<O> forApi(Api<O> api) {
        return new ApiKey<>(api);
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> that = (ApiKey) obj;
        // Any placeholder side ends the check, so two keys from forApi never match, even when they
        // wrap the same Api.
        if (this.placeholder || that.placeholder) {
            return false;
        }
        Api<O> thisApi = this.api;
        Api<?> thatApi = that.api;
        boolean apiEqual = (thisApi == thatApi) || (thisApi != null && thisApi.equals(thatApi));
        O thisOptions = this.options;
        Api.ApiOptions thatOptions = that.options;
        boolean optionsEqual = (thisOptions == thatOptions) || (thisOptions != null && thisOptions.equals(thatOptions));
        return apiEqual && optionsEqual;
    }
}
