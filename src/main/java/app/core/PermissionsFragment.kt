/*
 * Shows a list of permission rows, fed by one or more permission view models chosen from the
 * PermissionType argument, and turns a tap on a row into a runtime permission request, a settings
 * screen or a model callback. Every change to a model's items runs updateViews, which rebuilds all
 * rows from collectItems and then checks whether every model reports granted. After a trip to app
 * or location settings, the fragment refreshes the models every 200 ms until the pending row
 * reaches COMPLETED, then opens MainNavigationActivity. onResume and onDestroy stop that polling.
 * The skip flow shares skipConfirmed with AdvanceLaunchTargetViewModel, and that flag decides in
 * onAttach and onStart whether the frameless style is set and whether the screen is drawn full
 * size without its banner.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.telteno.ucf.interfaces.Tracking
import com.telteno.ui.main.MainNavigationActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PermissionsFragment : BaseFragment() {

    /*
     * Flag if permission process skip check is needed. By default check is needed and is done inside onAttach().
     * Can be used to skip permission process.
     */
    var skipPermissionCheck = false

    /**
     * Filled in onCreateView from permissionType. Every refresh, clear and granted check goes
     * through this list, so it must be set before onResume or onDestroy use it.
     */
    private lateinit var permissionViewModels: List<TaskListViewModel>
    private lateinit var finderPermissionsViewModel: FinderPermissionViewModel
    private lateinit var permissionPresentationViewModel: AdvanceLaunchTargetViewModel
    private lateinit var appControlPermissionsViewModel: AppControlPermissionViewModel

    /**
     * Lazy so the same Observer instance is added with observeForever and later removed in
     * onDestroy. observeForever is not tied to the view lifecycle, so without that removal the
     * models would keep calling into this fragment.
     */
    private val viewModelObserver by lazy {
        Observer<Any?> {
            updateViews()
            openMainIfCompleted()
        }
    }
    /**
     * Holders for the rows currently shown in permissionsList. updateViews removes their views and
     * empties this list before each rebind.
     */
    private val permissionItems = ArrayList<PermissionViewHolder>()

    private var permissionsList: LinearLayout? = null
    private lateinit var topBanner: View
    private lateinit var permissionsCard: ConstraintLayout
    private lateinit var rootView: View

    private lateinit var permissionDescriptionLabel: TextView

    private var permissionType = PermissionType.DEFAULT

    /**
     * Row type whose settings trip is being watched. While it is non-null, the polling loop keeps
     * running and openMainIfCompleted can act.
     */
    private var pendingPermission: PermissionItemType? = null

    private var pollingJob: Job? = null

    companion object {
        enum class PermissionType {
            FINDER,
            TRUSTED_WIFI,
            DEFAULT
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val rootView = inflater.inflate(R.layout.fragment_permissions, container, false)
        topBanner = rootView.findViewById(R.id.top_banner)
        permissionsCard = rootView.findViewById(R.id.permissions_card)
        permissionsList = rootView.findViewById(R.id.permissions_list)
        permissionDescriptionLabel = rootView.findViewById(R.id.permissions_description)
        permissionDescriptionLabel.text = resources.getString(R.string.permissions_fragment_description_value_short, "Sample Guard")

        finderPermissionsViewModel = getViewModel<FinderPermissionViewModel>()
        finderPermissionsViewModel.showSkipDialog.observe(viewLifecycleOwner) { showSkipDialog ->
            if (showSkipDialog) showSkipLocationAccessPermissionDialog()
        }

        // permissionPresentationViewModel is created in onAttach, which runs before onCreateView.
        // updateViews sets skipConfirmed to false once all models are granted after a skip, and
        // that change arrives here.
        permissionPresentationViewModel.skipConfirmed.observe(viewLifecycleOwner) {
            // Close the dialog when the skip confirmation is cleared.
            if (!it) dismiss()
        }

        appControlPermissionsViewModel = getViewModel<AppControlPermissionViewModel>()

        // Init permission view models based on permission type.
        arguments?.let {
            // The argument is an ordinal index: 0 selects FINDER, 1 selects TRUSTED_WIFI, and 2 or
            // a missing key selects DEFAULT. Any other number is out of range for values() and
            // throws.
            permissionType = PermissionType.values()[it.getInt("PermissionType", PermissionType.DEFAULT.ordinal)]
        }
        // The DEFAULT list also holds the finder model, so the finder rows are shown alongside
        // file access and app control.
        permissionViewModels = (when (permissionType) {
            PermissionType.FINDER -> listOf(finderPermissionsViewModel)
            PermissionType.TRUSTED_WIFI -> listOf(getViewModel<TrustedWifiPermissionViewModel>())
            else -> listOf(getViewModel<AntiVirusPermissionViewModel>(), finderPermissionsViewModel, appControlPermissionsViewModel)
        })

        // Add observer to permission view models
        permissionViewModels.forEach {
            it.items.observeForever(viewModelObserver)
        }
        // The launch flow's permissions screen: on to the launch decision's next screen once the rows it
        // asks everyone for (file access, app control) are done and it asks for no more (a child's finder
        // rows), so an adult goes on without the finder's rows.
        if (permissionType == PermissionType.DEFAULT) permissionViewModels.forEach { model ->
            model.items.observe(viewLifecycleOwner) {
                with(permissionPresentationViewModel) {
                    // hasAdvanced makes start(true) run at most once, even though each of the
                    // three models can fire this observer. handle(false) is asked for the next
                    // screen, and the advance only happens when that screen is not this one.
                    if (!hasAdvanced && (permissionViewModels - finderPermissionsViewModel).all { it.isGranted() } &&
                        advanceToNextLaunchTargetUseCase.handle(false) != Screen.PERMISSION_VIEW) {
                        hasAdvanced = true
                        advanceToNextLaunchTargetUseCase.start(true)
                    }
                }
            }
        }

        // Kept for onStart, which recolours it. The local val of the same name in this method
        // shadows the field until this assignment.
        this.rootView = rootView
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        permissionPresentationViewModel = getViewModel<AdvanceLaunchTargetViewModel>()

        // Returning here skips setStyle. The frameless BottomSheetDialogTheme style is set only
        // with skipPermissionCheck or an already confirmed skip, and the flag is then written as
        // true.
        if (!skipPermissionCheck && permissionPresentationViewModel.skipConfirmed.value != true) {
            return
        }

        // Set confirmation always in onAttach()
        permissionPresentationViewModel.skipConfirmed.value = true

        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onResume() {
        super.onResume()
        // Permissions may have changed while the user was away, for example in settings, so each
        // model rechecks. Any polling started by a settings trip is then stopped.
        permissionViewModels.forEach {
            it.refresh()
        }
        stopPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal pairs with observeForever in onCreateView. The polling job is cancelled as well,
        // so no refresh loop outlives the fragment.
        permissionViewModels.forEach {
            it.clear()
            it.items.removeObserver(viewModelObserver)
        }
        pollingJob?.cancel()
    }

    override fun onStart() {
        super.onStart()

        if (!skipPermissionCheck && permissionPresentationViewModel.skipConfirmed.value != true) {
            // Normal case when user has not skipped permissions. BottomSheetDialog will handle UI.
            return
        }

        // Permissions are skipped. Update UI as normal fragment, not as dialog.
        topBanner.visibility = View.GONE
        permissionDescriptionLabel.visibility = View.GONE
        // Stretches the window to full size. The safe calls leave this a no-op when there is no
        // dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Requests are sent with item.type.ordinal as the code, so the code maps back to the row's
        // type. A denial where no permission wants a rationale is handed to that row's onResult.
        // Example: FILE_ACCESS denied with never-ask-again returns its ordinal and reaches the
        // FILE_ACCESS item's onResult.
        if (grantResults.any { it == PackageManager.PERMISSION_DENIED } &&
            !permissions.any { requireActivity().shouldShowRequestPermissionRationale(it) }
        ) {
            // must have been permanently denied
            val item = collectItems().firstOrNull {
                it.type == PermissionItemType.values()[requestCode]
            }
            item?.let { it.onResult?.invoke(item.type) }
        }
        // Refreshed on every result, granted or not, so the rows pick up the new state through the
        // items observer.
        permissionViewModels.forEach {
            it.refresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2 is the request code that openLocationSettings passes.
        if (requestCode == 2) {
            permissionViewModels.forEach {
                it.refresh()
            }
        }

    }

    /**
     * Flattens the rows of all models in list order. A model whose items value is still null adds
     * nothing.
     */
    private fun collectItems(): List<PermissionItem> {
        val collected = ArrayList<PermissionItem>()
        permissionViewModels.forEach { viewModel ->
            viewModel.items.value?.let {
                collected.addAll(it)
            }
        }
        return collected
    }

    private fun bindPermissionItems() {
        val items = collectItems()
        items.forEach { item ->
            // reuse item views keyed by the permission key
            val key = item.type.key
            // Looks up a holder with the same key. Because updateViews empties permissionItems
            // first, a match only occurs when two items in one pass share a key, and those items
            // then bind onto one row, with the later one winning.
            val entry = permissionItems.firstOrNull { it.tag == key } ?: run {
                // create new
                val root = layoutInflater.inflate(R.layout.permission_attribute, permissionsList, false)
                val titleView = root.findViewById<TextView>(R.id.permission_title)
                val settingsView = root.findViewById<TextView>(R.id.permission_settings)
                val descriptionView = root.findViewById<TextView>(R.id.permission_description)
                val allowButton = root.findViewById<Button>(R.id.permission_allow_button)
                allowButton.tag = key
                val skipButton = root.findViewById<Button>(R.id.permission_skip_button)
                val separator = root.findViewById<View>(R.id.horizontal_separator)
                val permissionOkIcon = root.findViewById<ImageView>(R.id.permission_ok)
                permissionsList?.addView(root)
                PermissionViewHolder(key, root, titleView, settingsView, descriptionView, allowButton, skipButton, separator, permissionOkIcon).also {
                    permissionItems.add(it)
                }
            }

            // bind the configuration
            entry.settingsView.visibility = View.GONE
            entry.allowButton.text = resources.getString(R.string.action_allow)

            // Set only for rows backed by a runtime permission. It fills the settings hint text,
            // which is made visible for the OPEN_SETTINGS step.
            var permissionId: String? = null
            // Empty for rows without a runtime permission. An allow tap on such a row requests
            // nothing from the system and relies on settings or onAction.
            val permissions: Array<String> = when (item.type) {
                PermissionItemType.FILE_ACCESS -> {
                    entry.titleView.text = resources.getString(R.string.permission_management_files_access_title)
                    entry.descriptionView.text = resources.getString(R.string.permission_management_files_app_control_description)
                    permissionId = resources.getString(R.string.permission_management_files_access_title)
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                PermissionItemType.LOCATION_ACCESS_FOR_FINDER -> {
                    entry.titleView.text = resources.getString(R.string.permission_management_location_access_title)
                    entry.descriptionView.text = resources.getString(R.string.permission_management_location_access_finder_description, "Example Sample Guard")
                    permissionId = resources.getString(R.string.permission_management_location_access_title)
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                PermissionItemType.LOCATION_ACCESS_FOR_CHILD -> {
                    entry.titleView.text = resources.getString(R.string.permission_management_location_access_title)
                    entry.descriptionView.text = resources.getString(R.string.permission_management_location_access_locate_child_description, "Example Sample Guard")
                    permissionId = resources.getString(R.string.permission_management_location_access_title)
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                PermissionItemType.LOCATION_ACCESS_FOR_TRUSTED_WIFI -> {
                    entry.titleView.text = resources.getString(R.string.permission_management_location_access_title)
                    entry.descriptionView.text = resources.getString(R.string.permission_management_location_access_trusted_wifi_description, "Example Sample Guard", resources.getString(R.string.trusted_wifi_title))
                    permissionId = resources.getString(R.string.permission_management_location_access_title)
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                }
                PermissionItemType.USE_LOCATION_FOR_FINDER -> {
                    entry.titleView.text = resources.getString(R.string.permission_management_use_location_enable_title)
                    entry.descriptionView.text = resources.getString(R.string.permission_management_use_location_enable_description, "Example Sample Guard")
                    emptyArray()
                }
                PermissionItemType.DEVICE_ADMIN_FOR_FAMILY_RULES -> {
                    entry.titleView.text = resources.getString(R.string.permission_management_device_admin_title)
                    entry.descriptionView.text = resources.getString(R.string.permission_management_device_admin_app_control_description)
                    emptyArray()
                }
                PermissionItemType.DEVICE_ADMIN_FOR_FINDER -> {
                    entry.titleView.text = resources.getString(R.string.permission_management_device_admin_title)
                    entry.descriptionView.text = resources.getString(R.string.permission_management_device_admin_app_device_locator_description)
                    emptyArray()
                }
                PermissionItemType.ACCESSIBILITY -> {
                    entry.titleView.text = resources.getString(R.string.permission_management_accessibility_title)
                    entry.descriptionView.text = resources.getString(R.string.permission_management_accessibility_description)
                    emptyArray()
                }
                else -> emptyArray()
            }
            permissionId?.let {
                entry.settingsView.text = String.format(requireContext().resources.getString(R.string.permission_management_permission), it)
            }

            // The step picks the button label and visibility. COMPLETED hides the button, the
            // description and the settings hint, and shows the ok icon.
            when (item.step) {
                PermissionStep.OPEN_SETTINGS -> {
                    entry.settingsView.visibility = View.VISIBLE
                    entry.allowButton.text = resources.getString(R.string.permission_management_access_settings)
                }
                PermissionStep.TURN_ON_GPS -> {
                    entry.allowButton.text = resources.getString(R.string.action_turn_on)
                }
                PermissionStep.COMPLETED -> {
                    entry.allowButton.visibility = View.INVISIBLE
                    entry.allowButton.setOnClickListener(null)
                    entry.settingsView.visibility = View.GONE
                    entry.descriptionView.visibility = View.GONE
                    entry.permissionOkIcon.visibility = View.VISIBLE
                }
                else -> Unit
            }

            // The step is copied at bind time, so a click acts on the state the row had when it
            // was last bound. onAction is then called whatever the step.
            val step = item.step
            entry.allowButton.setOnClickListener {
                when (step) {
                    PermissionStep.ALLOW_PERMISSION -> {
                        fixPermissionsListHeight()
                        // The height is pinned first so the list keeps its size while the system
                        // permission dialog is up. The ordinal is sent as the requestCode that
                        // onRequestPermissionsResult maps back.
                        requestPermissions(permissions, item.type.ordinal)
                    }
                    PermissionStep.OPEN_SETTINGS -> openAppSettings(item.type)
                    PermissionStep.TURN_ON_GPS -> openLocationSettings(item.type)
                    else -> Unit
                }
                item.onAction?.invoke(item.type, requireActivity())
            }

            // The skip button is made visible only for items with an onSkip callback. Other rows
            // leave it as the layout defines it.
            item.onSkip?.let { onSkip ->
                entry.skipButton.visibility = View.VISIBLE
                entry.skipButton.setOnClickListener {
                    onSkip(item.type)
                }
            }
        }
    }

    private fun updateViews() {
        // Removes every row view and rebinds from the current items. It then hides the first row's
        // separator, so no line sits above the top row.
        fun clearViews() {
            permissionItems.forEach { view ->
                permissionsList?.removeView(view.rootView)
            }
            permissionItems.clear()
            bindPermissionItems()
            if (permissionItems.size > 0) {
                permissionItems.first().separator.visibility = View.GONE
            }
        }

        // Unpins the height fixed by fixPermissionsListHeight, so the rebuilt list can wrap its
        // new rows.
        permissionsList?.let { list ->
            // Reset fixed height during layout change.
            val layoutParams = list.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            list.layoutParams = layoutParams
            list.minimumHeight = 0

            clearViews()

            // The card is only ever made visible here. Nothing in this class hides it again.
            if (permissionItems.size > 0) {
                permissionsCard.visibility = View.VISIBLE
            }
        }

        val allItems = collectItems()
        // Unlike the advance check in onCreateView, the finder model counts here.
        val permissionsGranted = permissionViewModels.all {
            it.isGranted()
        }

        if (permissionsGranted) {
            with(permissionPresentationViewModel) {
                // handled lets this outcome fire once per view model instance. After a skip,
                // clearing skipConfirmed reaches the observer in onCreateView, which dismisses.
                // Otherwise dialogRequest is raised.
                if (!handled) {
                    handled = true
                    if (skipConfirmed.value == true) {
                        // Case where permissions are already granted and user has skipped permissions
                        skipConfirmed.value = false
                    } else {
                        dialogRequest.value = true // When permissions are granted all items are completed here
                    }
                }
            }
        }

        if (allItems.isNotEmpty()) {
            // True when any ACCESSIBILITY row is COMPLETED. reported keeps accessibilityCompleted
            // from firing again on later updates.
            val accessibilityItem = allItems.any { it.type == PermissionItemType.ACCESSIBILITY && it.step == PermissionStep.COMPLETED }
            if (accessibilityItem) {
                with(appControlPermissionsViewModel) {
                    if (!reported) {
                        reported = true
                        accessibilityCompleted.value = Unit
                    }
                }
            }
        }
    }

    private fun fixPermissionsListHeight() {
        // Fix the height so that fixed UI design is set during permission process.
        permissionsList?.let { list ->
            val layoutParams = list.layoutParams as ConstraintLayout.LayoutParams
            // Read from the laid-out view, so a call before the first layout pins the list at 0.
            layoutParams.height = list.height
            list.layoutParams = layoutParams
            // minimumHeight is pinned as well, so the list cannot shrink below its current height
            // until updateViews resets it.
            list.minimumHeight = list.height
        }
    }

    private fun openLocationSettings(type: PermissionItemType) {
        // Request code 2 triggers the refresh in onActivityResult. Polling starts right away and
        // covers the time spent in settings.
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2)
        startPolling(type)
    }

    private fun openAppSettings(type: PermissionItemType) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI built from this app's package name opens its details page in system
            // settings.
            intent.data = Uri.fromParts("package", context?.packageName, null)
        // onActivityResult does not check code 123. The row state comes back through polling and
        // the onResume refresh.
        startActivityForResult(intent,123)
        startPolling(type)
    }

    private fun startPolling(type: PermissionItemType) {
        pendingPermission = type
        // Runs on lifecycleScope until pendingPermission is null or the job is cancelled. Each
        // pass refreshes all models, whose item updates then reach openMainIfCompleted through the
        // observer. Example: five passes take about one second.
        pollingJob = lifecycleScope.launch {
            while (true) {
                if (pendingPermission == null) break
                permissionViewModels.forEach {
                    it.refresh()
                }
                delay(200)
            }
        }
    }

    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
        pendingPermission = null
    }

    private fun openMainIfCompleted() {
        // Acts only while a settings trip is pending. For example, after openLocationSettings for
        // USE_LOCATION_FOR_FINDER, the first update that shows that row as COMPLETED starts
        // MainNavigationActivity and ends polling.
        val pending = pendingPermission ?: return
        val item = collectItems().firstOrNull { it.type == pending }
        if (item != null && item.step == PermissionStep.COMPLETED) {
            val intent = Intent(context, MainNavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            stopPolling()
        }
    }

    /**
     * One inflated row. tag holds the item's type key and is used to find the row again during a
     * bind.
     */
    private data class PermissionViewHolder(
        val tag: String,
        val rootView: View,
        val titleView: TextView,
        val settingsView: TextView,
        val descriptionView: TextView,
        val allowButton: Button,
        val skipButton: Button,
        val separator: View,
        val permissionOkIcon: ImageView
    )

    private fun showSkipLocationAccessPermissionDialog() {
        /**
         * The positive button, labelled cancel, records the skip: it flags the finder model as
         * skipped, rebuilds that model's items and sends the tracking event. The settings button
         * only closes the dialog.
         */
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.location_permission_not_given_description)
            .setPositiveButton(R.string.action_cancel) { _, _ ->
                val viewModel = finderPermissionsViewModel
                viewModel.locationAccessSkipped.value = true
                viewModel.skipped = true
                viewModel.updateItems()
                viewModel.tracking.trackEvent("permissions_view", "finder_location_access_skipped_action", null, null, false)
            }
            .setNegativeButton(R.string.action_settings) { _, _ -> }
            .show()
    }

    override fun isTrackable(): Boolean {
        return true
    }

    override fun getAnalyticsName(): String {
        return "permissions_view"
    }

    override fun getScreenTrackingProperties(): JSONObject {
        return tracking.trackScreen("page", "main_list")
    }

    /**
     * Resolved through Koin on first use, which is the call in getScreenTrackingProperties.
     */
    private val tracking: Tracking by inject()
}
