package app.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;
import kotlin.Unit;

/**
 * Moved out of ExecutorTransportFactory unchanged: a copy of datatransport's default event scheduler, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class ExecutorTransportFactoryScheduler {
    public static final class ExecutingTransport implements Dispatcher {
        static final Logger logger = Logger.getLogger(TransportCore.class.getName());

        private Executor executor;

        Settings3 settings;

        ViewBinder viewBinder;

        EntryStore entryStore;

        Scheduler scheduler;

        private ExecutingTransport() {
        }

        @Injectable
        public ExecutingTransport(Executor executor, Settings3 settings, ViewBinder viewBinder, EntryStore entryStore, Scheduler scheduler) {
            this.executor = executor;
            this.settings = settings;
            this.viewBinder = viewBinder;
            this.entryStore = entryStore;
            this.scheduler = scheduler;
        }

        @Override
        public final void schedule(ContextId contextId, EventData event, Completer completer) {
            this.executor.execute(new DefaultSchedulerScheduleRunnable(this, contextId, completer, event));
        }
    }
}
