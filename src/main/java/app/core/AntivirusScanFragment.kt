/*
 * Shows the antivirus detail screen by binding a view model shared with the hosting activity to
 * scan counters, a detection card, a subtitle and a cancel button. Each of six observed values
 * triggers the same full redraw in updateViews, which reads the current value of every source
 * rather than the emitted one, so the order in which they change does not matter. Clicks record
 * analytics events, post a cancel event, open details or navigate through the view model's
 * navigation commands. onResume refreshes the view model and runs its scanner. The settings button
 * is built in code and passed to the base class through getSettingsView.
 */
package app.core

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import com.telteno.ms.elisa.yritystietoturva.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.DateFormat
import java.text.NumberFormat

class AntivirusScanFragment : DetailStatusFragment() {

    // Shared with the hosting activity
    private val viewModel: AntivirusScanViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    /**
     * Both formatters use the default locale, so 12345 files may show as "12,345" in an English
     * locale, and dates appear without a time.
     */
    private val numberFormat = NumberFormat.getNumberInstance()
    private val dateFormat = DateFormat.getDateInstance()

    /**
     * These views are assigned in onCreateView before any observer is registered, so updateViews
     * never reads one of them uninitialised.
     */
    private lateinit var antiVirusSubtitleLabel: TextView
    private lateinit var cancelScanButton: Button
    private lateinit var detectionCard: ViewGroup
    private lateinit var detectionCardBackground: View
    private lateinit var detectionCardSpacer: View
    private lateinit var detectionTitleLabel: TextView
    private lateinit var detectionDescriptionLabel: TextView
    private lateinit var detectionIconView: ImageView
    private lateinit var fileCountLabel: TextView
    private lateinit var fileCountTitleLabel: TextView
    private lateinit var appCountLabel: TextView
    private lateinit var appCountTitleLabel: TextView
    private lateinit var scanResultsView: View
    /**
     * Not part of the layout: created in onCreateView, so getSettingsView must not be called
     * before the view exists.
     */
    private lateinit var settingsButton: ImageButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.core_detail_antivirus_content, container, false)
        antiVirusSubtitleLabel = view.findViewById(R.id.av_subtitle)
        cancelScanButton = view.findViewById(R.id.cancel_scan_button)
        detectionCard = view.findViewById(R.id.detection_area)
        detectionCardBackground = view.findViewById(R.id.detection_area_background)
        detectionCardSpacer = view.findViewById(R.id.detection_card_spacer)
        detectionTitleLabel = view.findViewById(R.id.detection_title_text)
        detectionDescriptionLabel = view.findViewById(R.id.detection_description_text)
        detectionIconView = view.findViewById(R.id.detection_icon)
        fileCountLabel = view.findViewById(R.id.file_count_label)
        fileCountTitleLabel = view.findViewById(R.id.file_count_title)
        appCountLabel = view.findViewById(R.id.app_count_label)
        appCountTitleLabel = view.findViewById(R.id.app_count_title)
        scanResultsView = view.findViewById(R.id.scan_results_view)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when it is recreated. Because LiveData replays a value that is
        // already set, up to six redraws can follow the first start; updateViews gives the same
        // result each time.
        viewModel.scanStats.observe(viewLifecycleOwner) { updateViews() }
        viewModel.scanState.observe(viewLifecycleOwner) { updateViews() }
        viewModel.updateNeeded.observe(viewLifecycleOwner) { updateViews() }
        viewModel.threatFound.observe(viewLifecycleOwner) { updateViews() }
        viewModel.networkState.observe(viewLifecycleOwner) { updateViews() }
        viewModel.scanDate.observe(viewLifecycleOwner) { updateViews() }

        cancelScanButton.setOnClickListener {
            // The analytics event is recorded before the cancel signal is posted.
            viewModel.analytics.trackCoreEvent("av_feature_view", "av_cancel_action", null, null, false)
            viewModel.cancelEvent.value = Unit
        }
        // The card and its background both open details, so a tap anywhere on the card is handled.
        detectionCard.setOnClickListener {
            viewModel.openDetails()
        }
        detectionCardBackground.setOnClickListener {
            viewModel.openDetails()
        }
        scanResultsView.setOnClickListener {
            viewModel.analytics.trackCoreEvent("av_feature_view", "av_scan_results_action", null, null, false)
            viewModel.navigationCommands.navigate(NavigationParams(Screen.AV_SCAN_RESULT_LIST))
        }

        // The button gets a fixed id and a content description because it is added to the screen
        // outside this layout.
        settingsButton = ImageButton(requireContext()).apply {
            id = R.id.av_settings_view
            setImageDrawable(context?.getDrawable(R.drawable.ic_core_settings))
            setBackgroundColor(Color.TRANSPARENT)
            contentDescription = context?.getString(R.string.core_sa_antivirus_settings)
            setOnClickListener {
                viewModel.analytics.trackCoreEvent("av_feature_view", "av_settings_action", null, null, false)
                viewModel.navigationCommands.navigate(NavigationParams(Screen.SETTINGS_AV))
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Each resume first refreshes the view model, then runs the scanner with the view model's
        // scanRequest.
        viewModel.refresh()
        viewModel.scanner.execute(Unit, viewModel.scanRequest)
    }

    /**
     * The spacer follows the card, so GONE also removes the gap the card would leave.
     */
    private fun setDetectionCardVisibility(visibility: Int) {
        detectionCard.visibility = visibility
        detectionCardSpacer.visibility = visibility
    }

    /**
     * Threats take priority over unwanted apps. For example, virusCount 2 with unwantedCount 5
     * shows the attention colour and the threat plural for 2. Null stats count as 0 for both,
     * which hides the card.
     */
    private fun updateViews() {
        val stats = viewModel.scanStats.value
        val threatsFoundCount = stats?.virusCount ?: 0
        val unwantedAppCount = stats?.unwantedCount ?: 0

        when {
            threatsFoundCount > 0 -> {
                setDetectionCardVisibility(View.VISIBLE)
                detectionTitleLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.attention))
                // The count is passed twice: once to choose the plural form and once as the format
                // argument.
                detectionTitleLabel.text = context?.resources?.getQuantityString(R.plurals.core_sa_threat_count, threatsFoundCount, threatsFoundCount)
                detectionDescriptionLabel.text = context?.getString(R.string.core_sa_unclean_system)
                detectionIconView.setImageDrawable(context?.getDrawable(R.drawable.ic_core_threat))
            }

            unwantedAppCount > 0 -> {
                setDetectionCardVisibility(View.VISIBLE)
                detectionTitleLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.warning))
                detectionTitleLabel.text = context?.resources?.getQuantityString(R.plurals.core_sa_pua_count, unwantedAppCount, unwantedAppCount)
                detectionDescriptionLabel.text = context?.getString(R.string.core_sa_pua_system)
                detectionIconView.setImageDrawable(context?.getDrawable(R.drawable.ic_core_unwanted_app))
            }

            else -> setDetectionCardVisibility(View.GONE)
        }

        val scanState = viewModel.scanState.value
        // A null scanState counts as not scanning. While scanning, live progress replaces the
        // stored totals, and the early return skips the totals and subtitle logic below.
        if (scanState?.phase == AntivirusScanViewModel.ScanState.Phase.SCANNING) {
            val processedFiles = scanState.scannedFiles
            val processedApps = scanState.scannedApps
            fileCountLabel.text = numberFormat.format(processedFiles)
            // getQuantityText only picks the plural wording; the number itself goes in the
            // separate count label.
            fileCountTitleLabel.text = context?.resources?.getQuantityText(R.plurals.core_databases_backup_media_files, processedFiles)
            appCountLabel.text = numberFormat.format(processedApps)
            appCountTitleLabel.text = context?.resources?.getQuantityText(R.plurals.core_sa_apps_scanned, processedApps)
            antiVirusSubtitleLabel.visibility = View.GONE
            cancelScanButton.visibility = View.VISIBLE
            return
        }

        // When no scan is running, the last stored totals are shown, defaulting to 0 when stats
        // are missing.
        val filesScanned = stats?.fileCount ?: 0
        val appsScanned = stats?.appCount ?: 0
        val lastScanDate = stats?.lastScanDate

        fileCountLabel.text = numberFormat.format(filesScanned)
        fileCountTitleLabel.text = context?.resources?.getQuantityText(R.plurals.core_sa_files_scanned, filesScanned)
        appCountLabel.text = numberFormat.format(appsScanned)
        appCountTitleLabel.text = context?.resources?.getQuantityText(R.plurals.core_sa_apps_scanned_last, appsScanned)

        // The first matching branch wins. Comparing with false explicitly means a null value falls
        // through to the next branch. For example, updateNeeded and threatFound both null with a
        // stored date produces the "last scan" text with that date.
        when {
            viewModel.updateNeeded.value == false -> {
                antiVirusSubtitleLabel.text = getString(R.string.core_operation_view_update_failed)
                antiVirusSubtitleLabel.visibility = View.VISIBLE
            }

            viewModel.threatFound.value == false -> {
                antiVirusSubtitleLabel.text = getString(
                    if (viewModel.networkState.value?.online == true) {
                        R.string.core_sa_last_scan_monitor_on
                    } else {
                        R.string.core_sa_one_scan_monitor_off_threat
                    }
                )
                antiVirusSubtitleLabel.visibility = View.VISIBLE
            }

            lastScanDate != null -> {
                val scanDate = dateFormat.format(lastScanDate)
                antiVirusSubtitleLabel.text = context?.resources?.getString(R.string.core_sa_last_scan, scanDate)
                antiVirusSubtitleLabel.visibility = View.VISIBLE
            }

            else -> antiVirusSubtitleLabel.visibility = View.GONE
        }

        // The cancel button is only shown during the scanning branch above.
        cancelScanButton.visibility = View.GONE
    }

    /**
     * Returns an empty title while the fragment is detached from its context.
     */
    override fun getTitle() = context?.getString(R.string.core_sa_antivirus_name) ?: ""

    override fun getSettingsView() = settingsButton

    /**
     * Matches the first argument of every trackCoreEvent call in this fragment.
     */
    override fun getFeatureId(): String {
        return "av_feature_view"
    }

    override fun isAnalyticsEnabled(): Boolean {
        return true
    }

    override fun isBackNavigationEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
