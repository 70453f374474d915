package app.core

import android.text.TextUtils

// Refreshes the monitor forever: while no profile is set and the delay is within the limit,
// waits the delay and scales it by the multiplier; otherwise waits the limit.
suspend fun pollingCoroutine(owner: AppInitObserver, base: LongBox, limit: LongBox, multiplier: Double) {
    while (true) {
        with(owner.appMonitor) {
            refresh()
            if (TextUtils.isEmpty(profileOf()) && base.value <= limit.value) {
                delay(base.value)
                base.value = (base.value * multiplier).toLong()
            } else {
                delay(limit.value)
            }
        }
    }
}
