package app.core

import android.os.Build
import com.google.firebase.heartbeatinfo.HeartBeatInfo
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Provider as Initializer
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationTokenProvider
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import com.google.firebase.FirebaseApp
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException

class FirebaseRequestBuilder private constructor(
    private var app: FirebaseApp,
    private var settings: SettingsEntry,
    private var client: RequestClient,
    private var clientInfoProvider: Initializer<ClientInfo>,
    private var heartBeatProvider: Initializer<HeartBeatInfo>,
    private var tokenProvider: InstallationTokenProvider
) {
    constructor(
        app: FirebaseApp,
        settings: SettingsEntry,
        clientInfoProvider: Initializer<ClientInfo>,
        heartBeatProvider: Initializer<HeartBeatInfo>,
        tokenProvider: InstallationTokenProvider
    ) : this(
        app,
        settings,
        RequestClient(
            run {
                if (app.deleted.get()) {
                    throw IllegalStateException("FirebaseApp was deleted")
                }
                app.applicationContext
            }
        ),
        clientInfoProvider,
        heartBeatProvider,
        tokenProvider
    )

    private fun hashedAppName(): String {
        if (this.app.deleted.get()) {
            throw IllegalStateException("FirebaseApp was deleted")
        } else {
            val s = this.app.name
            return try {
                Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(s.toByteArray()), 11)
            } catch (e: NoSuchAlgorithmException) {
                "[HASH-ERROR]"
            }
        }
    }

    private fun fillBundle(appId: String, senderId: String, scope: String, bundle: Bundle): Bundle {
        bundle.putString("scope", scope)
        bundle.putString("sender", senderId)
        bundle.putString("subtype", senderId)
        bundle.putString("appid", appId)
        if (this.app.deleted.get()) {
            throw IllegalStateException("FirebaseApp was deleted")
        } else {
            bundle.putString("", this.app.options.`MediaBrowserCompat$CustomActionResultReceiver`)
            bundle.putString("", settings.version().toString())
            bundle.putString("", Build.VERSION.SDK_INT.toString())
            bundle.putString("", settings.platform())
            bundle.putString("app_ver_name", settings.appVersionName())
            bundle.putString("firebase-app-name-hash", this.hashedAppName())

            val token: String
            try {
                token = RttHistogram.await(this.tokenProvider.token()).result()
                if (!TextUtils.isEmpty(token)) {
                    bundle.putString("Goog-Firebase-Installations-Auth", token)
                }
            } catch (e: ExecutionException) {
                // The installation token is optional.
            } catch (e: InterruptedException) {
                // The installation token is optional.
            }

            bundle.putString("cliv", "fiid-21.0.0")
            val heartBeatInfo = this.heartBeatProvider.get()
            val clientInfo = this.clientInfoProvider.get()
            if (heartBeatInfo != null && clientInfo != null) {
                val heartBeatCode = heartBeatInfo.getHeartBeatCode("")
                if (heartBeatCode != HeartBeatInfo.HeartBeatCode.NONE) {
                    bundle.putString("Firebase-Client-Log-Type", heartBeatCode.code.toString())
                    bundle.putString("Firebase-Client", clientInfo.name())
                }

                return bundle
            } else {
                return bundle
            }
        }
    }

    fun send(appId: String, senderId: String, scope: String, bundle: Bundle): Task<Bundle> {
        this.fillBundle(appId, senderId, scope, bundle)
        if (this.client.instanceId.version() >= 12000000) {
            return IpcClient.getInstance(this.client.context).enqueue(1, bundle).write(RequestClient.executor) {
                RequestClient.sendBundle(
                    it
                )
            }
        } else if (this.client.instanceId.serviceAvailability() == 0) {
            val error: Exception = IOException("MISSING_INSTANCEID_SERVICE")
            val result: ResultHolder2 = ResultHolder2()
            result.setException(error)
            return result
        } else {
            return this.client.send(bundle).read(RequestClient.executor) {
                this.client.sendWith(bundle, it)
            }
        }
    }
}
