package app.core;

import app.core.ebh;
import kotlin.Unit;

/**
 * Moved out of ScanToggleUseCase unchanged: a copy of datatransport's event store clean-up task, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class ScanToggleUseCaseCleanup {
    public static final class ToggleResultProvider
    implements Scheduler.Supplier {
        private EntryStore store;

        private ToggleResultProvider() {
            this.store = null;
        }

        ToggleResultProvider(EntryStore store) {
            this.store = store;
        }

        @Override
        public final Object get() {
            return this.store.getEntries();
        }
    }
}
