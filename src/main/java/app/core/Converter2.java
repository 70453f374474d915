/*
 * Generic one-way conversion from a value of type T to one of type U.
 */
package app.core;

public interface Converter2<T, U> {
    U convert(T t);
}
