/*
 * Holds no members; the private constructor stops code outside the class from creating instances.
 */
package app.core;

public final class Constants2 {
    private Constants2() {
    }
}
