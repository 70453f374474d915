/*
 * Starts activities from the Context it is given on behalf of callers of AuthFlowView; each intent
 * is built here, except in launchTarget, which gets its intent from IntentRouter2. Most paths set
 * FLAG_ACTIVITY_NEW_TASK because a Context that is not an Activity cannot start an activity
 * without it. The URL paths choose between the app's own BrowserActivity, an external default
 * handler, Chrome and any other exported handler. ourBrowserActivityPackageName decides which
 * resolved activities count as the app's own.
 */
package app.core

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.telteno.browser.BrowserActivity
import com.telteno.ui.block.BlockActivity
import com.telteno.ui.finder.AlarmSilencerActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.eiw

/**
 * ourBrowserActivityPackageName is only compared against resolved activity package names, to keep
 * the external-browser paths from picking the app's own browser.
 */
class BrowserIntentLauncher(private val context: Context, private val deepLinkCreator: IntentRouter2, private val ourBrowserActivityPackageName: String) : AuthFlowView {
    /**
     * The router gets a null Bundle, and the returned intent is started as is, with no flags added
     * here.
     */
    override fun launchTarget(target: IntentRouter2.TargetScreen) {
        val intent: Intent = deepLinkCreator.createIntent(target, null as Bundle?)
        context!!.startActivity(intent)
    }

