/*
 * Returns its argument cast to String; any other type, or null, throws.
 */
package app.core

object StringIdentity : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = value as String
}
