/*
 * Declares a pair of same-typed operations, encode and decode, over T.
 */
package app.core;

public interface Transformer<T> {

    T encode(T input);

    T decode(T input);
}
