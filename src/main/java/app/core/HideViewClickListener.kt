/*
 * Any click hides the fragment's upsell banner with GONE, so it no longer takes layout space.
 */
package app.core

import android.view.View
import app.core.SubscriptionFragment

internal class HideViewClickListener(

    private val fragment: SubscriptionFragment

) : View.OnClickListener {

    override fun onClick(view: View) {

        fragment.upsellBanner.visibility = View.GONE
    }
}
