/*
 * One-argument callback that unboxes its argument to a boolean and sets it, wrapped in a
 * SuccessResult, on its observer's manager's live data.
 */
package app.core;

import kotlin.Unit;

final class SuccessHandler extends LambdaBase implements OneArgFunction {
    
    private PurchaseResultObserver observer;
    
    @Override
    public final Object invoke(final Object o) { 
        final PurchaseManager2 order = this.observer.manager;
        // This is an unboxing cast, so a null argument throws NullPointerException.
        final boolean booleanValue = (boolean)o;
        PurchaseManager2.getLiveData(order).setValue(new AsyncResult.SuccessResult<>(booleanValue));
        return Unit.INSTANCE;
    }
    
    SuccessHandler(final PurchaseResultObserver observer) { 
        super(1);
        this.observer = observer;
    }
}
