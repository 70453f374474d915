/*
 * Single shared one-argument function that casts its argument to Boolean and returns its boolean
 * value.
 */
package app.core;

final class BooleanUnboxer extends LambdaBase implements UnaryFunction {

    public final static BooleanUnboxer INSTANCE = new BooleanUnboxer();

    BooleanUnboxer() {
        super(1);
    }

    @Override
    public final Object invoke(Object result) {
        return (Object) ((Boolean) result).booleanValue();
    }
}
