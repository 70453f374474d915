package app.core

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.work.Configuration
import androidx.work.WorkManager
import com.telteno.browser.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: starts Koin with the app's modules, hands the started container to the
 * holders the workers read, sets up WorkManager and runs the two init use cases. The second one
 * moves the init state to APPLICATION_INIT_COMPLETED, which the splash screen waits for.
 */
open class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val koinApplication = startKoin {
            androidContext(this@MainApplication)
            modules(ModuleRegistry.modules() + ModuleRegistry.holderModules())
        }
        R.KoinHolder.koinApplication = koinApplication
        R.GlobalContainer.application = koinApplication
        R.GlobalKoin.application = koinApplication
        R.AppInitializer.koinApp = koinApplication
        R.AppInitializer.koinContext = koinApplication
        R.AppInitializer.instance = koinApplication

        // The manifest has no WorkManager initializer: the workers use the default set-up.
        WorkManager.initialize(this, Configuration.Builder().build())

        val koin = koinApplication.koin
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val debuggable = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        val preInitResult = koin.get<AppInitTask>().handle(
            PreInitUseCaseParams(
                packageName,
                if (debuggable) "debug" else "release",
                packageInfo.versionName ?: "",
                "",
                "",
                "",
                packageInfo.versionCode,
                (getExternalFilesDir(null) ?: filesDir).path,
                filesDir.path
            )
        ) as PreInitResult
        if (preInitResult.proceed) {
            // The privacy (VPN) feature is supported when the build's feature flag includes it.
            koin.get<PrivacyInitUseCase>().execute(Unit)
            val appInit = koin.get<AppInitViewModel>()
            // The init's result is a mediator: it follows the init's source only while observed.
            AppInitViewModel.getResult(appInit).observeForever { }
            appInit.execute(InitParams(preInitResult.shouldReset))
            // The provisioning-state use case: once the init has completed it refreshes the campaign
            // code (which the login page waits for) and the EULA version, then follows the
            // provisioning. Its result is a mediator too.
            val provisioningState = koin.get<ProtectionManager>()
            provisioningState.liveData.observeForever { }
            provisioningState.execute(ObserveProvisioningStateUseCaseParams(koin.get<PreferenceReader>().featureStates))
            // The in-app push messages: from now on each one that a push brings is notified.
            koin.get<InAppPushHandler>().start()
            // The secure browser's Activate link: from now on it opens the subscription screen.
            koin.get<ActivityTask>().start()
            // The antivirus notifications: a running scan, its results and each infection found.
            koin.get<AntivirusNotifier>().execute(Unit)
            // The finder alarm: while it rings, AlarmPresenter opens the silencer screen through its
            // launcher.
            runObserved(koin.get<AlarmPresenter>())
            // The finder reminder: posts or cancels the finder notification.
            runObserved(koin.get<NativeLibraryManager>())
            // The permission notifications: a critical permission or one the finder needs is missing.
            runObserved(koin.get<FinderPermissionsViewModel>())
            // The subscription expiry notifications: it expires soon, today or has expired.
            runObserved(koin.get<SubscriptionViewModel>())
            // The terms notification: a newer EULA than the accepted one waits for approval.
            runObserved(koin.get<EulaNotificationsAction>())
            // The VPN's errors: each one opens its error screen and is notified.
            koin.get<VpnErrorViewModel>().execute(Unit)
            // The privacy protection nudge: posted or cancelled as the consent and its expiry go.
            runObserved(koin.get<ConsentViewModel>())
            // The scan triggers: from now on a change of the scan schedule settings (re)schedules
            // or cancels the scheduled scan.
            val scanController = koin.get<ScanController>()
            scanController.settings.registerCallback(scanController)
            // Real-time protection: the bound scan service's scan manager takes the triggers'
            // options (updateSettings: install, boot, storage, network scans), once connected and
            // whenever the antivirus is switched on or off. The service takes options only with
            // the licence key (the build's primary_key) that it was handed.
            val antivirus = koin.get<AntivirusScanner>()
            (antivirus as SessionManager).client.addListener(object : ScanServiceClient.ConnectionListener {
                override fun onConnected(scanManager: ScanManager) {
                    if (koin.get<PreferenceReader>().primaryKey.isNullOrEmpty()) {
                        return
                    }
                    scanController.scanManager = scanManager
                    scanController.updateSettings(antivirus.liveData2.value == true, false)
                }

                override fun onDisconnected() {
                    scanController.scanManager = null
                }
            })
            antivirus.liveData2.observeForever { scanController.updateSettings(it == true, false) }
        }
    }

    // Runs a use case whose result is a mediator: it follows its sources only while observed.
    private fun runObserved(task: ObservableTask<in Unit, *>) {
        task.result.observeForever { }
        task.execute(Unit)
    }
}
