package app.core;

/**
 * The use case that deletes infected files: executed with the files, its result receives the
 * delete operation's progress.
 */
public abstract class RemoveInfectedFilesUseCase<P, R> extends ObservableTask<P, R> {
}
