/*
 * Single-method callback taking a ContextId and an integer.
 */
package app.core;

public interface ViewBinder {
    void bind(ContextId contextId, int i);
}
