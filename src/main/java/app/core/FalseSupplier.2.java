/*
 * Shared zero-argument function whose invoke returns the boxed Boolean.FALSE constant.
 */
package app.core;

final class FalseSupplier extends LambdaBase implements NullaryFunction {

    public final static FalseSupplier INSTANCE = new FalseSupplier();

    FalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
