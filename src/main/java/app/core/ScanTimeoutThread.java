/*
 * Gives one timeout in milliseconds to shutdown on each pooled worker in array order and then on
 * the main worker; unlike the shutdown thread it never touches the scheduler, which keeps running.
 */
package app.core;

public final class ScanTimeoutThread extends Thread {
    private UltraLightScanner scanner;
    private long timeoutMillis;

    public ScanTimeoutThread(UltraLightScanner scanner, long timeoutMillis) {
        super();
        this.scanner = scanner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        ScanWorker[] workers = this.scanner.workers;
        for(ScanWorker worker : workers) {
            worker.shutdown(this.timeoutMillis);
        }

        this.scanner.mainWorker.shutdown(this.timeoutMillis);
    }
}
