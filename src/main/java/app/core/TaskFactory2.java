/*
 * Builds a new Task2 for a given Request.
 */
package app.core;

public interface TaskFactory2<T> {
    Task2<T> create(Request request);
}
