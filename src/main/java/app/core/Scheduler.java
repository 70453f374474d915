package app.core;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * datatransport's work scheduler and synchronization guard under the one name the event code
 * uses: schedule is WorkScheduler's, runGuarded hands a Supplier to runCriticalSection.
 */
public interface Scheduler extends SynchronizationGuard, WorkScheduler {

    /**
     * A critical section that supplies its result through get.
     */
    interface Supplier<T> extends SynchronizationGuard.CriticalSection<T> {
        T get();

        @Override
        default T execute() {
            return get();
        }
    }

    default <T> T runGuarded(Supplier<T> section) {
        return runCriticalSection(section);
    }
}
