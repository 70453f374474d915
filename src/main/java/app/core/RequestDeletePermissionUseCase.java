package app.core;

/**
 * The use case that tells when deleting files first needs the user's storage permission.
 */
public abstract class RequestDeletePermissionUseCase<P, R> extends ObservableTask<P, R> {
}
