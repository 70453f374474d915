package app.core

import kotlin.jvm.internal.Ref

internal class ResultCallbackErrorHandler constructor(private val callback: Ref.ObjectRef<AsyncResult<*>>) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        decode(charArrayOf()).intern()
        callback.element = AsyncResult.ErrorResult(exception)
        val step = parity + 107
        counter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var parity: Int = 0

        private var counter: Int = 1

        private val key: Long = 7428141278925957218L

        private fun decode(value: CharArray): String {
            var step = counter + 7
            parity = step % 128
            val cs = Cipher2.decode(key, value);
            step = counter + 17
            parity = step % 128
            for (index in 4 until cs.size) {
                val current = cs[index]
                val seed = cs[index % 4];
                val longKey = (index.toLong() - 4L) * key
                val mixed = longKey xor seed.code.toLong() xor current.code.toLong()
                cs[index] = mixed.toInt().toChar();
            }
            return String(cs, 4, cs.size - 4)
        }
    }
}
