/*
 * Wraps a callable or runnable as a future that carries a priority flag and a submission index, so
 * tasks can be ordered by priority and then by arrival. Each construction takes one index from the
 * shared counter TaskScheduler.nextTaskIndex. Failures are logged through the scheduler before the
 * future records them.
 */
package app.core;

import androidx.appcompat.R;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

final class PrioritizedTask<V> extends FutureTask<V> implements Comparable
{
    private final long index;
    private final String name;
    private final TaskScheduler scheduler;
    final boolean highPriority;
    
    PrioritizedTask(final TaskScheduler scheduler, final Callable<V> callable, final boolean highPriority, final String name) {
        // The callable passes through TaskDecorator's wrap before the future stores it, so run
        // executes the wrapped version.
        super(TaskDecorator.getInstance().wrap(callable));
        this.scheduler = scheduler;
        R.e.IconCompatParcelizer(name);
        this.index = TaskScheduler.nextTaskIndex.getAndIncrement();
        this.name = name;
        this.highPriority = highPriority;
        // Reaching Long.MAX_VALUE is only logged; construction continues with that index.
        if (this.index == Long.MAX_VALUE) {
            scheduler.getLog().error().log("Tasks index overflow");
        }
    }
    
    PrioritizedTask(final TaskScheduler scheduler, final Runnable runnable, final boolean highPriority, final String name) {
        super(TaskDecorator.getInstance().wrap(runnable), null);
        this.scheduler = scheduler;
        R.e.IconCompatParcelizer(name);
        this.index = TaskScheduler.nextTaskIndex.getAndIncrement();
        this.name = name;
        this.highPriority = highPriority;
        if (this.index == Long.MAX_VALUE) {
            scheduler.getLog().error().log("Tasks index overflow");
        }
    }
    
    @Override
    protected final void setException(final Throwable t) {
        this.scheduler.getLog().error().log(this.name, t);
        if (t instanceof UncaughtTaskError) {
            // An UncaughtTaskError is also handed to the default uncaught-exception handler on the
            // running thread, and is then still stored as the future's failure.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
        super.setException(t);
    }
    
    // High-priority tasks first, then in submission order.
    @Override
    public final int compareTo(final Object o) {
        final PrioritizedTask prioritizedTask = (PrioritizedTask)o;
        final boolean highPriority = this.highPriority;
        if (highPriority != prioritizedTask.highPriority) {
            if (highPriority) {
                return -1;
            }
            return 1;
        }
        else {
            // Example: two low-priority tasks with indexes 5 and 9 compare as -1, so the one with
            // index 5 sorts first.
            final long index = this.index;
            final long index2 = prioritizedTask.index;
            if (index < index2) {
                return -1;
            }
            if (index > index2) {
                return 1;
            }
            // The counter gives each construction its own index, so a tie is logged as an internal
            // error before 0 is returned.
            this.scheduler.getLog().internalError().log("Two tasks share the same index. index", this.index);
            return 0;
        }
    }
}
