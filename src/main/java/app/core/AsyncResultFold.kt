package app.core

/**
 * Hands the result to the handler for its state: the success data, the error's exception, or
 * the loading state.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> AsyncResult<T>.fold(onSuccess: (T) -> R, onError: (Exception) -> R, onLoading: () -> R): R =
    androidx.appcompat.R.if_.IconCompatParcelizer(this, onSuccess, onError, onLoading) as R
