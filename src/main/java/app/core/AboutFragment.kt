/*
 * Builds the about screen. onCreateView inflates the layout and binds each info label to a
 * LiveData on AboutViewModel through small observer classes. It also wires click listeners that
 * post navigation events, open legal links or send logs. The view model is created lazily on first
 * use, before any observer is attached. TapToScroll shares this fragment's tapCount; from the
 * seventh tap on the device name, it reveals the hidden send-log button and scrolls to the bottom.
 */
package app.core

import android.content.Context
import androidx.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView

class AboutFragment : BaseFragment() {

    private lateinit var sendLogButton: AppCompatButton
    /**
     * Only TapToScroll increments this, and nothing here resets it, so once it reaches 7 every
     * later tap triggers the reveal.
     */
    private var tapCount = 0
    /**
     * The lazy delegate builds the view model on its first access in onCreateView, and every later
     * use gets the same instance.
     */
    private val viewModel: AboutViewModel by lazy {
        androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this, AboutViewModel::class, null, null)
    }

    override fun getScreenName(): String
        = "about_view"

    override fun showsActionBar(): Boolean
        = true

    override fun getTitle(): CharSequence
        {
            // Returns an empty title when the fragment is detached and context is null.
            return context?.getString(R.string.info_about_label) ?: ""
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_about, container, false)

        val scroller = root.findViewById<NestedScrollView>(R.id.scroll)

        // Kept in a field because TapToScroll later reaches through the fragment to make it
        // visible.
        sendLogButton = root.findViewById<AppCompatButton>(R.id.send_log_button)
        sendLogButton.setOnClickListener {
            // context!! throws if the fragment is detached at click time. The title comes from
            // send_log_title filled with a fixed label.
            FileLogger.sendLogs(
                context!!,
                "com.telteno.ms.elisa.yritystietoturva",
                viewModel.context.getString(R.string.send_log_title, "SAFE Android")
            )
        }
        val deviceName = root.findViewById<TextView>(R.id.device_name)

        viewModel.deviceName.observe(
            this,
            InfoLabelObserver(this, deviceName, R.string.info_about_device_info_label)
        )

        // Every tap on the device name goes through TapToScroll, which bumps the shared tapCount.
        deviceName.setOnClickListener(TapToScroll(this, scroller))

        val accountName = root.findViewById<TextView>(R.id.account_name)
        viewModel.accountName.observe(
            this,
            InfoLabelObserver(this, accountName, R.string.info_about_account_label)
        )

        val email = root.findViewById<TextView>(R.id.browser)
        viewModel.email.observe(viewLifecycleOwner, InfoLabelObserver(this, email, R.string.info_about_email))

        val installation = root.findViewById<TextView>(R.id.installation)

        // Casting activity to Context requires the fragment to be attached while the view is
        // created.
        val owner = DeviceUtils.owner(activity as Context)
        installation.setText(resources.getString(R.string.info_about_installation, owner))

        val fcmSubscribe = root.findViewById<TextView>(R.id.fcm_subscribe)
        // These observers, like ssoEnabled below, follow the view lifecycle.
        viewModel.fcmStatus.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // A null value leaves the previous text in place instead of showing a placeholder.
                if (t != null) {
                    fcmSubscribe.setText(
                        resources.getString(R.string.info_about_fcm, viewModel.fcmStatus.value.toString())
                    )
                }
            }
        })

        val tenant = root.findViewById<TextView>(R.id.tenant)
        viewModel.tenantId.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(t: String?) {
                if (t != null) {
                    tenant.setText(
                        resources.getString(R.string.info_about_tenant, viewModel.tenantId.value.toString())
                    )
                }
            }
        })

        val client = root.findViewById<TextView>(R.id.client)
        viewModel.clientId.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(t: String?) {
                if (t != null) {
                    client.setText(
                        resources.getString(R.string.info_about_client, viewModel.clientId.value.toString())
                    )
                }
            }
        })

        val browser = root.findViewById<TextView>(R.id.browser)

        // Registered after tenant, browser and client are found. On true it hides tenant and
        // browser and shows client.
        viewModel.ssoEnabled.observe(viewLifecycleOwner, SsoVisibilityObserver(tenant, browser, client))

        root.findViewById<View>(R.id.about_version).setOnClickListener {
            viewModel.navigation.post(
                NavigationEvent(Screen.ABOUT_COPYRIGHT_VIEW, null)
            )
        }

        val licensetext = root.findViewById<TextView>(R.id.license_text)
        val licenseKey = root.findViewById<TextView>(R.id.license_key)

        viewModel.licenseKey.observe(viewLifecycleOwner, LicenseKeyObserver(licensetext, licenseKey))

        root.findViewById<View>(R.id.about_license).setOnClickListener {
            viewModel.openLink(
                R.string.legal_eula_url_link_android,
                R.string.legal_eula_url_title,
                "eula_details_view"
            )
        }

        root.findViewById<View>(R.id.about_privacy).setOnClickListener {
            val url = viewModel.context.resources.getString(R.string.legal_privacy_url_link_android)
            // The check ignores case, so Policy.PDF counts. A PDF URL is posted to pdfUrl and the
            // details screen is shown. Any other URL goes through openLink with the same screen
            // name.
            if (url.endsWith(".pdf", ignoreCase = true)) {
                viewModel.pdfUrl.post(url)
                viewModel.detailsNavigator.showScreen("privacy_policy_details_view", null, null, false)
            } else {
                viewModel.openLink(
                    R.string.legal_privacy_url_link_android,
                    R.string.legal_privacy_url_title,
                    "privacy_policy_details_view"
                )
            }
        }

        root.findViewById<View>(R.id.about_third_party).setOnClickListener {
            viewModel.navigation.post(
                NavigationEvent(Screen.THIRD_PARTY_LICENSE_DETAILS_VIEW, null)
            )
        }

        val footer = root.findViewById<TextView>(R.id.about_footer)
        // The app's version name goes to the footer.
        viewModel.versionText.observe(viewLifecycleOwner, Observer<String?> { footer.setText(it) })

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Acts both as the click listener and as the Runnable it schedules, so postDelayed(this) runs
     * run() on this same instance.
     */
    private class TapToScroll(private val fragment: AboutFragment, private val scrollView: NestedScrollView)
        : View.OnClickListener, Runnable {
        override fun onClick(v: View) {
            fragment.tapCount += 1
            // At 7 or more, each tap shows the button again and queues another scroll 300 ms
            // later.
            if (fragment.tapCount >= 7) {
                // Show the hidden send log button
                fragment.sendLogButton.setVisibility(View.VISIBLE)
                scrollView.postDelayed(this, 300)
            }
        }

        override fun run() {
            // Moves x back to 0 and y by bottom minus scrollY. For example, bottom 1800 and
            // scrollY 400 asks for 1400, animated over 250 ms.
            val x: Int = 0 - scrollView.getScrollX()
            val y: Int = scrollView.getBottom() - scrollView.getScrollY()
            scrollView.smoothScrollBy(x, y, 250)
        }
    }
}
