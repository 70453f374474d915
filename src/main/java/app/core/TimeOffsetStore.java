/*
 * Preference store with one key, holding a system-to-real time offset, under a fixed store name.
 * It adds no accessors beyond those of BasePreferences.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

public final class TimeOffsetStore extends BasePreferences<TimeOffsetStore.TimeOffsetKey> {

    public TimeOffsetStore(final @NonNull Context context) {
        super(context, "fcd02a82-32c3-4680-9c22-691e769dc299");
    }

    public enum TimeOffsetKey implements PreferenceKey {
        CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME;

        @Override
        public int getId() {
            return ordinal();
        }
    }
}
