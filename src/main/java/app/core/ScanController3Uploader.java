package app.core;

/**
 * Moved out of ScanController3 unchanged: a copy of datatransport's uploader internals (loading the
 * stored events of one transport context), which does not compile against the real library. Not
 * built (left-out.txt).
 */
final class ScanController3Uploader {
    public static final class TaskFactory implements UseCases.Task {
        private ProtectionModule.ProtectionStateManager manager;
        private ContextId id;

        private TaskFactory() {}

        TaskFactory(ProtectionModule.ProtectionStateManager manager, ContextId id) {
            this.manager = manager;
            this.id = id;
        }

        @Override
        public final Object getUseCase() {
            return manager.factory.create(id);
        }
    }
}
