/*
 * Observes the SSO flag cast to Boolean. On true it hides the tenant and browser views and shows
 * client. On false it changes nothing.
 */
package app.core

import android.view.View
import androidx.lifecycle.Observer
import android.widget.TextView

class SsoVisibilityObserver<T>(
    private val tenant: TextView,
    private val browser: TextView,
    private val client: TextView
) :
    Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(sso: T) {
        val sso = sso as Boolean
        if (sso) {
            tenant.visibility = View.GONE
            browser.visibility = View.GONE
            client.visibility = View.VISIBLE
        }
    }
}
