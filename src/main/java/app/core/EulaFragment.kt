/*
 * Shows the licence screen, where the user can open the licence and privacy links, switch usage
 * statistics on or off and accept. The view model's LiveData fields drive the selected and checked
 * states: clicks write the toggled value back, and observers copy it into the layouts and
 * checkboxes. A second block of custom terms is built only when its URL resource is non-empty, and
 * it also decides whether the accept button is enabled. Accepting first stores the statistics
 * choice and then runs the acceptance task.
 */
package app.core

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.R as MaterialR
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A class, that represents a UI for managing the display of a EULA (End User License Agreement).
 */
class EulaFragment : BaseFragment(), UrlClickListener, View.OnClickListener {
    private val viewModel: EulaUpdateViewModel by viewModel()

    private lateinit var statisticsLayout: ConstraintHostLayout
    /**
     * Stays null when the custom terms URL resource is empty, so every use goes through safe
     * calls.
     */
    private var customTermsLayout: ConstraintHostLayout? = null
    private lateinit var statisticsCheckBox: CheckBox
    private var customCheckBox: CheckBox? = null
    private lateinit var acceptButton: Button

    override fun screenName(): String {
        return "eula_view"
    }

    override fun shouldTrack(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every later lookup searches this inflated view, because the fragment's own view is not
        // set until onCreateView returns.
        val view = inflater.inflate(R.layout.fragment_eula, container, false)

        view.findViewById<ConstraintHostLayout>(R.id.eulaView)
            ?.setBackgroundResource(R.color.layout_filled)

        val termsText = view.findViewById<TextView>(MaterialR.id.text)
        val eulaText = viewModel.appContext.getString(
            R.string.eula_license,
            viewModel.appContext.getString(R.string.eula_url)
        )
        ContentFormatter.setLinkedText(termsText, eulaText, this)
        termsText.movementMethod = LinkMovementMethod.getInstance()

        // An empty resource skips the whole block, so customTermsLayout and customCheckBox stay
        // null and the accept button is never gated on the custom terms.
        val termsCustomUrl = getString(R.string.url_eula_customized)
        if (termsCustomUrl.isNotEmpty()) {
            customTermsLayout = view.findViewById(R.id.customTerms)
            customTermsLayout?.setOnClickListener(this)
            customTermsLayout?.visibility = View.VISIBLE
            customCheckBox = customTermsLayout?.findViewById(R.id.check_box)
            customCheckBox?.setOnClickListener(this)

            val customTextView = customTermsLayout?.findViewById<View>(R.id.text) as TextView
            customTextView.movementMethod = LinkMovementMethod.getInstance()
            val customText = getString(R.string.eula_customized_terms, termsCustomUrl)
            ContentFormatter.setLinkedText(customTextView, customText, this)
        }

        // Clicks on either the row or its checkbox are sent to onClick, which toggles the same
        // LiveData value.
        statisticsLayout = view.findViewById(R.id.layout_statistics)
        statisticsLayout.setOnClickListener(this)
        statisticsLayout.findViewById<TextView>(R.id.text).text =
            viewModel.appContext.getString(R.string.usage_analytics_description)
        statisticsCheckBox = statisticsLayout.findViewById(R.id.check_box)
        statisticsCheckBox.setOnClickListener(this)

        acceptButton = view.findViewById<Button>(R.id.button)
        acceptButton.setOnClickListener(this)
        // This must follow the assignments of acceptButton and customTermsLayout, because
        // updateAcceptButton reads both.
        updateAcceptButton()

        val dataHandlingText = view.findViewById<TextView>(R.id.sourcesText)
        dataHandlingText.movementMethod = LinkMovementMethod.getInstance()
        val sourcesText = viewModel.appContext.getString(
            R.string.sources_licenses_statistics,
            viewModel.appContext.getString(R.string.url_privacy_policy)
        )
        ContentFormatter.setLinkedText(dataHandlingText, sourcesText, this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null emissions are ignored. The row's isSelected is updated along with the checkbox
        // because onClick reads it as the current state to invert.
        viewModel.genderHeightAmazon.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (value != null) {
                    statisticsLayout.isSelected = value
                    statisticsCheckBox.isChecked = value
                }
            }
        })
        // Only this observer refreshes the accept button, so the button changes when this value is
        // emitted, not on the click itself.
        viewModel.gdpr.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (value != null) {
                    customTermsLayout?.isSelected = value
                    customCheckBox?.isChecked = value
                    updateAcceptButton()
                }
            }
        })
        // Hides the statistics row (GONE) when the value is false and shows it when true.
        viewModel.subscribeVisible.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                if (value != null) {
                    statisticsLayout.visibility = if (value) View.VISIBLE else View.GONE
                }
            }
        })
    }

    override fun onUrlClick(view: View, url: URLSpan) {
        val eulaViewModel = viewModel
        // Only the first fold branch gives a URL. The other two outcomes become null, which turns
        // off the analytics call below.
        val eulaUrl = eulaViewModel.pendingUrl.run(Unit).fold({ it }, { null }, { null })
        // Any link other than the privacy policy URL, including the custom terms link, gets the
        // licence title and the "eula_terms_link" id.
        val eulaTitle = if (url.url == eulaViewModel.appContext.getString(R.string.url_privacy_policy)) {
            eulaViewModel.appContext.getString(R.string.privacy_policy_view_title)
        } else {
            eulaViewModel.appContext.getString(R.string.end_user_license_view_title)
        }
        val eulaId = if (url.url == eulaViewModel.appContext.getString(R.string.url_privacy_policy)) {
            "privacy_terms_link"
        } else {
            "eula_terms_link"
        }

        // Tracking needs both a pending URL and a non-empty clicked URL. Navigation below only
        // needs the clicked URL, so a link can open without being tracked.
        if (!eulaUrl.isNullOrEmpty() && url.url.isNullOrEmpty().not()) {
            eulaViewModel.analytics.trackLicense(
                "license_terms",
                if (url.url == eulaViewModel.appContext.getString(R.string.url_privacy_policy)) {
                    "privacy_terms_link"
                } else {
                    "eula_terms_link"
                },
                eulaViewModel.analytics.resolve(eulaUrl),
                null,
                false
            )
        }

        if (!url.url.isNullOrEmpty()) {
            eulaViewModel.navigator.navigate(
                NavigationParams(
                    Screen.LICENSE_DETAILS_VIEW,
                    WebViewFragment.newArguments(url.url, eulaTitle, eulaId)
                )
            )
        }
    }

    override fun onClick(view: View?) {
        // Matching is by view identity. When the custom section is absent, a null view equals the
        // null customTermsLayout and reaches the second branch, where the let does nothing.
        when (view) {
            statisticsLayout, statisticsCheckBox -> {
                // Toggles by inverting the row's current selection. The observer then copies the
                // new value back into the row and the checkbox.
                viewModel.genderHeightAmazon.value = statisticsLayout.isSelected.not()
            }
            customTermsLayout, customCheckBox -> {
                customTermsLayout?.let {
                    viewModel.customTermsSelected.value = it.isSelected.not()
                }
            }
            acceptButton -> {
                val browserAgent = viewModel
                val orientation = browserAgent.liveDataTask
                val fraction = browserAgent.genderHeightAmazon.value
                // Statistics that were never set count as not allowed, so a null value is sent as
                // false.
                val commandBus = fraction ?: false
                // The tracking choice is stored before the acceptance task runs.
                orientation.run(SetTrackingAllowedParams(commandBus))
                browserAgent.acceptEula.run(Unit)
            }
        }
    }

    // Without the customized terms section the button is always enabled.
    private fun updateAcceptButton() {
        acceptButton.isEnabled =
            customTermsLayout == null || customTermsLayout!!.isSelected
    }
}
