/*
 * Shared stateless zero-argument callback that only returns Unit; onNext passes it as the third
 * callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class UnitSupplier extends LambdaBase implements Function0 {
    
    public static final UnitSupplier INSTANCE;
    
    @Override
    public final Object invoke() { 
        return Unit.INSTANCE;
    }
    
    UnitSupplier() { 
        super(0);
    }
    
    static {
        INSTANCE = new UnitSupplier();
    }
}
