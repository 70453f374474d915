package com.telteno.ui.statusview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.core.AvCardAction
import app.core.AvState
import app.core.PrivacyViewModel3
import app.core.ProtectionLevel
import com.telteno.ms.elisa.yritystietoturva.R
import com.telteno.ui.antivirus.AVViewModel
import org.koin.core.context.GlobalContext

/**
 * The main status screen's combined protection state, shared with the activity: the protection
 * level of the shield (from the VPN and antivirus feature states), the text that sums it up on the
 * status cards, and what a tap on the shield card does.
 */
class StatusProtectionStateCombinedViewModel : ViewModel() {

    val protectionLevel = MediatorLiveData<ProtectionLevel>()
    val cardAction = MediatorLiveData<AvCardAction>()

    /** The protection summary the status cards show: a text per protection level, none for EMPTY. */
    val statusText = MediatorLiveData<CharSequence?>().apply {
        addSource(protectionLevel) { level -> value = statusTextOf(level) }
    }

    private var vpnState: LiveData<AvState>? = null
    private var avState: LiveData<AvState>? = null

    /**
     * Follows the feature states of [privacy] (VPN) and [av] (antivirus); a later call replaces
     * the earlier sources.
     */
    fun bind(privacy: PrivacyViewModel3, av: AVViewModel) {
        vpnState?.let { protectionLevel.removeSource(it); cardAction.removeSource(it) }
        avState?.let { protectionLevel.removeSource(it); cardAction.removeSource(it) }
        val vpn = privacy.avStateLive
        val antivirus = av.avState
        vpnState = vpn
        avState = antivirus
        for (source in listOf(vpn, antivirus)) {
            protectionLevel.addSource(source) { update() }
            cardAction.addSource(source) { update() }
        }
    }

    /** The same as [bind], under the name the status cards use. */
    fun setup(privacy: PrivacyViewModel3, av: AVViewModel) = bind(privacy, av)

    private fun statusTextOf(level: ProtectionLevel?): CharSequence? {
        val resources = GlobalContext.get().koin.get<Context>().resources
        return when (level) {
            ProtectionLevel.PROTECTED -> resources.getString(R.string.status_protection_summary_protected)
            ProtectionLevel.WARNING_YELLOW -> resources.getString(R.string.status_protection_summary_partly)
            ProtectionLevel.WARNING_RED -> resources.getString(R.string.status_protection_summary_not_protected)
            else -> null
        }
    }

    private fun update() {
        val vpn = vpnState?.value
        val antivirus = avState?.value
        // Only the features the user has (provisioned, whether on or off) count.
        val owned = listOfNotNull(vpn, antivirus).filter { it == AvState.PROVISIONED || it == AvState.ACTIVE }
        protectionLevel.value = when {
            owned.isEmpty() -> ProtectionLevel.EMPTY
            owned.all { it == AvState.ACTIVE } -> ProtectionLevel.PROTECTED
            owned.any { it == AvState.ACTIVE } -> ProtectionLevel.WARNING_YELLOW
            else -> ProtectionLevel.WARNING_RED
        }
        cardAction.value = when {
            antivirus == AvState.PROVISIONED -> AvCardAction.ONE
            vpn == AvState.PROVISIONED -> AvCardAction.TWO
            else -> AvCardAction.THREE
        }
    }
}
