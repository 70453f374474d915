/*
 * Contract for objects with one sync call that takes and returns nothing.
 */
package app.core;

public interface Syncable {
    void sync();
}
