/*
 * A contract of four boolean getters, each answered by the implementing class.
 */
package app.core;

public interface BooleanFlags {

    boolean isFirst();

    boolean isSecond();

    boolean isThird();

    boolean isFourth();
}
