/*
 * Shows a list of people, each with their devices' protection state, under a collapsing header
 * with license info, a swipe-to-refresh control, a connection-error panel and floating action
 * buttons. onCreateView inflates the layout, wires the views and registers observers on
 * GroupViewModel's LiveData, all bound to the view lifecycle. Data requests go out by posting
 * GetGroupParams to viewModel.groupRequests from onResume, pull-to-refresh, the reconnect button
 * and error dialogs. Results come back through groups, loading, connectionState, lastUpdated,
 * licenseInfo and actionButton, which feed the adapter and the views. Tapping a person posts a
 * navigation event through the view model.
 */
package app.core

import android.content.Context
import app.core.ActionButton.ActionState
import app.core.AvenueWebFragment.Companion.WebViewType
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telteno.ucf.domain.util.LoadImageUseCase
import com.telteno.ucf.interfaces.Tracking
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ui.peopleview.PeopleViewErrorDialogParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.text.DateFormat
import java.util.Date

/**
 * Most fields are lateinit and assigned in onCreateView, so they must not be read before that
 * call; the nested adapter and layout listener reach them through the fragment instance.
 */
class PeopleViewFragment : BaseFragment() {

    companion object {
        /**
         * Applies the list's bottom padding once the RecyclerView has a real size; it is
         * registered in onCreateView and unregisters itself after the first layout with nonzero
         * width and height.
         */
        private class PaddingLayoutListener(
            private val target: View,
            private val fragment: PeopleViewFragment
        ) : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Layout passes that report a zero width or height are ignored, so the padding is
                // never computed from an unmeasured view.
                if (target.measuredWidth > 0 && target.measuredHeight > 0) {
                    // Removing the listener first makes the padding run only once, rather than on
                    // every later global layout.
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    fragment.recyclerView.setPadding(0, 0, 0, fragment.getBottomPadding())
                }
            }
        }
    }

    /**
     * Binds GroupItem rows into people_view_card views; as an inner class it uses the fragment's
     * loadImageUseCase and viewModel directly.
     */
    inner class PersonAdapter(private val context: Context, listViewModel: GroupViewModel) : ListAdapter<GroupItem, RecyclerView.ViewHolder>(PersonDiffCallback()) {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every holder is a PersonViewHolder because onCreateViewHolder creates no other kind.
            val viewHolder = holder as PersonViewHolder

            val name = getItem(position).name
            viewHolder.nameLabel.text = name ?: ""
            // The listener keeps the holder, not the position, so a click resolves the item at
            // click time.
            viewHolder.itemView.setOnClickListener(PersonClickListener(viewHolder))

            // Holders are recycled, so icons or counts from a previously bound person are cleared
            // before this person's are added; without it they would pile up.
            viewHolder.devicesContainer.removeAllViews()
            val deviceList = getItem(position).devices
            if (deviceList.isNotEmpty()) {
              // Fewer than five devices are drawn as one icon each; five or more collapse into
              // per-state counts, so a row with 7 devices shows at most three count views instead
              // of 7 icons.
              if (deviceList.size < 5) {
                  deviceList.forEach { device ->
                      val image = ImageView(context)
                      // The icon is picked by device type, then by check result: OK gives the
                      // protected variant, WARNING the at-risk one, and UNKNOWN the not-protected
                      // one.
                      val deviceImageResourceIdentifier = when (device.type) {
                          FreaGroupData.Device.DeviceType.MAC -> {
                              when (device.checkResult) {
                                  CheckResult.OK -> R.drawable.vector_device_mac_protected
                                  CheckResult.WARNING -> R.drawable.vector_device_mac_at_risk
                                  CheckResult.UNKNOWN -> R.drawable.vector_device_mac_not_protected
                              }
                          }
                          FreaGroupData.Device.DeviceType.WINDOWS -> {
                              when (device.checkResult) {
                                  CheckResult.OK -> R.drawable.vector_device_windows_protected
                                  CheckResult.WARNING -> R.drawable.vector_device_windows_at_risk
                                  CheckResult.UNKNOWN -> R.drawable.vector_device_windows_not_protected
                              }
                          }
                          FreaGroupData.Device.DeviceType.ANDROID -> {
                              when (device.checkResult) {
                                  CheckResult.OK -> R.drawable.vector_device_tablet_protected
                                  CheckResult.WARNING -> R.drawable.vector_device_tablet_at_risk
                                  CheckResult.UNKNOWN -> R.drawable.vector_device_tablet_not_protected
                              }
                          }
                          FreaGroupData.Device.DeviceType.IOS -> {
                              when (device.checkResult) {
                                  CheckResult.OK -> R.drawable.vector_device_phone_protected
                                  CheckResult.WARNING -> R.drawable.vector_device_phone_at_risk
                                  CheckResult.UNKNOWN -> R.drawable.vector_device_phone_not_protected
                              }
                          }
                          else -> {
                              R.drawable.vector_device_tablet_not_protected
                          }
                      }
                      image.setImageDrawable(ContextCompat.getDrawable(context, deviceImageResourceIdentifier))
                      val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                      // Each icon gets the same end margin, which spaces the icons evenly along
                      // the horizontal container.
                      params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.device_image_margin)
                      image.layoutParams = params
                      viewHolder.devicesContainer.addView(image)
                  }
              } else {
                  // Sum device counts per state
                  var protectedCount = 0
                  var atRiskCount = 0
                  var notProtectedCount = 0

                  // Tally example: 4 OK, 2 WARNING and 1 UNKNOWN give counts 4, 2 and 1; any
                  // result other than OK or WARNING counts as not protected.
                  deviceList.forEach {
                      when (it.checkResult) {
                          CheckResult.OK -> protectedCount++
                          CheckResult.WARNING -> atRiskCount++
                          else -> notProtectedCount++
                      }
                  }

                  // A state with a zero count gets no view, so a person whose devices are all OK
                  // shows a single protected count.
                  if (protectedCount > 0) addCountView(protectedCount, CheckResult.OK, viewHolder.devicesContainer)
                  if (atRiskCount > 0) addCountView(atRiskCount, CheckResult.WARNING, viewHolder.devicesContainer)
                  if (notProtectedCount > 0) addCountView(notProtectedCount, CheckResult.UNKNOWN, viewHolder.devicesContainer)
              }
            } else {
                // A person with no devices gets a plain text line in place of icons or counts.
                val notProtectedTextView = TextView(context)
                notProtectedTextView.text = context.resources.getString(R.string.people_view_no_devices)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                notProtectedTextView.layoutParams = params
                viewHolder.devicesContainer.addView(notProtectedTextView)
            }

            val avatarUrl = getItem(position).avatarUrl
            // An empty avatar URL sets the placeholder explicitly, so a recycled holder never
            // keeps the previous person's avatar.
            if (avatarUrl.isNotEmpty()) {
                loadImageUseCase.loadAvatar(AvatarLoadRequest(avatarUrl, viewHolder.avatarImage))
            } else {
                viewHolder.avatarImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vector_avatar_placeholder))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.people_view_card, parent, false)
            return PersonViewHolder(view)
        }

        /**
         * Inflates the count layout that matches the state and writes the number into its
         * deviceCountValue view; any state other than OK or WARNING uses the not-protected layout.
         */
        private fun addCountView(count: Int, checkResult: CheckResult, container: ViewGroup) {
            val resourceId = when (checkResult) {
                CheckResult.OK -> R.layout.people_view_device_count_view_protected
                CheckResult.WARNING -> R.layout.people_view_device_count_view_at_risk
                else -> R.layout.people_view_device_count_view_not_protected
            }
            // Passing the container with attachToRoot false gives the inflated view the
            // container's layout params without attaching it twice; addView below attaches it.
            val layout = LayoutInflater.from(context).inflate(resourceId, container, false)
            val deviceCountValueTextView: TextView = layout.findViewById(R.id.deviceCountValue)

            deviceCountValueTextView.text = count.toString()
            container.addView(layout)
        }

        private inner class PersonClickListener(private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
            override fun onClick(view: View?) {
                // The holder may have no adapter position while its item is being removed or a new
                // list is pending, and the click is then ignored.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                with(viewModel) {
                    val personUuid: String = getItem(holder.bindingAdapterPosition).id
                    GroupViewModel.stringFromChars(charArrayOf()).intern()
                    // The person's id is placed into a relative web path and sent with the
                    // PERSON_VIEW type, so the person screen opens as a web view.
                    val bundle = AvenueWebFragment.createBundle("person/?personUuid=$personUuid", WebViewType.PERSON_VIEW)
                    // Navigation is not done here; the request is posted to the view model's
                    // navigationEvents for whatever observes it.
                    navigationEvents.post(NavigationParams(Screen.AVENUE_WEB_UI_VIEW, bundle))
                }
            }
        }
    }

    /**
     * Rows match by id, so a person whose details change is updated in place instead of removed
     * and re-added; contents are compared with ==, and any difference rebinds the row.
     */
    private class PersonDiffCallback : DiffUtil.ItemCallback<GroupItem>() {
        override fun areItemsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean {
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean {
            return newItem == oldItem
        }
    }

    /**
     * Looks up the card's child views once per holder, so binding does not repeat findViewById.
     */
    private class PersonViewHolder(viewBase: View) : RecyclerView.ViewHolder(viewBase) {
        val avatarImage: ImageView = viewBase.findViewById(R.id.avatar_image)
        val nameLabel: TextView = viewBase.findViewById(R.id.name_label)
        val devicesContainer: LinearLayout = viewBase.findViewById(R.id.devices_container)
    }

    /**
     * Medium date with short time in the default locale, used for the last-updated label.
     */
    private val dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

    private lateinit var viewModel: GroupViewModel
    private lateinit var personAdapter: PersonAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var heroCarouselTextView: TextView
    private lateinit var heroCarouselImage: ImageView
    private lateinit var licensesLabel: TextView
    private lateinit var addDeviceButton: ExtendedFloatingActionButton
    private lateinit var otherActionButton: ExtendedFloatingActionButton
    private lateinit var personLayoutManager: LinearLayoutManager
    /**
     * Posts the same full group request as pull-to-refresh; it is handed to both error dialogs so
     * they can retry.
     */
    private lateinit var refreshRunnable: Runnable
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var connectionErrorLayout: ViewGroup
    private lateinit var lastUpdatedLabel: TextView
    private lateinit var reconnectButton: Button

    /**
     * Both dependencies are injected lazily by Koin on first access.
     */
    private val loadImageUseCase: LoadImageUseCase by inject()
    private val tracking: Tracking by inject()

    override fun getTitle(): CharSequence
        = resources.getString(R.string.people_view_title)

    override fun getPageName(): String {
        return "people_view"
    }

    override fun shouldTrackScreen(): Boolean {
        return true
    }

    override fun isRefreshEnabled(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is obtained before any observer is registered below, since they all read
        // from it.
        viewModel = getViewModel()

        val rootView = inflater.inflate(R.layout.fragment_people_view, container, false)

        // A parallax multiplier of 0.5 makes the header move at half the scroll rate when its
        // collapse mode is parallax.
        val headerView = rootView.findViewById<ConstraintHostLayout>(R.id.headerView)
        (headerView.layoutParams as CollapsingToolbarLayout.LayoutParams).parallaxMultiplier = 0.5f

        licensesLabel = rootView.findViewById(R.id.licenses_remaining_label)

        heroCarouselImage = rootView.findViewById(R.id.hero_carousel_image)
        heroCarouselTextView = rootView.findViewById(R.id.hero_carousel_text_label)

        recyclerView = rootView.findViewById(R.id.people_container)
        val nonCollapsingTopBar: View = rootView.findViewById(R.id.non_collapsing_top_bar)
        connectionErrorLayout = rootView.findViewById(R.id.connection_error_layout)
        lastUpdatedLabel = rootView.findViewById(R.id.data_last_synced_label)
        reconnectButton = rootView.findViewById(R.id.reconnect_button)
        val topBar = rootView.findViewById<View>(R.id.appRateTopBar)

        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.people_view_header_background_color)
        val alpha = TypedValue()
        // The alpha is stored as a dimension resource; getValue with resolveRefs true reads it as
        // a raw float for ColorHelper.withAlpha.
        resources.getValue(R.dimen.people_view_header_alpha, alpha, true)
        val backgroundColorAlpha = ColorHelper.withAlpha(backgroundColor, alpha.float)
        topBar.background = ColorDrawable(backgroundColorAlpha)

        val topSpacer = rootView.findViewById<View>(R.id.topFiller)
        // The top spacer gets the same translucent header color as the top bar, so the two areas
        // look continuous.
        topSpacer.background = ColorDrawable(backgroundColorAlpha)
        // A null LicenseInfo is ignored, leaving the label as it was.
        viewModel.licenseInfo.observe(viewLifecycleOwner, object : Observer<LicenseInfo?> {
            override fun onChanged(licenseInfo: LicenseInfo?) {
                licenseInfo?.let {
                    val label = requireContext().resources.getString(R.string.people_view_license_info, licenseInfo.remaining.toString(), licenseInfo.total.toString())
                    licensesLabel.format(label, null)
                }
            }
        })

        val headerHeight = headerHeight
        // Sizes derive from headerHeight: a value of 200 gives the top bar a minimum height of 300
        // and the license label a top padding of 100.
        topBar.minimumHeight = (headerHeight * 1.5).toInt()
        licensesLabel.setPadding(0, (headerHeight * 0.5).toInt(), 0, 0)

        val appBar = rootView.findViewById<AppBarLayout>(R.id.appBar)
        appBar.addOnOffsetChangedListener(object : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
            override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
                // Collapse progress runs from 0 (expanded) to 1 (collapsed); a zero scroll range
                // yields 0 to avoid dividing by zero.
                val rawTransitionRange = if (layout.totalScrollRange == 0) 0f else Math.abs(offset).toFloat() / layout.totalScrollRange

                heroCarouselImage.alpha = 1.0f - rawTransitionRange

                val fullInvisibleProgress = 3.0f
                // The text fades three times faster than the image: with a scroll range of 300 and
                // offset -50, progress is about 0.167, so the image alpha is about 0.83 and the
                // text alpha 0.5; from progress 1/3 on, the text is fully transparent.
                heroCarouselTextView.alpha = 1.0f - Math.min(rawTransitionRange * fullInvisibleProgress, 1.0f)
            }
        })

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)

        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh asks the view model for new groups and records a tracking event;
                // the spinner is later controlled by the loading observer.
                viewModel.groupRequests.post(GetGroupParams(true, false, null))
                tracking.trackEvent("people_view", "pull_to_refresh_action", null, null, false)
            }
        })

        personLayoutManager = LinearLayoutManager(context)
        personAdapter = PersonAdapter(requireContext(), viewModel)

        recyclerView.adapter = personAdapter
        recyclerView.layoutManager = personLayoutManager
        // The divider follows the layout manager's orientation, which is vertical by default.
        recyclerView.addItemDecoration(DividerItemDecoration(context, personLayoutManager.orientation))

        viewModel.groups.observe(viewLifecycleOwner, object : Observer<List<GroupItem>?> {
            override fun onChanged(groups: List<GroupItem>?) {
                groups?.let {
                    // submitList runs the DiffUtil comparison, so only changed rows are rebound; a
                    // null list is ignored.
                    personAdapter.submitList(it)
                }
            }
        })

        addDeviceButton = rootView.findViewById(R.id.add_device_button)
        otherActionButton = rootView.findViewById(R.id.floating_action_button)

        viewModel.actionButton.observe(viewLifecycleOwner, object : Observer<ActionButton?> {
            override fun onChanged(actionButton: ActionButton?) {
                actionButton?.also {
                    // Only one of the two buttons is visible at a time; ADD_DEVICE shows the
                    // dedicated button, and the other states reuse the second button with a
                    // different label.
                    when (it.state) {
                        ActionState.ADD_DEVICE -> {
                            addDeviceButton.visibility = View.VISIBLE
                            otherActionButton.visibility = View.GONE
                        }
                        ActionState.PROTECT_MORE -> {
                            otherActionButton.text = getResources().getString(R.string.people_view_protect_more)
                            addDeviceButton.visibility = View.GONE
                            otherActionButton.visibility = View.VISIBLE
                        }
                        ActionState.VIEW_SUBSCRIPTION -> {
                            otherActionButton.text = getResources().getString(R.string.people_view_view_subscription)
                            addDeviceButton.visibility = View.GONE
                            otherActionButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        // Both buttons call the same handler; the state in the view model, not the button, decides
        // the action.
        addDeviceButton.setOnClickListener { viewModel.onActionButtonClicked() }
        otherActionButton.setOnClickListener { viewModel.onActionButtonClicked() }

        // Padding is set after the first real layout, because it depends on measured sizes that do
        // not exist yet at this point.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(PaddingLayoutListener(recyclerView, this))

        viewModel.loading.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(isLoading: Boolean?) {
                // The swipe spinner mirrors the view model's loading flag, so it stops once a
                // request started here, or anywhere else, finishes.
                swipeRefreshLayout.isRefreshing = isLoading!!
            }

        })

        refreshRunnable = object : Runnable {
            override fun run() {
                viewModel.groupRequests.post(GetGroupParams(true, false, null))
            }
        }

        viewModel.connectionState.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(connectionState: Int?) {
                // Only state 0 hides the error panel; every other value shows it. State 1 also
                // raises the no-internet dialog, 3 or above raises the could-not-connect dialog,
                // and 2 shows only the panel.
                connectionErrorLayout.visibility = if (connectionState == 0) View.GONE else View.VISIBLE
                if (connectionState == 1) {
                    val titleString = resources.getString(R.string.no_internet_alert_title)
                    val messageString = resources.getString(R.string.no_internet_alert_description)
                    val imageResourceId = R.drawable.vector_no_internet_dialog_header
                    // Both dialogs carry refreshRunnable, so retrying from the dialog posts the
                    // same request as pull-to-refresh.
                    val noInternetDialogParams = PeopleViewErrorDialogParams(titleString, messageString, imageResourceId, null, null, refreshRunnable, true)
                    viewModel.showError(noInternetDialogParams)
                }
                if (connectionState!! >= 3) {
                    val titleString = resources.getString(R.string.could_not_connect_alert_title)
                    val messageString = resources.getString(R.string.could_not_connect_description)
                    val imageResourceId = R.drawable.vector_not_connected_dialog_header
                    val errorDialogParams = PeopleViewErrorDialogParams(titleString, messageString, imageResourceId, null, null, refreshRunnable, true)
                    viewModel.showError(errorDialogParams)
                }
            }

        })

        viewModel.lastUpdated.observe(viewLifecycleOwner, object : Observer<Date?> {
            override fun onChanged(lastUpdated: Date?) {
                // With no sync time the label is hidden, rather than showing an empty date.
                if (lastUpdated != null) {
                    val formattedDate = dateFormat.format(lastUpdated)
                    lastUpdatedLabel.text = resources.getString(R.string.people_view_connection_error_last_updated, formattedDate)
                    lastUpdatedLabel.visibility = View.VISIBLE
                } else {
                    lastUpdatedLabel.visibility = View.GONE
                }
            }
        })

        reconnectButton.setOnClickListener {
            viewModel.groupRequests.post(GetGroupParams(true, false, null))
            // The spinner is turned on at once for feedback; the loading observer turns it off
            // when the request completes.
            swipeRefreshLayout.isRefreshing = true
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // Each resume posts a group request whose first argument is false, unlike the refresh
        // paths, with 120000L as the third argument.
        viewModel.groupRequests.post(GetGroupParams(false, false, 120000L))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
