/*
 * Adds one-time initialization to ComponentBase: subclasses supply onInitialize, and
 * requireInitialized guards code that needs it done.
 */
package app.core;

abstract class InitializableComponent extends ComponentBase {
    private boolean initialized;

    InitializableComponent(TaskContext taskContext) {
        super(taskContext);
        taskContext.register(this);
    }

    final boolean isInitialized() {
        if (!initialized) {
            return false;
        }
        return true;
    }

    protected final void requireInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * The flag is set only after onInitialize and the context callback return, so if either throws
     * the component stays uninitialized and can be initialized again.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        taskContext.onComponentInitialized();
        initialized = true;
    }

    protected abstract boolean onInitialize();
}
