/*
 * Abstract carrier of a value together with its Priority and an Integer order.
 */
package app.core;

public abstract class ValueHolder<T> {
    public abstract Priority getPriority();

    public abstract T getValue();

    public abstract Integer getOrder();
}
