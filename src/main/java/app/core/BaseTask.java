/*
 * Abstract task with a single argument-free run method for subclasses to implement.
 */
package app.core;

public abstract class BaseTask {
    public abstract void run();
}
