package app.core;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsObserver extends ContentObserver {
        /**
         * Creates a content observer; the handler argument is ignored.
         */
        SettingsObserver(Handler handler) {
            super(null);
        }
        @Override
        public final void onChange(boolean selfChange) {
            Gservices.changed.set(true);
        }
    }
