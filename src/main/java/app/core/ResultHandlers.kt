package app.core

/**
 * Hands a use case's result to the handlers: a successful AsyncResult's data to onSuccess, a
 * failed one's exception to onError, any other AsyncResult to onEmpty; a value that is no
 * AsyncResult is the success value itself.
 */
fun Any?.subscribeWithHandlers(onSuccess: (Any?) -> Any?, onError: (Exception) -> Any?, onEmpty: () -> Any?): Any? =
    when (this) {
        is AsyncResult.SuccessResult<*> -> onSuccess(this.data)
        is AsyncResult.ErrorResult -> onError(this.exception)
        is AsyncResult<*> -> onEmpty()
        else -> onSuccess(this)
    }
