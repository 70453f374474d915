package app.core

import android.os.Bundle
import app.core.ActionButton.ActionState
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ui.peopleview.PeopleViewErrorDialogParams
import java.util.Date

/**
 * ViewModel for the Group View. Composes multiple use cases (Group Status & Timestamp, NTP date)
 * and provides a combined result for the UI
 */
class GroupViewModel(
    private val getGroupUseCase: FreaViewModel,
    observeGroupUseCase: FreaGroupViewModel,
    observeGroupLoadingUseCase: SplitInstallViewModel,
    private val getNetworkStateUseCase: ConnectivityState,
    private val getNtpDateUseCase: GetNtpDateUseCase,
    private val navigateManuallyUseCase: NavigateAction,
    private val observeNetworkStateChangeUseCase: ObserveNetworkStateChangeUseCase
) : ViewModel() {

    val members = MediatorLiveData<List<GroupItem>>()
    val actionButton = MediatorLiveData<ActionButton>()
    val licenseInfo = MediatorLiveData<LicenseInfo>()
    val isLoading = MediatorLiveData<Boolean>()
    val errorLevel = MediatorLiveData<Int>().apply { value = 0 }
    private var groupSyncResult = MutableLiveData<AsyncResult<NetworkState>>()

    /** Whether the upsell snackbar counts as dismissed. */
    val upsellDismissed = MutableLiveData<Boolean>()

    fun setUpsellDismissed(dismissed: Boolean) {
        upsellDismissed.value = dismissed
    }

    /** Navigation requests; each posted value is navigated to at once. */
    val events = NavigationEvents()

    inner class NavigationEvents {
        fun post(params: NavigationParams) {
            navigateManuallyUseCase.navigate(params)
        }
    }

    /**
     * The network state for the users internet connection
     */
    val networkState = MediatorLiveData<NetworkState>()

    /**
     * The latest loaded group timestamp, which will be emitted by the group usecase.
     */
    val groupTimestamp = MediatorLiveData<Date>()

    /**
     * The latest result of an NTP date call, which is compared with the last group timestamp.
     */
    private val ntpDateResult = MutableLiveData<AsyncResult<Date>>()

    /**
     * Date of the last successfully retrieved group timestamp
     */
    private var lastTimestamp: Date? = null

    // Whether the last group timestamp was found to be too old by the NTP date
    private var isStale = false

    init {
        members.addSource(observeGroupUseCase.groupData) {
            members.value = it.map(
                success = ::buildMembers,
                failure = { null },
                default = { null }
            )
        }

        actionButton.addSource(observeGroupUseCase.groupData) {
            actionButton.value = it.map(
                success = ::buildActionButton,
                failure = { null },
                default = { null }
            )
        }


        groupTimestamp.addSource(observeGroupUseCase.groupData) {
            groupTimestamp.value = it.map(
                success = { data ->
                    setLastTimestamp(data.timestamp)
                    data.timestamp
                },
                failure = {
                    if (isStale || lastTimestamp == null) {
                        val value = errorLevel.value ?: 0
                        errorLevel.value = if (value > 1) value + 1 else value
                    }
                    lastTimestamp
                },
                default = { lastTimestamp }
            )
        }

        licenseInfo.addSource(observeGroupUseCase.groupData) {
            licenseInfo.value = it.map(
                success = ::buildLicenseInfo,
                failure = { null },
                default = { null }
            )
        }

        isLoading.addSource(observeGroupLoadingUseCase.loading) {
            it.map(
                success = { value -> isLoading.value = value },
                failure = { isLoading.value = false },
                default = { isLoading.value = false }
            )
        }

        // A failed group load raises the error level when there is no error yet
        errorLevel.addSource(getGroupUseCase.group) {
            it.map(
                success = {},
                failure = {
                    if (errorLevel.value == 0) errorLevel.value = 2
                },
                default = {}
            )
        }

        // Keeps the group timestamp observed while the error level is observed
        errorLevel.addSource(groupTimestamp) {}

        errorLevel.addSource(ntpDateResult) {
            it.map(
                success = { date ->
                    val ts = lastTimestamp
                    // Two hours
                    if (ts != null && (date.time - ts.time) < 7200000L) {
                        isStale = false
                        errorLevel.value = 0
                    } else {
                        isStale = true
                        val value = errorLevel.value ?: 0
                        if (value == 0) {
                            errorLevel.value = 2
                            getGroupUseCase(GetGroupParams(true, false, null))
                        } else if (value != 1) {
                            errorLevel.value = value + 1
                        }
                    }
                },
                failure = {},
                default = {}
            )
        }

        networkState.addSource(observeNetworkStateChangeUseCase.networkState) {
            getNetworkStateUseCase(Unit, groupSyncResult)
        }

        networkState.addSource(groupSyncResult) {
            it.map(
                success = { state ->
                    networkState.value = state
                    if (!state.isConnected) {
                        errorLevel.value = 1
                    }
                },
                failure = {
                    errorLevel.value = 1
                },
                default = {}
            )
        }

        observeNetworkStateChangeUseCase(Unit)

        // Start observing the group data.
        observeGroupUseCase(true)
        observeGroupLoadingUseCase(Unit)

        // Initiate loading the group
        getGroupUseCase(GetGroupParams(false, false, null))
    }

    override fun onCleared() {
        super.onCleared()
        observeNetworkStateChangeUseCase.stopObserving()
    }

    /** [members] under the name the people screen observes. */
    val groups: MediatorLiveData<List<GroupItem>>
        get() = members

    /** [isLoading] under the name the people screen observes. */
    val loading: MediatorLiveData<Boolean>
        get() = isLoading

    /** [errorLevel] under the name the people screen observes: 0 fine, 1 offline, 2 and up failing; it keeps [networkState], which sets 1, observed. */
    val connectionState: MediatorLiveData<Int> = errorLevel.apply { addSource(networkState) {} }

    /** [groupTimestamp] under the name the people screen observes. */
    val lastUpdated: MediatorLiveData<Date>
        get() = groupTimestamp

    /** [events] under the name the people screen posts to. */
    val navigationEvents: NavigationEvents
        get() = events

    /** Group load requests; each posted value loads the group at once. */
    val groupRequests = GroupRequests()

    inner class GroupRequests {
        fun post(params: GetGroupParams) {
            getGroupUseCase(params)
        }
    }

    /** [navigateToAction] under the name the people screen calls. */
    fun onActionButtonClicked() = navigateToAction()

    /** [showPeopleViewError] under the name the people screen calls. */
    fun showError(params: PeopleViewErrorDialogParams) = showPeopleViewError(params)

    companion object {
        /**
         * A runtime helper of the app's hidden strings, kept so that its callers compile. The hidden
         * strings stay as they are, so nothing is decoded: the chars come back as
         * they are.
         */
        @JvmStatic
        fun stringFromChars(chars: CharArray): String = String(chars)
    }

    fun navigateToAction() {
        when (actionButton.value?.state) {
            ActionState.ADD_DEVICE -> navigateManuallyUseCase(
                NavigationParams(
                    Screen.AVENUE_WEB_UI_VIEW,
                    AvenueWebFragment.newArguments("add-device/", AvenueWebFragment.Companion.WebViewType.ADD_DEVICE)
                )
            )
            ActionState.VIEW_SUBSCRIPTION, ActionState.PROTECT_MORE -> navigateManuallyUseCase(
                NavigationParams(Screen.SUBSCRIPTION_VIEW, null)
            )
            null -> Unit
        }
    }

    fun showPeopleViewError(params: PeopleViewErrorDialogParams) {
        navigateManuallyUseCase(
            NavigationParams(Screen.ERROR_PEOPLE_VIEW, Bundle().apply {
                putParcelable("params", params)
            })
        )
    }

    private fun setLastTimestamp(date: Date) {
        lastTimestamp = date
        getNtpDateUseCase(Unit, ntpDateResult)
    }

    private fun buildMembers(data: FreaGroupData): List<GroupItem> {
        // Create adult items
        val adults = data.members.map { (userUuid, member) ->
            GroupItem(
                name = member.detailData?.firstName,
                lastName = member.detailData?.lastName,
                imageUrl = member.detailData?.avatar?.pngUrl ?: "",
                userUUId = userUuid,
                isAdmin = userUuid == data.ownerUuid,
                isMe = member.profileUuid == data.myUuids.profileUuid,
                isChild = false,
                devices = member.devices.values.map(FreaGroupData.Device::toDeviceInfo).toTypedArray()
            )
        }

        // Create child items
        val children = data.children.map { (childUuid, member) ->
            GroupItem(
                name = member.detailData?.name,
                lastName = null,
                imageUrl = member.detailData?.avatar?.pngUrl ?: "",
                userUUId = childUuid,
                isAdmin = false,
                isMe = childUuid == data.myUuids.profileUuid,
                isChild = true,
                devices = member.devices.values.map(FreaGroupData.Device::toDeviceInfo).toTypedArray()
            )
        }

        // Combine the items
        val items = adults + children

        // Sort the items
        return items.sortedWith(
            compareBy<GroupItem>(
                { !it.isLoading },
                { !it.isMe },
                { !it.isChild },
                { it.name },
                { it.lastName }
            )
        )
    }

    private fun buildActionButton(data: FreaGroupData): ActionButton? {
        val subscription = data.subscription
        return when {
            subscription.status == FreaGroupData.Subscription.LicenseStatus.EXPIRED -> ActionButton(
                ActionState.VIEW_SUBSCRIPTION,
                subscription.purchaseUrl
            )
            subscription.remainingLicenseSize > 0 -> ActionButton(ActionState.ADD_DEVICE, "")
            else -> ActionButton(
                ActionState.PROTECT_MORE,
                subscription.purchaseUrl
            )
        }
    }

    private fun buildLicenseInfo(data: FreaGroupData): LicenseInfo? {
        return LicenseInfo(
            data.subscription.licenseSize,
            data.subscription.remainingLicenseSize
        )
    }
}

// Maps a FREA device to its displayed type and health, by the position of its status
fun FreaGroupData.Device.toDeviceInfo(): DeviceInfo {
    val type = deviceType
    val health = when (deviceStatus.ordinal) {
        1 -> DeviceHealth.OK
        2, 3 -> DeviceHealth.WARNING
        0, 4 -> DeviceHealth.UNKNOWN
        else -> throw NoWhenBranchMatchedException()
    }
    return DeviceInfo(type, health)
}
