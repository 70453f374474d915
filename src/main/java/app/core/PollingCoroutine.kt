package app.core

import android.text.TextUtils
import kotlin.jvm.internal.Ref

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
