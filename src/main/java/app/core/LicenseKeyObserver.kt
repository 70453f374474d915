/*
 * Shows the license text and key views when the observed value is a non-null String, passing the
 * key through R.if_ before display, and hides both views otherwise.
 */
package app.core

import android.view.View
import androidx.lifecycle.Observer
import android.widget.TextView
import androidx.appcompat.R

class LicenseKeyObserver<T>(
    private val licensetext: TextView,
    private val licenseKey: TextView
) :
    Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T) {
        val key = t as String?
        if (key != null) {
            licensetext.visibility = View.VISIBLE
            licenseKey.visibility = View.VISIBLE
            licenseKey.setText(R.if_.`MediaBrowserCompat$CustomActionResultReceiver`(key))
        } else {
            licensetext.visibility = View.GONE
            licenseKey.visibility = View.GONE
        }
    }
}
