/*
 * Each click posts a request to open the upsell screen through the group view model's events, with
 * a null second argument.
 */
package app.core

import android.view.View
import app.core.SubscriptionFragment
import app.core.NavigationParams
import app.core.Screen

internal class UpsellClickListener(

    private val fragment: SubscriptionFragment

) : View.OnClickListener {

    override fun onClick(view: View) {

        fragment.groupViewModel.events.post(NavigationParams(Screen.VPN_UPSELL_VIEW_FROM_SUBSCRIPTION, null))
    }
}
