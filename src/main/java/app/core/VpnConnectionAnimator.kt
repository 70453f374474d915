/*
 * Drives the look of a VPN connect button area from a LiveData connection status: each status
 * change toggles which labels and ring icons are shown and which of two looping animations runs.
 * At construction, the companion's createAnimators turns each optional icon list into one
 * scale-and-fade animator per icon, staggered by index, and the first three animators of each list
 * are grouped into an AnimatorSet. The observer registered on the owner then resets the labels to
 * a default visibility for every status and lets the matching branch override it, ending one set
 * before starting the other. Null icon lists or labels simply skip their parts.
 */
package app.core

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

class VpnConnectionAnimator(
    internal val button: ImageView,
    internal val connectingIcons: List<ImageView>?,
    internal val disconnectedIcons: List<ImageView>?,
    internal val detailLabel: TextView?,
    internal val statusLabel: TextView?,
    internal val vpnConnectingLabel: TextView,
    owner: LifecycleOwner,
    connectionStatus: LiveData<ConnectionStatus>,
) {

    /**
     * Null when the matching icon list is null or empty; every use goes through ?. so the status
     * observer still works without icons.
     */
    internal var connectingAnimator: AnimatorSet? = null
    internal var disconnectedAnimator: AnimatorSet? = null

    init {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "button")

        val context = button.context

        val resources = context.resources

        val connectingAnimators: List<ObjectAnimator> = createAnimators(connectingIcons)

        val disconnectedAnimators: List<ObjectAnimator> = createAnimators(disconnectedIcons)

        // Only the first three animators are grouped, so a non-empty icon list must hold at least
        // three views or the indexing fails.
        if (connectingAnimators
            .isNotEmpty()
            ) {
            connectingAnimator = AnimatorSet().apply {
                playTogether(
                    connectingAnimators[0],
                    connectingAnimators[1],
                    connectingAnimators[2],
                )
            }
        }

        if (disconnectedAnimators
            .isNotEmpty()
            ) {
            disconnectedAnimator = AnimatorSet().apply {
                playTogether(
                    disconnectedAnimators[0],
                    disconnectedAnimators[1],
                    disconnectedAnimators[2],
                )
            }
        }

        // Runs on each emission while owner is active; the three visibility lines below first
        // restore the connected or disconnected layout so each branch only changes what differs.
        connectionStatus.observe(owner) { status ->
            detailLabel?.visibility = View.VISIBLE
            statusLabel?.visibility = View.VISIBLE
            vpnConnectingLabel.visibility = View.GONE

            when (status) {

                ConnectionStatus.CONNECTING -> {
                    statusLabel?.visibility = View.GONE
                    detailLabel?.visibility = View.GONE
                    vpnConnectingLabel.visibility = View.VISIBLE
                    connectingIcons?.forEach { it.visibility = View.VISIBLE }
                    disconnectedIcons?.forEach { it.visibility = View.GONE }

                    // Ending the disconnected ripple before starting the connecting one keeps just
                    // one icon set animating at a time.
                    disconnectedAnimator?.end()
                    connectingAnimator?.start()
                }

                // NO_NETWORK is shown exactly like CONNECTED: connected text and colour, no icons,
                // both animations ended.
                ConnectionStatus.CONNECTED, ConnectionStatus.NO_NETWORK -> {
                    statusLabel?.text = resources.getString(R.string.vpn_status_screen_status_short_connected)
                        .uppercase(Locale.getDefault())
                    statusLabel?.setTextColor(ContextCompat.getColor(button.context, R.color.color_automatic))
                    connectingIcons?.forEach { it.visibility = View.GONE }
                    disconnectedIcons?.forEach { it.visibility = View.GONE }

                    connectingAnimator?.end()
                    disconnectedAnimator?.end()
                }

                else -> {
                    // Any other status, including null, shows the disconnected text in slate grey
                    // and loops the disconnected ripple.
                    statusLabel?.text = resources.getString(R.string.vpn_status_screen_status_short_disconnected)
                        .uppercase(Locale.getDefault())
                    statusLabel?.setTextColor(ContextCompat.getColor(button.context, R.color.color_slate_grey))
                    connectingIcons?.forEach { it.visibility = View.GONE }
                    disconnectedIcons?.forEach { it.visibility = View.VISIBLE }

                    connectingAnimator?.end()
                    disconnectedAnimator?.start()
                }
            }
        }
    }

    companion object {

        /**
         * Builds one looping animator per icon that scales from 1x to 2x while fading from opaque
         * to transparent over 2000 ms; a null list yields an empty list.
         */
        private fun createAnimators(list: List<ImageView>?): List<ObjectAnimator> {
            val scaleX = doubleArrayOf(1.0, 2.0)
            val scaleY = doubleArrayOf(1.0, 2.0)
            val alpha = doubleArrayOf(1.0, 0.0)
            val duration = 2000L
            val returnListOf: MutableList<ObjectAnimator> = ArrayList()
            list?.forEachIndexed { i: Int, iv: ImageView ->
                returnListOf.add(
                    ObjectAnimator.ofPropertyValuesHolder(
                        iv,
                        PropertyValuesHolder.ofFloat("scaleX", scaleX[0].toFloat(), scaleX[1].toFloat()),
                        PropertyValuesHolder.ofFloat("scaleY", scaleY[0].toFloat(), scaleY[1].toFloat()),
                        PropertyValuesHolder.ofFloat("alpha", alpha[0].toFloat(), alpha[1].toFloat()),
                    ).apply {
                        // Icons 0, 1 and 2 start after 0, 400 and 800 ms; the delay applies only
                        // before the first run, so with endless restarts the rings stay 400 ms
                        // apart and read as a ripple.
                        this.startDelay = i * 400L
                        this.duration = duration
                        this.repeatCount = ObjectAnimator.INFINITE
                        this.repeatMode = ObjectAnimator.RESTART
                        // Each ring grows fast at first and slows as it nears 2x.
                        this.interpolator = DecelerateInterpolator()
                    },
                )
            }
            return returnListOf
        }
    }
}
