/*
 * Base for components built from a TaskContext: the context's host goes to AbstractComponent, and
 * the scheduler, network client, storage, event logger and config getters each delegate to that
 * same context on every call.
 */
package app.core;

import androidx.appcompat.R;

class ComponentBase extends AbstractComponent {

    protected final TaskContext taskContext;

    ComponentBase(TaskContext taskContext) {
        super(taskContext.getHost());
        R.e.IconCompatParcelizer(taskContext);
        this.taskContext = taskContext;
    }

    public Scheduler getScheduler() {
        return taskContext.getScheduler();
    }

    public NetworkClient getNetworkClient() {
        return taskContext.getNetworkClient();
    }

    public Storage getStorage() {
        return taskContext.getStorage();
    }

    public EventLogger getTaskEventLogger() {
        return taskContext.getEventLogger();
    }

    public Config getTaskConfig() {
        return taskContext.getConfig();
    }
}
