package app.core

import android.text.TextUtils
import kotlin.jvm.internal.Ref
import app.core.AppMonitor.AppInitObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Refreshes the monitor forever: while no profile is set and the delay is within the limit,
// waits the delay and scales it by the multiplier; otherwise waits the limit.
suspend fun pollingCoroutine(owner: AppInitObserver, base: Ref.LongRef, limit: Ref.LongRef, multiplier: Double) {
    while (true) {
        with(owner.appMonitor) {
            refresh()
            if (TextUtils.isEmpty(profileOf()) && base.element <= limit.element) {
                delay(base.element)
                base.element = (base.element * multiplier).toLong()
            } else {
                delay(limit.element)
            }
        }
    }
}

/** The app monitor's polling as the block that AppMonitor launches. */
class PollingCoroutine(
    private val owner: AppInitObserver,
    private val base: Ref.LongRef,
    private val limit: Ref.LongRef,
    private val multiplier: Double
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        pollingCoroutine(owner, base, limit, multiplier)
    }
}
