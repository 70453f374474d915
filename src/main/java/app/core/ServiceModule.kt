/*
 * Declares the Koin dependency graph. Each single entry builds one shared instance on first
 * request, each factory builds a new one on every request, and the viewModel entry is handed out
 * through the view-model mechanism of the screen asking for it. Entries resolve their dependencies
 * through get() only when they are built, so declaration order does not matter. Context, Clock,
 * AntivirusScanner and AnalyticsTracker have no definition in this module, so another loaded
 * module must supply them.
 */
package app.core

import android.content.Context
import app.core.ScanSettings.CrashLogHandler
import com.telteno.browser.BrowserActivity
import com.telteno.core.settings.legacy.ParentalControlSettings
import com.telteno.ucf.utils.DeviceComplianceChecker
import com.telteno.ui.subscription.SubscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val registry = module {
    single<SettingsStore> {
        val context = get<Context>()
        // The preference reader is resolved first; the settings only take the context.
        get<PreferenceReader>()
        AppSettings2(context)
    }
    single<PreferenceReader> {
        SafeAvenueConfig(get<Context>())
    }
    single<ServiceCallback> {
        DefaultBrowserChecker(get<Context>(), BrowserActivity::class.java.name)
    }
    single<AuthFlowView> {
        // If the class's Package is null, the launcher gets the fixed package name instead.
        BrowserIntentLauncher(get<Context>(), get<IntentRouter2>(), BrowserActivity::class.java.getPackage()?.name ?: "com.telteno.browser")
    }
    single<IntentRouter2> {
        PendingIntentFactory(get<Context>())
    }
    single<DeepLinkConfig> {
        DeepLinkConfig(get<Context>())
    }
    single<ValueProvider> {
        CertificateChecker(get<Context>())
    }
    factory<FeedbackSender> {
        get<Context>()
        val preferences = get<PreferenceReader>()
        // Both PreferenceReader lookups return the same singleton; as a factory, each injection
        // reads the user email and builds the report anew.
        FeedbackEmailSender(get<Context>(), get<PreferenceReader>().getUserEmail(), "SAFE Android Alpha feedback", preferences.buildReport(), "exampleco")
    }
    factory<GetNtpDateUseCase> {
        GetNtpDateUseCase(get<Clock>())
    }
    single<PermissionRepository2> {
        PermissionRepository(get<Context>())
    }
    single<InitStateSource> {
        AppInitStateManager()
    }
    single<PackageStateSource> {
        UninstallWatcher(get<Context>())
    }
    factory<Thread.UncaughtExceptionHandler> {
        val context = get<Context>()
        // The log directory is null when external storage is unavailable; the handler receives
        // whatever default handler is installed when this factory runs.
        CrashLogHandler(context, context.getExternalFilesDir(null)?.absolutePath, Thread.getDefaultUncaughtExceptionHandler())
    }
    factory<DeviceComplianceChecker> {
        DeviceComplianceChecker(get<Context>())
    }
    factory<BackgroundRestrictionChecker> {
        BackgroundRestrictionChecker(get<Context>())
    }
    factory<SettingsLoader> {
        // The cast succeeds because the SettingsStore singleton is built as AppSettings2; binding
        // another implementation there would throw ClassCastException here.
        SettingsSnapshotFactory(get<SettingsStore>() as AppSettings2, ParentalControlSettings(), AntiTheftSettings(get<Context>()))
    }
    // AppInfo's members are static; the classes that take one get a plain instance.
    single<AppInfo> {
        AppInfo()
    }
    factory<XiaomiFamilyRulesInstructionsCheck> {
        // Each get() resolves the type Koin infers from the matching constructor parameter.
        XiaomiFamilyRulesInstructionsCheck(get(), get(), get(), get())
    }
    // The subscription screen's view model (SubscriptionFragment's by viewModel()).
    viewModel {
        SubscriptionViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory<UserAgentBuilder> {
        // Device id and app version are read again each time a builder is created.
        UserAgentBuilder(get<Context>(), get<PreferenceReader>().getDeviceId(), get<PreferenceReader>().getAppVersion())
    }
    // The scan triggers (the scheduled scan among them) over the antivirus' own settings and scan
    // service client. The cast holds only while AntivirusScanner is built as a SessionManager.
    single<ScanController> {
        val antivirus = get<AntivirusScanner>() as SessionManager
        // ScanJobController is constructed directly rather than resolved, so this singleton owns
        // its own instance.
        ScanController(get<Context>(), antivirus.settings, null, get<AnalyticsTracker>(), ScanJobController(), antivirus.client)
    }
}
