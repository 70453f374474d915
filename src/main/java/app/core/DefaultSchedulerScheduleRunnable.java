package app.core;

public final class DefaultSchedulerScheduleRunnable implements Runnable {
    private ExecutorTransportFactory.ExecutingTransport transport;
    private ContextId contextId;
    private Completer completer;
    private EventData eventData;

    private DefaultSchedulerScheduleRunnable() {
    }

    DefaultSchedulerScheduleRunnable(ExecutorTransportFactory.ExecutingTransport transport, ContextId contextId, Completer completer, EventData eventData) {
        this.transport = transport;
        this.contextId = contextId;
        this.completer = completer;
        this.eventData = eventData;
    }

    @Override
    public final void run() {
        ExecutorTransportFactory.ExecutingTransport executingTransport = this.transport;
        ContextId contextId = this.contextId;
        Completer completer = this.completer;
        EventData eventData = this.eventData;

        try {
            EventBackend transportBackend = executingTransport.settings.getBackend(contextId.getBackendName());
            if (transportBackend == null) {
                String message = String.format("Transport backend '%s' is not registered", contextId.getBackendName());
                ExecutorTransportFactory.ExecutingTransport.logger.warning(message);
                completer.complete(new IllegalArgumentException(message));
                return;
            }

            EventData transportEventData = transportBackend.decorate(eventData);
            executingTransport.scheduler.runGuarded(new ScanStateRequest.StateTask(executingTransport, contextId, transportEventData));
            completer.complete(null);
        } catch (Exception e) {
            ExecutorTransportFactory.ExecutingTransport.logger.warning("Error scheduling event " + e.getMessage());
            completer.complete(e);
        }
    }
}
