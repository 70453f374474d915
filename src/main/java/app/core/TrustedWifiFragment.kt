/*
 * Shows a settings screen where the user picks which Wi-Fi networks count as trusted. The view
 * model's state LiveData fills a RecyclerView list, with the current network moved to the top.
 * Ticking a checkbox or tapping a row changes only the view model's in-memory trustedSsids and
 * then calls refresh. The set is written to the repository only when the lazily built footer's
 * save button is pressed. The warning LiveData shows or hides that footer and a patterned
 * background. The current network cannot be trusted when it is unprotected; trying shows a
 * snackbar instead.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.PrivacyTrustedWifiStatus.WifiStatus
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrustedWifiFragment : SettingsFragment() {

    private val viewModel: TrustedWifiViewModel by viewModel()
    private lateinit var recyclerView: RecyclerView

    /**
     * Builds a count suffix for the title, e.g. 3 networks gives " (3)". The suffix is empty while
     * state has not emitted yet or the list is empty. It counts state.networks as given, so a
     * current network added only for display is not counted.
     */
    override fun getTitle(): CharSequence {
        val trustedCount = viewModel.state.value?.networks?.size
        return resources.getString(R.string.settings_trusted_wifi_title,
            if (trustedCount == null || trustedCount == 0)
                ""
            else
                " ($trustedCount)")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentView = inflater.inflate(
            R.layout.trusted_wifi_fragment,
            container,
            false
        )
        val noPasswordWarningLayout = fragmentView.findViewById<View>(R.id.header)
        recyclerView = fragmentView.findViewById(R.id.tusted_wifi_container)
        val trustedWifiAdapter = TrustedWifiAdapter()
        recyclerView.adapter = trustedWifiAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        viewModel.state.observe(viewLifecycleOwner, object : Observer<PrivacyTrustedWifiStatus> {
            override fun onChanged(state: PrivacyTrustedWifiStatus) {
                // Copies the list so the reordering below never changes the list held by the state
                // object.
                val networks = ArrayList(state.networks)

                // The current network is always listed first
                state.current?.let { current ->
                    val firstMatching = networks.firstOrNull { it.ssid == current.ssid }
                    // Matching is by ssid. With networks [A, B, C], current B gives [B, A, C] and
                    // keeps the listed entry. Current D, which is not listed, gives [D, A, B, C].
                    if (firstMatching == null)
                        networks.add(0, current)
                    else {
                        networks.remove(firstMatching)
                        networks.add(0, firstMatching)
                    }
                }

                trustedWifiAdapter.submitList(networks)
                // Rebinds every row. Checkbox state comes from trustedSsids, which the DiffUtil
                // callback never compares, so a diff alone would leave changed rows as they were.
                trustedWifiAdapter.notifyDataSetChanged()

                // The header view is shown only while the state reports that the password is not
                // known.
                if (state.passwordKnown)
                    noPasswordWarningLayout.visibility = View.GONE
                else
                    noPasswordWarningLayout.visibility = View.VISIBLE
            }
        })

        viewModel.warning.observe(viewLifecycleOwner, WarningObserver(this))
        return fragmentView
    }

    /**
     * Reacts to the warning flag. True shows the exclamation background and the save footer; false
     * removes both. On every emission it then calls navigateTo with this fragment, but only if the
     * host context implements NavigationFragmentObserver.
     */
    private class WarningObserver(
        private val fragment: TrustedWifiFragment
    ) : Observer<Boolean> {

        override fun onChanged(modified: Boolean) {
            if (modified) {
                fragment.background = fragment.context?.getDrawable(
                    R.drawable.settings_fragment_background_pattern_exclamation
                )
                fragment.saveButton.visibility = View.VISIBLE
            } else {
                fragment.background = null
                fragment.saveButton.visibility = View.GONE
            }

            if (fragment.context is NavigationFragmentObserver) {
                (fragment.context as NavigationFragmentObserver).navigateTo(fragment)
            }
        }
    }

    /**
     * Adds or removes the ssid in the view model's trustedSsids and logs a matching analytics
     * event. If the set is null, nothing changes, but the event is still logged and refresh still
     * runs. Nothing is persisted here.
     */
    fun setWifiTrusted(wifi: WifiStatus, checked: Boolean) {
        if (checked) {
            viewModel.trustedSsids?.add(wifi.ssid)
            viewModel.analytics.logEvent(
                "settings_trusted_wifi_view",
                "mark_current_wifi_trusted_action", null, null, false
            )
        } else {
            viewModel.trustedSsids?.remove(wifi.ssid)
            viewModel.analytics.logEvent(
                "settings_trusted_wifi_view",
                "mark_wifi_untrusted_action", null, null, false
            )
        }
        viewModel.refresh()
    }

    private class CheckBoxClickListener(
        private val fragment: TrustedWifiFragment,
        private val wifi: WifiStatus
    ) : View.OnClickListener {
        /**
         * A CheckBox has already toggled itself before its click listener runs, so isChecked is
         * the new value. The guard blocks the current network when it is unprotected, whatever its
         * row shows.
         */
        override fun onClick(view: View?) {
            if (wifi.ssid == fragment.viewModel.currentSsid && !wifi.isProtected) {
                fragment.showUnsecuredWifiSnackbar()
                return
            }

            fragment.setWifiTrusted(wifi, (view as CheckBox).isChecked)
        }
    }

    /**
     * The snackbar is anchored on the list, so it appears inside this fragment's view hierarchy.
     */
    private fun showUnsecuredWifiSnackbar() {
        Snackbar
            .make(recyclerView, R.string.settings_trusted_wifi_trust_unsecured_network, Snackbar.LENGTH_SHORT)
            .show()
        viewModel.analytics.logEvent(
            "settings_trusted_wifi_view",
            "unsecured_wifi_trusted_action", null, null, false
        )
    }

    /**
     * DiffUtil treats rows with the same ssid as the same network. It compares their contents with
     * WifiStatus equality.
     */
    inner class TrustedWifiAdapter : ListAdapter<WifiStatus, TrustedWifiViewHolder>(
        object : DiffUtil.ItemCallback<WifiStatus>() {
            override fun areItemsTheSame(oldItem: WifiStatus, newItem: WifiStatus): Boolean {
                return newItem.ssid == oldItem.ssid
            }

            override fun areContentsTheSame(oldItem: WifiStatus, newItem: WifiStatus): Boolean {
                return newItem == oldItem
            }
        }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustedWifiViewHolder {
            return TrustedWifiViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.trusted_wifi_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: TrustedWifiViewHolder, position: Int) {
            val wifi = getItem(position)

            // Holders are recycled, so the mask and checkbox visibility are reset first. Otherwise
            // a row reused from the grayed current network would stay grayed.
            holder.grayMask.visibility = View.GONE
            holder.checkBox.visibility = View.VISIBLE

            val textViewText = if (wifi.ssid != viewModel.currentSsid)
                wifi.ssid
            else {
                // The row is grayed and its checkbox hidden and disabled only when the current
                // network is unprotected and the password is known. If the password is unknown,
                // the checkbox stays enabled.
                if (!wifi.isProtected && viewModel.state.value?.passwordKnown == true) {
                    holder.checkBox.isEnabled = false
                    holder.grayMask.visibility = View.VISIBLE
                    holder.checkBox.visibility = View.INVISIBLE
                    String.format(
                        "",
                        getString(R.string.settings_trusted_wifi_current),
                        getString(R.string.settings_trusted_wifi_current_unsecured),
                        wifi.ssid
                    )
                } else {
                    holder.checkBox.isEnabled = true
                    String.format(
                        "",
                        getString(R.string.settings_trusted_wifi_current),
                        wifi.ssid
                    )
                }
            }

            holder.textView.text = textViewText
            // A null trustedSsids leaves every box unchecked.
            holder.checkBox.isChecked = viewModel.trustedSsids?.contains(wifi.ssid) == true
            holder.checkBox.setOnClickListener(CheckBoxClickListener(this@TrustedWifiFragment, wifi))

            // Tapping anywhere on the row works like the checkbox. It applies the same unsecured
            // guard, then toggles the box in code and passes on the new state.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (wifi.ssid == viewModel.currentSsid && !wifi.isProtected) {
                        showUnsecuredWifiSnackbar()
                        return
                    }

                    holder.checkBox.toggle()
                    setWifiTrusted(wifi, holder.checkBox.isChecked)
                }
            })
        }
    }

    /**
     * Looks up the row's child views once per holder, so binding does not search for them again.
     */
    class TrustedWifiViewHolder(viewBase: View) : RecyclerView.ViewHolder(viewBase) {
        val checkBox: CheckBox = itemView.findViewById(R.id.check_box)
        val textView: TextView = itemView.findViewById(R.id.textview)
        val grayMask: View = itemView.findViewById(R.id.gray_mask)
    }

    /**
     * Inflated on first access, either from getFooterView or from WarningObserver, and then
     * reused. Save writes trustedSsids to the repository only when the set is non-null. It then
     * logs the action and asks the host to go back if the host implements
     * NavigationFragmentObserver.
     */
    private val saveButton: View by lazy {
        layoutInflater.inflate(R.layout.trusted_wifi_footer, null).apply {
            findViewById<Button>(R.id.save).setOnClickListener {
                viewModel.trustedSsids?.let { trustedSsids ->
                    viewModel.repository.saveTrustedSsids(trustedSsids)
                }
                viewModel.analytics.logEvent(
                    "settings_trusted_wifi_view",
                    "trusted_wifi_save_action", null, null, false
                )
                if (this@TrustedWifiFragment.context is NavigationFragmentObserver) {
                    (this@TrustedWifiFragment.context as NavigationFragmentObserver).goBack()
                }
            }
        }
    }

    override fun getFooterView(): View {
        return saveButton
    }

    /**
     * Uses the same string as the category passed to every analytics event on this screen.
     */
    override fun getScreenName(): String {
        return "settings_trusted_wifi_view"
    }

    override fun isTopLevel(): Boolean {
        return true
    }
}
