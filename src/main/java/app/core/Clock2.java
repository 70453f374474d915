/*
 * Single-method interface whose implementations supply a long reading from now().
 */
package app.core;

public interface Clock2 {
    long now();
}
