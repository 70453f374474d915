/*
 * Executor-side step for CancelListener: it rechecks the mutable listener field under the shared
 * lock before calling onCancel, because the field could change after posting.
 */
package app.core;

final class CancelRunnable implements Runnable {
    private final CancelListener cancelListener;

    CancelRunnable(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public final void run() {
        synchronized (cancelListener.lock) {
            if (cancelListener.listener != null) {
                cancelListener.listener.onCancel();
            }
        }
    }
}
