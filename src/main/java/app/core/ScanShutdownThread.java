/*
 * Calls awaitTermination on each pooled worker in array order, then on the main worker and last on
 * the scheduler, reading the scanner's package-private fields directly, so the thread's run ends
 * only once every one of those calls has returned.
 */
package app.core;

public final class ScanShutdownThread extends Thread {
    private UltraLightScanner scanner;

    public ScanShutdownThread(UltraLightScanner scanner) {
        super();
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        ScanWorker[] workers = this.scanner.workers;
        for(ScanWorker worker : workers) {
            worker.awaitTermination();
        }

        this.scanner.mainWorker.awaitTermination();
        this.scanner.scheduler.awaitTermination();
    }
}
