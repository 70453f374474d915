/*
 * Waits until a view has been laid out with a nonzero size, then unregisters itself and has the
 * fragment refit its label text sizes.
 */
package app.core

import android.view.View
import android.view.ViewTreeObserver

class VpnLayoutListener(private val view: View, private val fragment: VpnTutorialFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
            return
        }

        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.adjustTextSizes()
    }
}
