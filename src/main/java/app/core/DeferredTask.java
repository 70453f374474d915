package app.core;

public final class DeferredTask implements Runnable {
    private PackState packState;

    private PlayCoreComponent component;

    private DeferredTask() {}

    public DeferredTask(PlayCoreComponent component, PackState packState) {
        this.component = component;
        this.packState = packState;
    }

    @Override
    public final void run() {
        component.process(packState);
    }
}
