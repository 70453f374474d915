/*
 * A preferences store with one key, NETWORK_TO_USE, whose value() is 0. It calls the base
 * constructor without a defaults map.
 */
package app.core;

import android.content.Context;

public final class NetworkStore extends BasePreferences<NetworkStore.NetworkMode> {

    public enum NetworkMode implements Key {
        NETWORK_TO_USE;

        private final int value;

        NetworkMode() {
            value = 0;
        }

        @Override
        public final int value() {
            return 0;
        }
    }

    public NetworkStore(Context context) {
        super(context, "");
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
