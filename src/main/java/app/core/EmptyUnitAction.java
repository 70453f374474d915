/*
 * Stateless singleton callback taking no arguments that returns the Unit value;
 * refreshAccessibility passes it as its third callback.
 */
package app.core;

final class EmptyUnitAction extends LambdaBase implements DefaultArgs {
    public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    EmptyUnitAction() {
        super(0);
    }
}
