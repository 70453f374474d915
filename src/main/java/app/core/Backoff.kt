package app.core

/**
 * Retry delays of the IAPs client.
 */
object Backoff {
    /**
     * One request's retries: each shouldRetry waits for the next delay and says true, until the
     * delays are used up.
     */
    class Strategy(private val delays: LongArray = longArrayOf(1000L, 2000L, 4000L)) {
        private var attempt = 0

        fun shouldRetry(): Boolean {
            if (attempt >= delays.size) return false
            Thread.sleep(delays[attempt++])
            return true
        }
    }
}
