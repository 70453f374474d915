/*
 * Single-method hook with no arguments or result, run through execute.
 */
package app.core;

public interface Callback {
    void execute();
}
