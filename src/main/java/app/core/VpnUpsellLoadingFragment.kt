/*
 * Shows a loading message while the VPN purchase status is resolved, then reports the outcome to
 * the screen beneath it. onResume starts the purchase use case and the status LiveData observer
 * reacts to its result. On success the received boolean is stored, on error false is stored, and
 * in both cases the hosting activity is told that navigation is done. Loading states change
 * nothing.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class VpnUpsellLoadingFragment: BaseFragment() {
    private val viewModel: PurchaseStatusViewModel by viewModel()

    override fun screenName() = "vpn_upsell_loading_progress_view"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_vpn_upsell_loading, container, false)
        val message: TextView = view.findViewById(R.id.message)
        message.text = getString(R.string.loading_text)

        // Both outcomes write the result before notifying the host, so the earlier screen can read
        // it when it returns.
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { result ->
            result.handle(onSuccess = { success ->
                setPreviousResult(success)
                (context as? NavigationFragmentObserver)?.onNavigationDone()
            }, onError = {
                setPreviousResult(false)
                (context as? NavigationFragmentObserver)?.onNavigationDone()
            }, onLoading = {
            })
        })

        return view
    }

    override fun hasNavigationButton(): Boolean {
        return true
    }

    override fun isPersistent(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume, so the status is checked again each time the screen comes back.
        viewModel.observeVPNPurchasedUseCase.start(Unit)
    }

    /**
     * Walks the back stack from the top, skipping this screen, to find the first entry that is an
     * actual destination.
     */
    private fun setPreviousResult(result: Boolean) {
        val navController = findNavController()
        val iterator = navController.backStack.descendingIterator()
        // Skip current entry
        if (iterator.hasNext()) {
            iterator.next()
        }
        // Find previous NavBackStackEntry that is not a navigation graph
        var entry: NavBackStackEntry? = null
        while (iterator.hasNext()) {
            val current = iterator.next()
            // Graph entries only group destinations and have no screen to read the result, so they
            // are passed over.
            if (current.destination !is NavGraph) {
                entry = current
                break
            }
        }

        // When no such entry exists, no result is stored.
        entry?.savedStateHandle?.set(Screen.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION.name, result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
