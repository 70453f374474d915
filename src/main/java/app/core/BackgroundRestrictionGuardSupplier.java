package app.core;

import android.app.PendingIntent;
import app.core.bpo;
import app.core.bpx;
import app.core.ebh;

/**
 * Moved out of BackgroundRestrictionGuard unchanged: a copy of datatransport's event store database supplier, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class BackgroundRestrictionGuardSupplier {
    public static final class WritableDatabaseSupplier implements bpo.cOn {
        private bpx databaseLocation;

        private WritableDatabaseSupplier() {}

        public WritableDatabaseSupplier(bpx databaseLocation) {
            this.databaseLocation = databaseLocation;
        }

        @Override public final Object read() {
            return this.databaseLocation.getWritableDatabase();
        }
    }
}
