/*
 * Stores the two proxy credentials through SettingsStore2, with one entry for each CredentialKey.
 */
package app.core;

import android.content.Context;

public final class CredentialStore extends SettingsStore2<CredentialStore.CredentialKey> {

    public enum CredentialKey implements CodeProvider {
        CLIENT_UUID(0),
        CLIENT_PASSWORD(1);

        private final int value;

        CredentialKey(int val) {
            this.value = val;
        }

        @Override
        public final int getCode() {
            return this.value;
        }
    }

    public CredentialStore(Context ctx) {
        super(ctx, "");
    }
}
