/*
 * Merges three observed task states into one Boolean result, with a timeout. start links each
 * source's liveData to this task's liveData so that any change reruns updateState, then starts the
 * sources and launches a 20-second timer that posts an error. updateState reads the current value
 * of every source, sets local flags and maybe an error, and posts a result through postResult,
 * which also cancels the timer. purchaseStarted and resultSent persist across calls and only ever
 * change from false to true.
 */
package app.core

import android.os.Build
import com.google.firebase.heartbeatinfo.HeartBeatInfo
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Provider as Initializer
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationTokenProvider
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.google.firebase.FirebaseApp
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VpnPurchaseViewModel(
    private val observeGroupLoadingUseCase: SplitInstallViewModel,
    private val observeAvenueSublicenseLoadingStatusUseCase: AvenueSublicenseController,
    private val observePrivacyEnabledUseCase: VpnFeatureViewModel,
    private val frea: Frea
) : ObservableTask<Unit, Boolean>() {

    /**
     * Runs on the main dispatcher and holds only the timeout job. postResult and onCleared cancel
     * it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set to true the first time updateState sees the group loading. It is never reset.
     */
    private var purchaseStarted = false
    private var resultSent = false

    override fun start(parameters: Unit) {
        // The emitted value is ignored, because updateState rereads all three sources itself.
        liveData.addSource(observeGroupLoadingUseCase.liveData) { updateState() }

        liveData.addSource(observeAvenueSublicenseLoadingStatusUseCase.liveData) { updateState() }

        liveData.addSource(observePrivacyEnabledUseCase.liveData) { updateState() }

        observeGroupLoadingUseCase.start(Unit)
        observeAvenueSublicenseLoadingStatusUseCase.start(Unit)
        observePrivacyEnabledUseCase.start(Unit)
        // If nothing cancels the scope within 20 000 ms, this posts an error result.
        scope.launch {
            delay(20_000)
            postResult(AsyncResult.ErrorResult(Exception("VPN purchase loading timeout")))
        }
    }

    override fun onCleared() {
        if (scope.isActive) {
            scope.cancel()
        }
        super.onCleared()
    }

    @Suppress("UNCHECKED_CAST")
    private fun postResult(result: AsyncResult<*>) {
        // Cancelling here stops a later timeout from replacing a real result. The sources stay
        // attached, so later updates can still post.
        if (scope.isActive) {
            scope.cancel()
        }
        // The unchecked cast lets error results go out on the Boolean-typed liveData.
        liveData.postValue(result as AsyncResult<Boolean>)
    }

    // Combines the group, sublicense and privacy states into a single result.
    private fun updateState() {
        // These locals are rebuilt on every call. Only the two fields carry over between calls.
        var errorResult: AsyncResult<*>? = null
        var groupLoading = false
        var avenueLoading = false
        var privacyEnabled = false

        val groupState = observeGroupLoadingUseCase.liveData.value
        if (groupState != null) {
            androidx.appcompat.R.if_.IconCompatParcelizer(
                groupState,
                { loading: Boolean -> groupLoading = loading },
                { error: Exception ->
                    if (purchaseStarted) {
                        // An error from the group source is dropped until purchaseStarted is true.
                        errorResult = AsyncResult.ErrorResult(error)
                    }
                },
                { groupLoading = true }
            )
        }

        val avenueState = observeAvenueSublicenseLoadingStatusUseCase.liveData.value
        if (avenueState != null) {
            androidx.appcompat.R.if_.IconCompatParcelizer(
                avenueState,
                { _: Any? -> },
                { error: Exception ->
                    if (resultSent) {
                        errorResult = AsyncResult.ErrorResult(error)
                    }
                },
                {
                    // Once set, resultSent stays true for all later updates.
                    resultSent = true
                    avenueLoading = true
                }
            )
        }

        val privacyState = observePrivacyEnabledUseCase.liveData.value
        if (privacyState != null) {
            androidx.appcompat.R.if_.IconCompatParcelizer(
                privacyState,
                { enabled: Boolean -> privacyEnabled = enabled },
                { _: Exception -> },
                { }
            )
        }

        // The order of checks sets priority: privacy enabled first, then an error, then the
        // subscription check, then completion.
        if (privacyEnabled) {
            postResult(AsyncResult.SuccessResult(true))
            return
        }

        val error = errorResult
        if (error != null) {
            postResult(error)
            return
        }

        // A null group data or a null subscription falls through to the next check.
        if (purchaseStarted && !groupLoading) {
            val data = frea.groupData().value as FreaGroupData?
            val subscription = data?.subscription
            if (subscription != null && !subscription.vpnFeature) {
                postResult(AsyncResult.SuccessResult(false))
                return
            }
        }

        // Example: one update sees the group loading and sets purchaseStarted. A later avenue
        // callback sets resultSent. The next update, with both sources idle, posts false.
        if (purchaseStarted && resultSent && !groupLoading && !avenueLoading) {
            postResult(AsyncResult.SuccessResult(false))
            return
        }

        // This is set only after the checks, so the update that first sees loading cannot pass the
        // checks that need purchaseStarted.
        if (!purchaseStarted && groupLoading) {
            purchaseStarted = true
        }
    }
}
