/*
 * Shared singleton one-argument callback: it casts its argument to Exception, passes it with an
 * empty message to Intrinsics.IconCompatParcelizer, and returns Unit.
 */
package app.core;

import kotlin.Unit;

final class ErrorHandler extends LambdaBase implements OneArgFunction {
    
    public static final ErrorHandler INSTANCE;
    
    @Override
    public final Object invoke(final Object o) { 
        final Exception param = (Exception) o;
        Intrinsics.IconCompatParcelizer((Object) param, "");
        return Unit.INSTANCE;
    }
    
    static {
        INSTANCE = new ErrorHandler();
    }
    
    ErrorHandler() { 
        super(1);
    }
}
