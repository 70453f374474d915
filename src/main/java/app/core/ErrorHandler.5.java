package app.core;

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
