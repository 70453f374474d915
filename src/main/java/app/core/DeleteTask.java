/*
 * Holds one removal request, a path or package name with a recursive flag, as a background task
 * typed 443311 for the worker's store-cleanup branch.
 */
package app.core;

public final class DeleteTask extends BackgroundTask {
    final String path;

    final boolean recursive;
    final boolean isPackage;

    public DeleteTask(long id, String path, boolean isPackage, boolean recursive) {
        super(id);
        this.path = path;
        this.recursive = recursive;
        this.isPackage = isPackage;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final int getType() {
        return 443311;
    }
}
