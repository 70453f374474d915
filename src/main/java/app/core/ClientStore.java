/*
 * Wraps a BasePreferences store keyed by ClientKey so that each client key's stored string can be
 * read through a single getter.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ClientStore extends BasePreferences<ClientStore.ClientKey> {

    public ClientStore(final @NonNull Context context) {
        super(context, "e526d1c6-20be-483b-9862-11c6dc09f4bd");
    }

    /** The stored string of the key (null when unset). */
    public String get(ClientKey key) {
        return getStringValue(key);
    }

    public enum ClientKey implements Key {
        CLIENT_UUID,
        CLIENT_PASSWORD,
        CLIENT_REGION;

        @Override
        public int getId() {
            // Ids are enum ordinals, so reordering or inserting constants changes which stored
            // entry each key reads.
            return ordinal();
        }
    }
}
