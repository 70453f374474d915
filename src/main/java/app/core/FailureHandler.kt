package app.core

import app.core.AsyncResult.ErrorResult

import kotlin.jvm.internal.Ref

/** Stores the failure as an error [AsyncResult] in [result] and clears the loading [flag]. */
internal class FailureHandler(
    private val flag: Ref.BooleanRef,
    private val result: Ref.ObjectRef<AsyncResult<*>?>,
) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        result.element = ErrorResult(exception)
        flag.element = false
    }
}
