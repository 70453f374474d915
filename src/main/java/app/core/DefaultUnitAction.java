/*
 * Stateless singleton callback taking no arguments that only returns the Unit value;
 * AccessibilityResultHandler passes it as its third callback.
 */
package app.core;

final class DefaultUnitAction extends LambdaBase implements DefaultArgs {
    public static final DefaultUnitAction INSTANCE = new DefaultUnitAction();

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    DefaultUnitAction() {
        super(0);
    }
}
