package app.core

import app.core.AsyncResult.ErrorResult

import kotlin.jvm.internal.Ref

/**
 * Reports an error: delivers it through [callback] as an error [AsyncResult] and clears the
 * loading [flag].
 */
internal class ErrorCallback(
    private val callback: (AsyncResult<Any>) -> Unit,
    private val flag: Ref.BooleanRef,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        callback(ErrorResult(exception))
        flag.element = false
    }
}
