package app.core;

public final class AcknowledgeInterceptor implements TaskFactory2 {
    private SessionStateUpdateListener listener;
    
    private AcknowledgeInterceptor() { 
        super();
    }
    
    public AcknowledgeInterceptor(final SessionStateUpdateListener listener) { 
        super();
        this.listener = listener;
    }
    
    @Override
    public final Task2 create(final Request request) { 
        request.registerListener(this.listener);
        return TaskImpl.completed((Void) null);
    }
}
