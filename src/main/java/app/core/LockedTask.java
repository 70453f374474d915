/*
 * Runs a subclass's execute step while holding the client lock. It skips the step if the thread
 * was interrupted and hands any RuntimeException to the state holder.
 */
package app.core;

abstract class LockedTask implements Runnable {
    private final ClientImpl client;

    LockedTask(ClientImpl client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.lock.lock();
        try {
            if (Thread.interrupted())
                return;
            execute();
        } catch (RuntimeException e) {
            ClientImpl.getStateHolder(client).handleRuntimeException(e);
        } finally {
            client.lock.unlock();
        }
    }

    protected abstract void execute();
}
