/*
 * Registers the app's core services as single-instance definitions in one container module, each
 * one a lambda that builds its object from other services it resolves. Every block follows the
 * same order: create a BindingDefinition for the requested type, assign the factory, mark it
 * BindingKind.Single, optionally bind extra types, then declare it on the module. Factories only
 * run when their type is resolved, so a factory may ask for a type declared further down, as the
 * first one does with AnalyticsTracker. Context, PreferenceReader, SettingsStore, UserAgentBuilder
 * and ServiceMarker get no definition here, so the module relies on them being resolvable whenever
 * a factory runs.
 */
package app.core

import android.content.Context
import com.telteno.ucf.services.avenue.AvenueManager
import com.telteno.ucf.services.cosmos.CosmosManager
import org.koin.core.module.Module
import org.koin.dsl.bind
import com.telteno.ucf.interfaces.Tracking

/**
 * Singleton definitions of the core services. Some definitions resolve a dependency
 * without using the result; this only makes sure that it has been created.
 */
object ServiceModule2 {
    @JvmStatic
    val registry = Module(false, false).apply {
        // Bound to StatusReader. Its factory needs AnalyticsTracker, so the first resolution of
        // StatusReader also builds the analytics client and, through it, DoormanClient and Clock.
        val attributionDefinition = BindingDefinition<StatusReader>(null, null, StatusReader::class)
        attributionDefinition.definition = {
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            val analyticsTracker = resolve<AnalyticsTracker>(AnalyticsTracker::class, null, null)
            val context = resolve<Context>(Context::class, null, null)
            resolve<Context>(Context::class, null, null)
            resolve<Context>(Context::class, null, null)
            ReferrerTracker(analyticsTracker, context, "https://attr.vendor.example/attr/v1/attributes", "0")
        }
        attributionDefinition.kind = BindingKind.Single
        // declare receives the definition only after its factory and kind are set; every block in
        // this module passes BindingOptions(false, false).
        declare(attributionDefinition, BindingOptions(false, false))

        // ApiClientFactory is built from the resolved UserAgentBuilder and a false flag passed as
        // given.
        val apiClientFactoryDefinition = BindingDefinition<ApiClientFactory>(null, null, ApiClientFactory::class)
        apiClientFactoryDefinition.definition = {
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            ApiClientFactory(resolve<UserAgentBuilder>(UserAgentBuilder::class, null, null), false)
        }
        apiClientFactoryDefinition.kind = BindingKind.Single
        declare(apiClientFactoryDefinition, BindingOptions(false, false))

        val userAgentHolderDefinition = BindingDefinition<UserAgentHolder>(null, null, UserAgentHolder::class)
        userAgentHolderDefinition.definition = {
            UserAgentHolder(resolve<UserAgentBuilder>(UserAgentBuilder::class, null, null))
        }
        userAgentHolderDefinition.kind = BindingKind.Single
        declare(userAgentHolderDefinition, BindingOptions(false, false))

        // Registered as AuthProvider and, through the bind below, also as SessionProvider, so both
        // types resolve to the one AuthSession.
        val authDefinition = BindingDefinition<AuthProvider>(null, null, AuthProvider::class)
        // The token URL keeps a literal %1$s placeholder, since the backslash only escapes the
        // dollar sign in the Kotlin string, and the service key from SettingsStore is passed
        // beside it. That key is read once, here, so a later change in the store does not reach
        // this session. A fresh LiveDataVar is created for auth errors and belongs to this session
        // alone.
        authDefinition.definition = {
            val context = resolve<Context>(Context::class, null, null)
            resolve<SettingsStore>(SettingsStore::class, null, null)
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            val userAgentBuilder = resolve<UserAgentBuilder>(UserAgentBuilder::class, null, null)
            val endPointComponent = resolve<SettingsStore>(SettingsStore::class, null, null).getServiceKey()
            val authErrorLiveData = LiveDataVar()
            AuthSession(
                context,
                "https://%1\$s.safe.prd.gw.vendorapi.example/ccr-login/token",
                endPointComponent,
                authErrorLiveData,
                userAgentBuilder,
                false,
            )
        }
        authDefinition.kind = BindingKind.Single
        // AppRepository and ProfileSync resolve SessionProvider, which this bind maps to the same
        // AuthSession instance built for AuthProvider.
        authDefinition.bind(SessionProvider::class)
        declare(authDefinition, BindingOptions(false, false))

        // The CCR session data of the signed-in session; the login and CCR use cases resolve it.
        val appRepositoryDefinition = BindingDefinition<AppRepository>(null, null, AppRepository::class)
        // Wraps the SessionProvider, so the repository works on the AuthSession shared with
        // AuthProvider.
        appRepositoryDefinition.definition = {
            AppRepository(resolve<SessionProvider>(SessionProvider::class, null, null))
        }
        appRepositoryDefinition.kind = BindingKind.Single
        // After this bind, CcrSession resolves to this same AppRepository.
        appRepositoryDefinition.bind(CcrSession::class)
        declare(appRepositoryDefinition, BindingOptions(false, false))

        // The app's build configuration, the one instance AppConfig keeps.
        val appConfigDefinition = BindingDefinition<AppConfig>(null, null, AppConfig::class)
        // The container keeps whatever AppConfig.getInstance returns for the resolved Context; the
        // factory adds no caching of its own.
        appConfigDefinition.definition = {
            AppConfig.getInstance(resolve<Context>(Context::class, null, null))
        }
        appConfigDefinition.kind = BindingKind.Single
        declare(appConfigDefinition, BindingOptions(false, false))

        val statusReporterDefinition = BindingDefinition<DisPsbHandler>(null, null, DisPsbHandler::class)
        // PsbStatusReporter gets the Context, a base URL ending in a slash, a fixed user name,
        // null and the UserAgentBuilder, all passed through as given.
        statusReporterDefinition.definition = {
            val context = resolve<Context>(Context::class, null, null)
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            val userAgentBuilder = resolve<UserAgentBuilder>(UserAgentBuilder::class, null, null)
            PsbStatusReporter(
                context,
                "https://obus.sc.vendorapi.example/",
                "sampleuser",
                null,
                userAgentBuilder,
            )
        }
        statusReporterDefinition.kind = BindingKind.Single
        declare(statusReporterDefinition, BindingOptions(false, false))

        // Declared under EventSink, but the instance built is a ProfileSync.
        val profileDefinition = BindingDefinition<EventSink>(null, null, EventSink::class)
        // The profile URL uses %1$s twice. Both refer to the first format argument, so if the URL
        // is formatted with the one service key, that key fills the host and the tenant path
        // alike. ProfileSync also gets the SessionProvider, which is the AuthSession.
        profileDefinition.definition = {
            ProfileSync(
                resolve<Context>(Context::class, null, null),
                "https://%1\$s.safe.prd.gw.vendorapi.example/ups/v1/tenants/%1\$s/",
                resolve<SettingsStore>(SettingsStore::class, null, null).getServiceKey(),
                resolve<SessionProvider>(SessionProvider::class, null, null),
            )
        }
        profileDefinition.kind = BindingKind.Single
        declare(profileDefinition, BindingOptions(false, false))

        val analyticsDefinition = BindingDefinition<AnalyticsTracker>(null, null, AnalyticsTracker::class)
        // offline and version are read from PreferenceReader once, when the client is first
        // created, and the ServiceClient keeps those values, so later changes are not passed in.
        // settingsStore and appName come from the same SettingsStore, one passed whole and one as
        // its service key. Building this client resolves Clock and DoormanClient, so the doorman
        // credentials are read at this point.
        analyticsDefinition.definition = {
            val context = resolve<Context>(Context::class, null, null)
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            val settingsStore = resolve<SettingsStore>(SettingsStore::class, null, null)
            val appName = resolve<SettingsStore>(SettingsStore::class, null, null).getServiceKey()
            val clock = resolve<Clock>(Clock::class, null, null)
            val doormanClient = resolve<DoormanClient>(DoormanClient::class, null, null)
            val offline = resolve<PreferenceReader>(PreferenceReader::class, null, null).isOffline()
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            val version = resolve<PreferenceReader>(PreferenceReader::class, null, null).getVersion()
            ServiceClient(
                settingsStore = settingsStore,
                context = context,
                appName = appName,
                licenseId = "safe",
                clock = clock,
                doormanClient = doormanClient,
                offline = offline,
                enableBypass = false,
                version = version,
                isDebug = false,
            )
        }
        analyticsDefinition.kind = BindingKind.Single
        // Tracking also resolves to this ServiceClient, so code asking for either type shares one
        // instance.
        analyticsDefinition.bind(Tracking::class)
        declare(analyticsDefinition, BindingOptions(false, false))

        val notificationDefinition = BindingDefinition<Notifications>(null, null, Notifications::class)
        // isTabletDevice is copied from the reader when the notifications object is created and is
        // not read again. The AnalyticsTracker passed in is the shared ServiceClient.
        notificationDefinition.definition = {
            val prefs = resolve<PreferenceReader>(PreferenceReader::class, null, null)
            ChannelNotifications(
                context = resolve<Context>(Context::class, null, null),
                preferenceReader = prefs,
                isTabletDevice = prefs.isTablet,
                analyticsTracker = resolve<AnalyticsTracker>(AnalyticsTracker::class, null, null),
            )
        }
        notificationDefinition.kind = BindingKind.Single
        declare(notificationDefinition, BindingOptions(false, false))

        val clockDefinition = BindingDefinition<Clock>(null, null, Clock::class)
        // Clock depends only on Context, so the analytics, cosmos and account factories can create
        // it without starting any longer chain.
        clockDefinition.definition = {
            ClockProvider(resolve<Context>(Context::class, null, null))
        }
        clockDefinition.kind = BindingKind.Single
        declare(clockDefinition, BindingOptions(false, false))

        val eulaDefinition = BindingDefinition<EulaService>(null, null, EulaService::class)
        // EulaRepository gets the Context, a fixed URL of a version JSON file and the
        // UserAgentBuilder.
        eulaDefinition.definition = {
            val context = resolve<Context>(Context::class, null, null)
            resolve<Context>(Context::class, null, null)
            EulaRepository(
                context,
                "https://download.vendor.example/eula/latest/version.json",
                resolve<UserAgentBuilder>(UserAgentBuilder::class, null, null),
            )
        }
        eulaDefinition.kind = BindingKind.Single
        declare(eulaDefinition, BindingOptions(false, false))

        val connectivityDefinition = BindingDefinition<NetworkListener>(null, null, NetworkListener::class)
        // Declared as NetworkListener. Its ServiceControl argument is the
        // NetworkConnectivityMonitor defined below, and both are built on the same Context.
        connectivityDefinition.definition = {
            ConnectivityMonitor(
                resolve<Context>(Context::class, null, null),
                resolve<ServiceControl>(ServiceControl::class, null, null),
            )
        }
        connectivityDefinition.kind = BindingKind.Single
        declare(connectivityDefinition, BindingOptions(false, false))

        val networkStateDefinition = BindingDefinition<ServiceControl>(null, null, ServiceControl::class)
        networkStateDefinition.definition = {
            NetworkConnectivityMonitor(resolve<Context>(Context::class, null, null))
        }
        networkStateDefinition.kind = BindingKind.Single
        declare(networkStateDefinition, BindingOptions(false, false))

        val doormanDefinition = BindingDefinition<DoormanClient>(null, null, DoormanClient::class)
        // The path-component map holds a single entry whose value is passed through unchanged.
        // getStringArray throws Resources.NotFoundException if the resource is absent, and an
        // array with fewer than two entries throws ArrayIndexOutOfBoundsException when indexed
        // below. Either failure surfaces on the first resolution of DoormanClient, and therefore
        // also while building AnalyticsTracker.
        doormanDefinition.definition = {
            val context = resolve<Context>(Context::class, null, null)
            resolve<SettingsStore>(SettingsStore::class, null, null)
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            val doormanPathComponents = hashMapOf("dis2" to 1)
            // The first two entries of this array resource are the doorman credentials.
            val credentials = context.resources.getStringArray(2130903041)
            val userAgent = resolve<UserAgentBuilder>(UserAgentBuilder::class, null, null)
            DoormanServiceInfoUpdater(
                context = context,
                services = doormanPathComponents,
                serviceUrl = "https://api.doorman.vendorapi.example/doorman/v1/tokens",
                userAgentUtil = userAgent,
                simpleUsername = credentials[0],
                simplePassword = credentials[1],
            )
        }
        doormanDefinition.kind = BindingKind.Single
        declare(doormanDefinition, BindingOptions(false, false))

        val cosmosDefinition = BindingDefinition<CosmosClient>(null, null, CosmosClient::class)
        // The cosmos URL carries the same %1$s placeholder, with the service key passed beside it.
        // Building CosmosManager first resolves PushRegistrar, which resolves AnalyticsTracker, so
        // one CosmosClient request can create the push, analytics, doorman and clock singletons
        // along that chain.
        cosmosDefinition.definition = {
            val context = resolve<Context>(Context::class, null, null)
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            val endPointComponent = resolve<SettingsStore>(SettingsStore::class, null, null).getServiceKey()
            val pushRegistrar = resolve<PushRegistrar>(PushRegistrar::class, null, null)
            val clock = resolve<Clock>(Clock::class, null, null)
            val analyticsTracker = resolve<AnalyticsTracker>(AnalyticsTracker::class, null, null)
            CosmosManager(
                context,
                "https://%1\$s.safe.prd.gw.vendorapi.example/cosmos/client-api/v3/clients/me/products/safe",
                "settings",
                endPointComponent,
                pushRegistrar,
                clock,
                analyticsTracker,
                null,
            )
        }
        cosmosDefinition.kind = BindingKind.Single
        declare(cosmosDefinition, BindingOptions(false, false))

        val platformDefinition = BindingDefinition<ScanController4>(null, null, ScanController4::class)
        // Declared as ScanController4 and built from the Context alone.
        platformDefinition.definition = {
            AccessibilityServiceController(resolve<Context>(Context::class, null, null))
        }
        platformDefinition.kind = BindingKind.Single
        declare(platformDefinition, BindingOptions(false, false))

        val lifecycleDefinition = BindingDefinition<LifecycleController>(null, null, LifecycleController::class)
        // context and appCtx are two lookups of the same Context. getIdentifier looks the string
        // up by name in the app's own package at run time and returns 0 when no such string
        // exists, in which case AdminPolicyController receives 0.
        lifecycleDefinition.definition = {
            val context = resolve<Context>(Context::class, null, null)
            val appCtx = resolve<Context>(Context::class, null, null)
            val descriptionId = context.resources
                .getIdentifier("FINDER_SETUP_ACTIVATE_DEVICE_ADMIN_DESC", "string", context.packageName)
            AdminPolicyController(appCtx, descriptionId)
        }
        lifecycleDefinition.kind = BindingKind.Single
        declare(lifecycleDefinition, BindingOptions(false, false))

        // The device admin callback is the same instance as the lifecycle controller.
        val deviceAdminDefinition = BindingDefinition<DeviceAdminCallback>(null, null, DeviceAdminCallback::class)
        // Casts the lifecycle singleton instead of building a new object, so both types share the
        // AdminPolicyController. If the resolved LifecycleController does not implement
        // DeviceAdminCallback, the cast throws ClassCastException on first resolution.
        deviceAdminDefinition.definition = {
            resolve<LifecycleController>(LifecycleController::class, null, null) as DeviceAdminCallback
        }
        deviceAdminDefinition.kind = BindingKind.Single
        declare(deviceAdminDefinition, BindingOptions(false, false))

        val bankingDefinition = BindingDefinition<BankingProtectionConfig>(null, null, BankingProtectionConfig::class)
        // Both flags are snapshots taken when the config is first built. isEnabled comes from
        // SettingsStore, and isAvailable is the current LiveData value of
        // isBankingProtectionActive, which falls back to false while that LiveData holds no value
        // yet. Resolving cosmosManager starts the CosmosClient chain.
        bankingDefinition.definition = {
            val settingsStore = resolve<SettingsStore>(SettingsStore::class, null, null)
            val isEnabled = settingsStore.isEnabled()
            val privacyViewModel = resolve<ServiceMarker>(ServiceMarker::class, null, null)
            val isAvailable = privacyViewModel.isBankingProtectionActive.value ?: false
            resolve<Context>(Context::class, null, null)
            UserAgentBrowser(
                isBankingProtectionEnabled = isEnabled,
                isBankingProtectionAvailable = isAvailable,
                aboutSafeBankingUrl = "https://localhost/about_safe_banking",
                cosmosManager = resolve<CosmosClient>(CosmosClient::class, null, null),
            )
        }
        bankingDefinition.kind = BindingKind.Single
        declare(bankingDefinition, BindingOptions(false, false))

        val pushDefinition = BindingDefinition<PushRegistrar>(null, null, PushRegistrar::class)
        // The version name comes from AppInfo for the app's Context and is fixed when the
        // registrar is created. The endpoint component is the same service key the other factories
        // read from SettingsStore.
        pushDefinition.definition = {
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            val context = resolve<Context>(Context::class, null, null)
            resolve<Context>(Context::class, null, null)
            val endPointComponent = resolve<SettingsStore>(SettingsStore::class, null, null).getServiceKey()
            resolve<Context>(Context::class, null, null)
            val preferenceReader = resolve<PreferenceReader>(PreferenceReader::class, null, null)
            val appVersion = AppInfo.getVersionName(resolve<Context>(Context::class, null, null))
            val analyticsTracker = resolve<AnalyticsTracker>(AnalyticsTracker::class, null, null)
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            PushRegistrar(
                context,
                "https://registrar.push.vendorapi.example",
                endPointComponent,
                "safe",
                preferenceReader,
                appVersion,
                analyticsTracker,
                false,
                null,
            )
        }
        pushDefinition.kind = BindingKind.Single
        // SettingsProvider resolves to the same PushRegistrar instance.
        pushDefinition.bind(SettingsProvider::class)
        declare(pushDefinition, BindingOptions(false, false))

        val accountDefinition = BindingDefinition<AccountRepository>(null, null, AccountRepository::class)
        // The account source gets its own new LiveDataVar, a different object from the one
        // AuthSession holds, so values posted to one are not seen through the other. Locale,
        // country and client id are read once, at creation. CachedGroupStore is created here and
        // not registered, so only this AccountDataSource holds it. AuthProvider resolves to the
        // AuthSession.
        accountDefinition.definition = {
            resolve<Context>(Context::class, null, null)
            AccountDataSource(
                authErrorLiveData = LiveDataVar(),
                cachedGroupStore = CachedGroupStore(resolve<Context>(Context::class, null, null)),
                clock = resolve<Clock>(Clock::class, null, null),
                analyticsTracker = resolve<AnalyticsTracker>(AnalyticsTracker::class, null, null),
                locale = resolve<PreferenceReader>(PreferenceReader::class, null, null).getLocale(),
                country = resolve<PreferenceReader>(PreferenceReader::class, null, null).getCountry(),
                clientId = resolve<SettingsStore>(SettingsStore::class, null, null).getClientId(),
                authProvider = resolve<AuthProvider>(AuthProvider::class, null, null),
                userAgentBuilder = resolve<UserAgentBuilder>(UserAgentBuilder::class, null, null),
            )
        }
        accountDefinition.kind = BindingKind.Single
        declare(accountDefinition, BindingOptions(false, false))

        val imageLoaderDefinition = BindingDefinition<ImageLoader>(null, null, ImageLoader::class)
        // UriImageLoader takes no dependencies, so resolving ImageLoader never triggers another
        // factory.
        imageLoaderDefinition.definition = {
            UriImageLoader()
        }
        imageLoaderDefinition.kind = BindingKind.Single
        declare(imageLoaderDefinition, BindingOptions(false, false))

        // The type parameter is nullable because the factory yields null, so any consumer of
        // FallbackService must handle a null result.
        val fallbackDefinition = BindingDefinition<FallbackService?>(null, null, FallbackService::class)
        fallbackDefinition.definition = {
            // No implementation is provided; only the dependency is resolved.
            resolve<PreferenceReader>(PreferenceReader::class, null, null)
            null
        }
        fallbackDefinition.kind = BindingKind.Single
        declare(fallbackDefinition, BindingOptions(false, false))

        // Registered as SublicenseProvider. Besides the server URL, AvenueManager takes the
        // Context and the AnalyticsTracker, so its first resolution also builds the analytics
        // chain.
        val avenueDefinition = BindingDefinition<SublicenseProvider>(null, null, SublicenseProvider::class)
        // The activation server URL (the build's server_url) is read once, when the singleton is first resolved.
        avenueDefinition.definition = {
            AvenueManager(
                resolve<PreferenceReader>(PreferenceReader::class, null, null).getServerUrl(),
                resolve<Context>(Context::class, null, null),
                resolve<AnalyticsTracker>(AnalyticsTracker::class, null, null),
            )
        }
        avenueDefinition.kind = BindingKind.Single
        declare(avenueDefinition, BindingOptions(false, false))

        val purchaseDefinition = BindingDefinition<InAppPurchaseRepository>(null, null, InAppPurchaseRepository::class)
        // PurchaseViewModel receives SettingsStore.getAppName(), not the service key the other
        // factories use, and it is read once at creation. It also gets the whole PreferenceReader
        // and the Context.
        purchaseDefinition.definition = {
            PurchaseViewModel(
                resolve<PreferenceReader>(PreferenceReader::class, null, null),
                resolve<SettingsStore>(SettingsStore::class, null, null).getAppName(),
                resolve<Context>(Context::class, null, null),
            )
        }
        purchaseDefinition.kind = BindingKind.Single
        declare(purchaseDefinition, BindingOptions(false, false))
    }
}