    /**
     * The block screen carries the limit type under "BlockActivityTypeExtraKey"; CLEAR_TOP plus
     * EXCLUDE_FROM_RECENTS keeps it from stacking copies or showing in the recents list.
     */
    override fun showBlockScreen(type: NavigationController.LimitType, sendAsBroadcast: Boolean) {
        val intent = Intent()
        intent.setClass(context, BlockActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.putExtra("BlockActivityTypeExtraKey", type)
        if (sendAsBroadcast) {
            // With request code 0 and FLAG_CANCEL_CURRENT, any earlier matching pending intent is
            // cancelled, so only the newest one stays valid.
            val contentIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            // The send runs one second later on a GlobalScope coroutine, so it is not tied to any
            // lifecycle; if the pending intent was cancelled meanwhile, for example by a newer
            // call, the CanceledException is swallowed and nothing opens.
            GlobalScope.launch(eiw.RemoteActionCompatParcelizer()) {
                delay(1000)
                try {
                    contentIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                }
            }
        } else {
            context.startActivity(intent)
        }
    }

    override fun openAlarmSilencer() {
        val intent = Intent()
        intent.setClass(context, AlarmSilencerActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }

    override fun launchUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        // Setting the class makes the VIEW intent explicit, so the URL always opens in
        // BrowserActivity rather than in whatever the system would pick.
        intent.setClass(context, BrowserActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun launchBrowser(url: String) {

        // Let's open browser in the URL
        var intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        // The clone is taken before NEW_TASK and any explicit class are set, so it is a clean copy
        // to fall back on if the default handler fails to start.
        val intentForSb: Intent = intent.clone() as Intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // MATCH_DEFAULT_ONLY asks for the activity that would handle the URL by default.
        val foundActivityForIntent: ResolveInfo? = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // A null resolve result counts as no custom handler. The comparison is against the
        // activity's package name.
        val hasCustomDefaultActivity: Boolean = foundActivityForIntent != null && foundActivityForIntent!!.activityInfo.packageName != ourBrowserActivityPackageName
        // Example: if the default handler belongs to ourBrowserActivityPackageName or is not
        // exported, this branch is skipped and the Chrome check below runs.
        if (hasCustomDefaultActivity && foundActivityForIntent!!.activityInfo.exported) {
            val info: ActivityInfo? = foundActivityForIntent!!.activityInfo
            intent.setClassName(info!!.applicationInfo.packageName, info.name)
            try {
                context.startActivity(intent)
                return
            } catch (e: Exception) {
                // After a failed start, switching to the clone drops the explicit class. NEW_TASK
                // is added again because the clone was taken without it.
                intent = intentForSb
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        // setPackage limits the implicit intent to Chrome without naming an activity.
        if (DeviceUtils.isPackageInstalled(context, CHROME_PACKAGE)) {
            intent.setPackage(CHROME_PACKAGE)
            context.startActivity(intent)
        } else {
            // Flags 0 lists every matching activity, not only default ones; the loop starts the
            // first exported one outside our package, and if there is none nothing is started.
            val activitiesWhichCanResolveIntent: List<ResolveInfo> = context.getPackageManager().queryIntentActivities(intent, 0)

            // Let's as fallback at least something which is non-SB capable if available
            for (resolveInfo in activitiesWhichCanResolveIntent) {
                if (resolveInfo.activityInfo.packageName != ourBrowserActivityPackageName && resolveInfo.activityInfo.exported) {
                    intent.setClassName(resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name)
                    context.startActivity(intent)
                    break
                }
            }
        }
    }

    override fun launchBrowser(intent: Intent?) {
        var intent: Intent? = intent
        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
        } else {
            // The Intent copy constructor keeps the caller's intent unchanged by the extra, flag
            // and component set below.
            intent = Intent(intent)
        }
        intent.putExtra("enforced", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The component overrides any target the given intent had, so the result always opens
        // BrowserActivity with "enforced" set to true; a null input gives a BROWSABLE VIEW intent
        // with no data.
        intent.component = ComponentName(context, BrowserActivity::class.java)
        context.startActivity(intent)
    }

    override fun launchChrome() {
        if (DeviceUtils.isPackageInstalled(context, CHROME_PACKAGE)) {
            try {
                val intent = Intent(Intent.ACTION_MAIN)
                // The explicit main activity is tried first; only ActivityNotFoundException leads
                // to the about:blank fallback, and a second failure is logged rather than thrown.
                intent.component = ComponentName.unflattenFromString(CHROME_PACKAGE.toString() + "/com.google.android.apps.chrome.Main")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                FileLogger.log("E", TAG, "Failed to open Chrome main activity", true)
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.setPackage(CHROME_PACKAGE)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("about:blank")
                    context.startActivity(intent)
                } catch (ans: ActivityNotFoundException) {
                    FileLogger.log("E", TAG, "Failed twice to open chrome", true)
                }
            }
        } else {
            FileLogger.log("E", TAG, "Tried to launch chrome, but there is no chrome found on phone.", true)
        }
    }

    /**
     * Both branches end with a package: URI naming this app; the battery branch asks the system to
     * exempt the app, the other opens its details page.
     */
    override fun openAppSettings(isBatteryOptimization: Boolean) {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (isBatteryOptimization) {
            intent.action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
            intent.data = Uri.parse("package:" + context.packageName)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    // AuthFlowView's screen-state members: this launcher works from a plain Context and has no
    // screen of its own, so they either map onto the launch calls above or do nothing.
    override fun openScreen(screen: IntentRouter2.TargetScreen) = launchTarget(screen)

    override fun openUrl(url: String) = launchUrl(url)

    /**
     * The flag is added to the caller's own intent object, so the caller sees it afterwards.
     */
    override fun startActivity(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun finish() {}

    override fun showMessage(message: String) {}

    override fun setLoading(loading: Boolean) {}

    override fun clearScreen() {}

    override fun navigate(action: Navigator.AfterLoginAction, replace: Boolean) {}

    override fun showContent() {}

    /**
     * Only ActivityNotFoundException is caught; when the vendor screen is missing, the general
     * Settings screen is opened instead.
     */
    override fun openHuaweiPowerManager() {
        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = ComponentName("com.huawei.systemmanager",
            "com.huawei.systemmanager.power.ui.HwPowerManagerActivity")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    companion object {
        // Placeholder for the string decoding key
        private val STRING_KEY = IntArray(18)
        /**
         * TAG is decoded once when the companion object is initialised and is used only in the
         * Chrome log messages.
         */
        private val TAG = decodeString(23, intArrayOf(327440428, 612231534, -1018188510, 106591412, -647483783,
            1367367297, -1025804834, 1860510442, -2103087169, -472052361, -2061694704, 905524943))
        private val CHROME_PACKAGE = "com.android.chrome"

        // Decodes an encoded string: each pair of ints holds four chars run through the block cipher.
        private fun decodeString(length: Int, encoded: IntArray): String {
            // Each pair of ints yields four chars, so 12 ints fill 24 slots and length 23 keeps
            // the first 23 when the string is built.
            val block = CharArray(4)
            val decoded = CharArray(encoded.size shl 1)
            // Working on a copy keeps any change transform makes to the key inside this call and
            // leaves STRING_KEY as it was for later calls.
            val key = STRING_KEY.clone()
            var index = 0
            while (index < encoded.size) {
                // The high 16 bits of each int become one char and the low 16 bits, kept by
                // toChar's truncation, the next.
                block[0] = (encoded[index] shr 16).toChar()
                block[1] = encoded[index].toChar()
                val next = index + 1
                block[2] = (encoded[next] shr 16).toChar()
                block[3] = encoded[next].toChar()
                CharBlockCipher.transform(block, key, false)
                val offset = index shl 1
                decoded[offset] = block[0]
                decoded[offset + 1] = block[1]
                decoded[offset + 2] = block[2]
                decoded[offset + 3] = block[3]
                index += 2
            }
            return String(decoded, 0, length)
        }
    }
}
