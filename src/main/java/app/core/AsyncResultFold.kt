package app.core

/**
 * Hands the result to the handler for its state: the success data, the error's exception, or
 * the loading state.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> AsyncResult<T>.fold(onSuccess: (T) -> R, onError: (Exception) -> R, onLoading: () -> R): R =
    androidx.appcompat.R.if_.IconCompatParcelizer(this, onSuccess, onError, onLoading) as R

/** The same as [fold], under the name the app monitor's site subscriber uses. */
fun <T, R> AsyncResult<T>.handle(onSuccess: (T) -> R, onError: (Exception) -> R, onLoading: () -> R): R =
    fold(onSuccess, onError, onLoading)

/**
 * The same as [fold], under the names the view models use: [success] for the data, [failure] for the
 * error's exception and [default] for the loading state.
 */
fun <T, R> AsyncResult<T>.map(success: (T) -> R, failure: (Exception) -> R, default: () -> R): R =
    fold(success, failure, default)

/**
 * The same as [fold] for handlers that keep the data's type, under the name the sites screen
 * uses: the success data mapped, or a stand-in of that type for an error or the loading state.
 */
@Suppress("UNCHECKED_CAST")
fun <T> AsyncResult<T>.mapState(success: (T) -> Any?, failure: (Exception) -> Any?, default: () -> Any?): T =
    fold(success, failure, default) as T

/** The same as [fold], under the name the app monitor's observers use. */
fun <T, R> AsyncResult<T>.result(onSuccess: (T) -> R, onError: (Exception) -> R, onLoading: () -> R): R =
    fold(onSuccess, onError, onLoading)
