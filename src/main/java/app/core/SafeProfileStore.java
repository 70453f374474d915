/*
 * Settings store keyed only by ProfileKey.SAFE_PROFILE_NAME, whose code is its ordinal. The
 * constructor checks the context for null before passing it to the superclass.
 */
package app.core;

import android.content.Context;

public final class SafeProfileStore extends SettingsStore2<SafeProfileStore.ProfileKey> {

    public enum ProfileKey implements CodeProvider {
        SAFE_PROFILE_NAME;

        @Override
        public final int getCode() {
            return ordinal();
        }
    }

    public SafeProfileStore(Context context) {
        super(checkContext(context), "");
    }

    private static Context checkContext(Context context) {
        NullCheck.checkNotNull(context, "context");
        return context;
    }
}
