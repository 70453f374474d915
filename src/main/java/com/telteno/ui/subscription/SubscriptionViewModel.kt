package com.telteno.ui.subscription

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.core.AsyncResult
import app.core.Event
import app.core.FreaGroupViewModel
import app.core.FreaViewModel
import app.core.GetGroupParams
import app.core.GroupItems
import app.core.LoadResult
import app.core.NavigateAction
import app.core.NavigationParams
import app.core.ObservePrivacyStatisticsUseCase
import app.core.OpenLinkUseCase
import app.core.PrivacyStatisticsStatus
import app.core.ScanHistoryTask
import app.core.ScanStats
import app.core.Screen
import app.core.SplitInstallViewModel
import app.core.UpsellAction
import com.telteno.ucf.interfaces.Tracking
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ucf.interfaces.frea.FreaGroupData.Subscription

/**
 * ViewModel of the subscription screen (SubscriptionFragment): the subscription of the family
 * group with the user's role in it, the people of the group, the VPN and antivirus figures, and
 * the screen's requests (navigation, the safe home link, reloads).
 */
class SubscriptionViewModel(
    private val getGroupUseCase: FreaViewModel,
    observeGroupUseCase: FreaGroupViewModel,
    observeGroupLoadingUseCase: SplitInstallViewModel,
    observePrivacyStatisticsUseCase: ObservePrivacyStatisticsUseCase,
    observeScanHistoryUseCase: ScanHistoryTask,
    private val navigateManuallyUseCase: NavigateAction,
    private val openLinkUseCase: OpenLinkUseCase,
    val analytics: Tracking
) : ViewModel() {

    /** The upsell offered by the action button. */
    data class ActionState(val upsellAction: UpsellAction)

    /** The state of the last reload that refresh started. */
    val refreshState = MediatorLiveData<LoadResult>()

    val subscription = MediatorLiveData<Subscription>()
    val isOwner = MediatorLiveData<Boolean>()

    /** The email address of the group's owner, who manages the licences. */
    val accountEmail = MediatorLiveData<String>()
    val actionState = MediatorLiveData<ActionState>()
    val privacyStatistics = MediatorLiveData<PrivacyStatisticsStatus>()
    val people = MediatorLiveData<List<GroupItems.GroupItem>>()

    /** Files and apps checked by the last antivirus scan. */
    val scannedFiles = MediatorLiveData<Int>()
    val scannedApps = MediatorLiveData<Int>()

    /**
     * Whether the new-feature (VPN) advertisement shows: set from the first subscription that
     * arrives, cleared by the screen's close button.
     */
    val showAdvertisement = MediatorLiveData<Boolean>()

    /** Whether the family group is being loaded. */
    val isProcessing = MediatorLiveData<Boolean>()

    /** The help page of the subscription, which the extra message links to. */
    val safeHome = MediatorLiveData<String>()

    /** Whether the extra message links to the help page: the subscription's default action is HELP. */
    val linkEnabled = MediatorLiveData<Boolean?>()

    /** Screens the subscription screen asks for; each unhandled event is navigated to. */
    val navigation = MutableLiveData<Event<Screen>>()

    /** A link the user tapped; each value is opened. */
    val safeHomeOpened = MutableLiveData<String>()

    private val navigationObserver = Observer<Event<Screen>> { event ->
        event?.getIfNotHandled()?.let { screen ->
            navigateManuallyUseCase.navigate(NavigationParams(screen, null))
        }
    }

    private val safeHomeOpenedObserver = Observer<String> { url ->
        if (url != null) {
            openLinkUseCase.openLink(url)
        }
    }

    init {
        subscription.addSource(observeGroupUseCase.groupData) { result ->
            val data = (result as? AsyncResult.SuccessResult<*>)?.data as? FreaGroupData
            if (data != null) {
                // The advertisement state is taken once, so closing it stays in force.
                if (showAdvertisement.value == null) {
                    showAdvertisement.value = data.subscription.vpnUpsell
                }
                isOwner.value = data.isOwner
                accountEmail.value = data.members[data.ownerUuid]?.detailData?.emailAddr
                actionState.value = ActionState(upsellActionOf(data.subscription))
                people.value = buildPeople(data)
                safeHome.value = data.subscription.helpUrl
                linkEnabled.value =
                    data.subscription.defaultAction == Subscription.DefaultAction.HELP
                subscription.value = data.subscription
            }
        }

        refreshState.addSource(getGroupUseCase.group) { result ->
            refreshState.value = when (result) {
                is AsyncResult.SuccessResult<*> -> LoadResult.Success.INSTANCE
                is AsyncResult.ErrorResult -> LoadResult.Error(result.exception)
                else -> LoadResult.Loading.INSTANCE
            }
        }

        isProcessing.addSource(observeGroupLoadingUseCase.loading) { result ->
            isProcessing.value = ((result as? AsyncResult.SuccessResult<*>)?.data as? Boolean) ?: false
        }

        privacyStatistics.addSource(observePrivacyStatisticsUseCase.statistics) { result ->
            val statistics = (result as? AsyncResult.SuccessResult<*>)?.data as? PrivacyStatisticsStatus
            if (statistics != null) {
                privacyStatistics.value = statistics
            }
        }

        scannedFiles.addSource(observeScanHistoryUseCase.result) { result ->
            if (result is AsyncResult.SuccessResult<*>) {
                // No scan yet counts as nothing scanned. The summary counts the infected files and apps;
                // the files and apps checked are the scan history's latest job's.
                val lastJob = ScanStats.lastScan()
                scannedFiles.value = lastJob?.scannedFilesCount ?: 0
                scannedApps.value = lastJob?.scannedAppsCount ?: 0
            }
        }
        // The app count is set with the file count, so its source stays observed with it.
        scannedApps.addSource(scannedFiles) {}

        navigation.observeForever(navigationObserver)
        safeHomeOpened.observeForever(safeHomeOpenedObserver)

        observeGroupUseCase.execute(true)
        observeGroupLoadingUseCase.execute(Unit)
        observePrivacyStatisticsUseCase.observe(Unit)
        observeScanHistoryUseCase.start(Unit)

        // Initiate loading the group.
        refresh(false)
    }

    /**
     * Loads the family group again: from the server when [force] is true, else from the cache
     * when it is fresh enough.
     */
    fun refresh(force: Boolean) {
        getGroupUseCase.execute(GetGroupParams(force, false, null))
    }

    override fun onCleared() {
        super.onCleared()
        navigation.removeObserver(navigationObserver)
        safeHomeOpened.removeObserver(safeHomeOpenedObserver)
    }

    /**
     * Trials and subscriptions that expire, have expired or are unknown can be subscribed to;
     * valid ones whose default action is a purchase can buy more licences; a suspended one offers
     * nothing.
     */
    private fun upsellActionOf(subscription: Subscription): UpsellAction = when {
        subscription.status == Subscription.LicenseStatus.SUSPENDED -> UpsellAction.NONE
        subscription.trial -> UpsellAction.SUBSCRIBE
        subscription.status == Subscription.LicenseStatus.EXPIRING
                || subscription.status == Subscription.LicenseStatus.EXPIRED
                || subscription.status == Subscription.LicenseStatus.UNKNOWN -> UpsellAction.SUBSCRIBE
        subscription.defaultAction == Subscription.DefaultAction.PURCHASE -> UpsellAction.BUY_MORE
        else -> UpsellAction.NONE
    }

    /** The adults of the group, then its children, each with their name and avatar. */
    private fun buildPeople(data: FreaGroupData): List<GroupItems.GroupItem> {
        val adults = data.members.values.map { member ->
            GroupItems.GroupItem(
                member.detailData?.firstName ?: "",
                member.detailData?.avatar?.pngUrl ?: ""
            )
        }
        val children = data.children.values.map { child ->
            GroupItems.GroupItem(
                child.detailData?.name ?: "",
                child.detailData?.avatar?.pngUrl ?: ""
            )
        }
        return adults + children
    }
}
