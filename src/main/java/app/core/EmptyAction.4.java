/*
 * Constant no-argument function whose shared instance returns UnitValue.INSTANCE and does nothing
 * else.
 */
package app.core;

final class EmptyAction extends BaseLambda implements NullaryFunction {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
