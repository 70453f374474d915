package app.core

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A thread-local ISO 8601 date format; below SDK 24 the zone is written with the `Z` pattern,
 * otherwise with `XXX`.
 */
class DateFormatThreadLocal : ThreadLocal<DateFormat>() {
    public override fun initialValue(): DateFormat =
        if (DeviceUtils.sdkVersion() < 24) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        } else {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        }
}
