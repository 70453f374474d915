package app.core;

import app.core.ProtectionStateController.ProtectionDependencies;

/**
 * Moved out of ScanViewModel2 unchanged: a copy of datatransport's uploader internals (handling the
 * backend's answer for a batch of stored events), which does not compile against the real library.
 * Not built (left-out.txt).
 */
final class ScanViewModel2Uploader {
    public static final class ScanRunnable implements Scheduler.Supplier {
        private ProtectionDependencies dependencies;
        private ScanAttempt attempt;
        private Iterable items;
        private ContextId contextId;
        private int retries;

        private ScanRunnable() {
        }

        ScanRunnable(ProtectionDependencies dependencies, ScanAttempt attempt, Iterable items, ContextId contextId, int retries) {
            this.dependencies = dependencies;
            this.attempt = attempt;
            this.items = items;
            this.contextId = contextId;
            this.retries = retries;
        }

        @Override
        public final Object get() {
            ProtectionDependencies protectionDependencies = this.dependencies;
            ScanAttempt scanAttempt = this.attempt;
            Iterable iterable = this.items;
            ContextId contextId = this.contextId;
            int retries = this.retries;
            if (scanAttempt.outcome == ScanAttempt.Outcome.TRANSIENT_ERROR) {
                protectionDependencies.entryStore.removeEntries(iterable);
                protectionDependencies.scheduler.schedule(contextId, retries + 1);
            } else {
                protectionDependencies.entryStore.addEntries(iterable);
                if (scanAttempt.outcome == ScanAttempt.Outcome.OK) {
                    protectionDependencies.entryStore.put(contextId, protectionDependencies.clock.get() + scanAttempt.increment);
                }
                if (protectionDependencies.entryStore.contains(contextId)) {
                    protectionDependencies.scheduler.schedule(contextId, 1);
                }
            }
            return null;
        }
    }
}
