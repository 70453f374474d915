/*
 * Reports whether the system restricts this app's background work; SDK levels below 28, which lack
 * that check, report false.
 */
package app.core

import android.app.ActivityManager
import android.content.Context

class BackgroundRestrictionChecker(val context: Context) {

    fun isBackgroundRestricted(): Boolean {
        return if (DeviceUtils.sdkVersion() >= 28)
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isBackgroundRestricted
        else
            false
    }
}
