/*
 * Never returns: rethrows its argument, which must be an Exception, otherwise the cast fails.
 */
package app.core

object ThrowingAction : LambdaBase<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(error: Any?): Any? {
        throw error as Exception
    }
}
