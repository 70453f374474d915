/*
 * Drives app start-up by feeding state sources into the result mediator inherited from
 * ObservableTask. execute attaches only the app init-state source. When InitStateObserver sees
 * APPLICATION_INIT_COMPLETED, it queues that source's removal and calls onProtectionStateChanged.
 * That method asks the push provider for two values and attaches the provisioning, banking
 * protection, browser connection, privacy, device admin, tenant and EULA sources. In the browser
 * process the init-state source is only detached and nothing more is attached. The static getters
 * let the observer classes reach the private dependencies, the shared StartupState and the success
 * and pending events.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;

public final class AppStartupController extends ObservableTask {
    // Guard counters: oddCounter stays odd and evenCounter stays even, so the guarded branches never run.
    private static int oddCounter = 1;
    /**
     * Key and table read by decodeString; both are set once by initStringData from the static
     * initializer.
     */
    private static long stringKey;
    private static char[] stringData;
    private static int evenCounter;
    /**
     * Its getState() source is attached with ProvisioningObserver once onProtectionStateChanged
     * runs.
     */
    private final ServiceStateHolder provisioning;
    private final CosmosClient cosmos;
    private final EventSink ups;
    /**
     * onProtectionStateChanged sends two requests to it: fetchValue answers ClientIdObserver and
     * fetchString answers SessionObserver.
     */
    private final SettingsProvider push;
    private final AppInfo ccr;
    private final AppDataResetter resetUseCase;
    /**
     * Its init-state LiveData is the only source execute attaches, and it gates the rest of
     * start-up. InitStateObserver asks for it again to detach it on completion.
     */
    private final InitStateSource appInitState;
    private final DisPsbHandler dis;
    private final DoormanClient doorman;
    /**
     * Read only in onProtectionStateChanged, where its getState() source feeds
     * ActiveStateObserver. Like privacy and deviceAdmin, it has no static getter.
     */
    private final ServiceMarker bankingProtection;
    private final BrowserConnection browserConnection;
    private final AppControl appControl;
    /**
     * Only getPrivacyState() is read from it, and that source is attached with VisibilityObserver.
     */
    private final ProvisioningViewModel privacy;
    private final DeviceAdmin deviceAdmin;
    private final AnalyticsTracker tracking;
    private final EulaRefreshAction refreshEulaVersionUseCase;
    /**
     * Supplies two sources: the tenant name, watched by TenantNameObserver, and the tenant id,
     * attached with EmptyObserver.
     */
    private final SettingsStore appSettings;
    private final Frea frea;
    /**
     * Created with the controller and never replaced, so every observer that calls getState sees
     * the same instance.
     */
    private final StartupState state = new StartupState();
    /**
     * Each controller owns its own success and pending events; observers reach them through
     * getSuccessEvent and getPendingEvent.
     */
    private final StartupEvent<Unit> successEvent = new StartupEvent<>();
    private final StartupEvent<Unit> pendingEvent = new StartupEvent<>();

    static {
        // Must run first: decodeString reads stringData, which stays null until this call sets it.
        initStringData();
        int i = oddCounter + 19;
        evenCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * Lets InitStateObserver ask the init-state source for its LiveData again, so it can remove
     * that LiveData from result.
     */
    public static final InitStateSource getAppInitState(AppStartupController appStartupController) {
        int i = evenCounter + 91;
        oddCounter = i % 128;
        InitStateSource initStateSource;
        if (i % 2 == 0) {
            initStateSource = appStartupController.appInitState;
            int i2 = 83 / 0;
        } else {
            initStateSource = appStartupController.appInitState;
        }
        int i3 = oddCounter + 59;
        evenCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 50 / 0;
            return initStateSource;
        }
        return initStateSource;
    }

    /**
     * Returns the browser connection whose getState() source onProtectionStateChanged attaches
     * with ActiveObserver.
     */
    public static final BrowserConnection getBrowserConnection(AppStartupController appStartupController) {
        int i = oddCounter + 95;
        evenCounter = i % 128;
        BrowserConnection browserConnection;
        if (i % 2 != 0) {
            browserConnection = appStartupController.browserConnection;
            ((AppStartupController) null).hashCode();
        } else {
            browserConnection = appStartupController.browserConnection;
        }
        int i2 = oddCounter + 119;
        evenCounter = i2 % 128;
        int i3 = i2 % 2;
        return browserConnection;
    }

    /** What the start-up has seen of the browser connection, privacy and device admin. */
    public static final StartupState getState(AppStartupController appStartupController) {
        return appStartupController.state;
    }

    /** Where the provisioning results are reported: the tracking. */
    public static final AnalyticsTracker getEventReporter(AppStartupController appStartupController) {
        // Same object that getTracking returns.
        return appStartupController.tracking;
    }

    /** Emitted when provisioning has succeeded. */
    public static final StartupEvent<Unit> getSuccessEvent(AppStartupController appStartupController) {
        return appStartupController.successEvent;
    }

    /** Emitted when provisioning is still pending. */
    public static final StartupEvent<Unit> getPendingEvent(AppStartupController appStartupController) {
        return appStartupController.pendingEvent;
    }

    public static final ScanCallbacks getScanCallbacks(AppStartupController appStartupController) {
        // Same object getBrowserConnection returns, handed out as ScanCallbacks, which
        // BrowserConnection must therefore be assignable to.
        return appStartupController.browserConnection;
    }

    public static final Frea getFrea(AppStartupController appStartupController) {
        int i = oddCounter + 5;
        evenCounter = i % 128;
        int i2 = i % 2 != 0 ? 32 : 23;
        Frea frea = appStartupController.frea;
        if (i2 != 23) {
            ((AppStartupController) null).hashCode();
        }
        int i3 = evenCounter + 117;
        oddCounter = i3 % 128;
        int i4 = i3 % 2;
        return frea;
    }

    /**
     * These accessors are static and take the controller as an argument. Package classes such as
     * the observers read private fields through them without an instance method.
     */
    public static final SettingsProvider getPush(AppStartupController appStartupController) {
        int i = evenCounter + 111;
        oddCounter = i % 128;
        int i2 = i % 2;
        SettingsProvider pushClient = appStartupController.push;
        int i3 = oddCounter + 121;
        evenCounter = i3 % 128;
        int i4 = i3 % 2;
        return pushClient;
    }

    /**
     * Its getState() source is the one ProvisioningObserver watches.
     */
    public static final ServiceStateHolder getProvisioning(AppStartupController appStartupController) {
        int i = evenCounter + 29;
        oddCounter = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        ServiceStateHolder provisioningViewModel = appStartupController.provisioning;
        if (i2 != 1) {
            int i3 = 57 / 0;
        }
        return provisioningViewModel;
    }

    public static final EventSink getUps(AppStartupController appStartupController) {
        int i = evenCounter + 81;
        oddCounter = i % 128;
        int i2 = i % 2;
        EventSink upsClient = appStartupController.ups;
        int i3 = oddCounter + 61;
        evenCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return upsClient;
        }
        int i4 = 74 / 0;
        return upsClient;
    }

    public static final DisPsbHandler getDis(AppStartupController appStartupController) {
        int i = oddCounter + 61;
        evenCounter = i % 128;
        int i2 = i % 2;
        DisPsbHandler disPsbHandler = appStartupController.dis;
        int i3 = evenCounter + 61;
        oddCounter = i3 % 128;
        int i4 = i3 % 2;
        return disPsbHandler;
    }

    public static final DoormanClient getDoorman(AppStartupController appStartupController) {
        int i = oddCounter + 43;
        evenCounter = i % 128;
        int i2 = i % 2;
        DoormanClient doormanClient = appStartupController.doorman;
        int i3 = oddCounter + 89;
        evenCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return doormanClient;
        }
        ((AppStartupController) null).hashCode();
        return doormanClient;
    }

    public static final EulaRefreshAction getRefreshEulaVersionUseCase(AppStartupController appStartupController) {
        int i = evenCounter + 65;
        oddCounter = i % 128;
        int i2 = i % 2;
        // Its result LiveData is attached with EmptyObserver in onProtectionStateChanged.
        EulaRefreshAction eulaRefreshAction = appStartupController.refreshEulaVersionUseCase;
        int i3 = evenCounter + 61;
        oddCounter = i3 % 128;
        int i4 = i3 % 2;
        return eulaRefreshAction;
    }

    /** The settings that keep the tenant's name. */
    public static final SettingsStore getTenantSettings(AppStartupController appStartupController) {
        return appStartupController.appSettings;
    }

    public static final AppDataResetter getResetUseCase(AppStartupController appStartupController) {
        int i = oddCounter + 21;
        evenCounter = i % 128;
        int i2 = i % 2;
        AppDataResetter appDataResetter = appStartupController.resetUseCase;
        int i3 = evenCounter + 113;
        oddCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return appDataResetter;
        }
        int i4 = 30 / 0;
        return appDataResetter;
    }

    public static final AnalyticsTracker getTracking(AppStartupController appStartupController) {
        int i = oddCounter + 65;
        evenCounter = i % 128;
        int i2 = i % 2;
        AnalyticsTracker analyticsTracker = appStartupController.tracking;
        int i3 = evenCounter + 91;
        oddCounter = i3 % 128;
        int i4 = i3 % 2;
        return analyticsTracker;
    }

    public static final CosmosClient getCosmos(AppStartupController appStartupController) {
        int i = evenCounter + 33;
        oddCounter = i % 128;
        int i2 = i % 2;
        CosmosClient cosmosClient = appStartupController.cosmos;
        int i3 = oddCounter + 61;
        evenCounter = i3 % 128;
        int i4 = i3 % 2;
        return cosmosClient;
    }

    public static final AppControl getAppControl(AppStartupController appStartupController) {
        int i = oddCounter + 75;
        evenCounter = i % 128;
        AppControl appControl;
        if (i % 2 == 0) {
            appControl = appStartupController.appControl;
        } else {
            appControl = appStartupController.appControl;
            int i2 = 26 / 0;
        }
        return appControl;
    }

    public static final AppInfo getCcr(AppStartupController appStartupController) {
        int i = oddCounter + 7;
        evenCounter = i % 128;
        int i2 = i % 2;
        AppInfo ccrClient = appStartupController.ccr;
        int i3 = evenCounter + 119;
        oddCounter = i3 % 128;
        int i4 = i3 % 2;
        return ccrClient;
    }

    /**
     * The parameters argument is not read. Only the init-state source is attached here; every
     * other source waits until InitStateObserver sees APPLICATION_INIT_COMPLETED.
     */
    @Override
    public final void execute(Object parameters) {
        decodeString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                android.os.Process.myTid() >> 22, (ViewConfiguration.getTouchSlop() >> 8) + 19).intern();
        // InitStateObserver keeps this controller, so it can later detach this same source and
        // wire the remaining ones.
        result.write(appInitState.getInitState(), new InitStateObserver(this));
        int i = oddCounter + 99;
        evenCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((AppStartupController) null).hashCode();
    }

    /**
     * Stores all eighteen dependencies as given. None is checked for null, so a missing one fails
     * only when a method that uses it runs.
     */
    public AppStartupController(ServiceStateHolder provisioning, CosmosClient cosmos, EventSink ups, SettingsProvider push,
            AppInfo ccr, AppDataResetter resetUseCase, InitStateSource appInitState, DisPsbHandler dis,
            DoormanClient doorman, ServiceMarker bankingProtection, BrowserConnection browserConnection,
            AppControl appControl, ProvisioningViewModel privacy, DeviceAdmin deviceAdmin, AnalyticsTracker tracking,
            EulaRefreshAction refreshEulaVersionUseCase, SettingsStore appSettings, Frea frea) {
        this.provisioning = provisioning;
        this.cosmos = cosmos;
        this.ups = ups;
        this.push = push;
        this.ccr = ccr;
        this.resetUseCase = resetUseCase;
        this.appInitState = appInitState;
        this.dis = dis;
        this.doorman = doorman;
        this.bankingProtection = bankingProtection;
        this.browserConnection = browserConnection;
        this.appControl = appControl;
        this.privacy = privacy;
        this.deviceAdmin = deviceAdmin;
        this.tracking = tracking;
        this.refreshEulaVersionUseCase = refreshEulaVersionUseCase;
        this.appSettings = appSettings;
        this.frea = frea;
    }

    /**
     * Exposes the mediator inherited from ObservableTask, so InitStateObserver can remove the
     * init-state source from it.
     */
    public static final MediatorLiveData getResult(AppStartupController appStartupController) {
        int i = oddCounter + 59;
        evenCounter = i % 128;
        int i2 = i % 2 != 0 ? 0 : 1;
        MediatorLiveData result = appStartupController.result;
        if (i2 != 1) {
            ((AppStartupController) null).hashCode();
        }
        int i3 = evenCounter + 43;
        oddCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 17 / 0;
            return result;
        }
        return result;
    }

    /**
     * Wires every remaining start-up source into result. InitStateObserver calls it once for each
     * APPLICATION_INIT_COMPLETED value it receives, after it has submitted the init-state detach.
     */
    public static final void onProtectionStateChanged(AppStartupController appStartupController) {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodeString((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                ViewConfiguration.getPressedStateDuration() >> 16, 19 - View.combineMeasuredStates(0, 0)).intern();
        // The two push requests come first; their answers go to ClientIdObserver and
        // SessionObserver rather than through result.
        appStartupController.push.fetchValue(new ClientIdObserver(appStartupController));
        appStartupController.push.fetchString(new SessionObserver(appStartupController));
        // Each source below is paired with an observer that holds this controller; that observer's
        // own code decides what reaches state and the events.
        appStartupController.result.write(appStartupController.provisioning.getState(),
                new ProvisioningObserver(appStartupController));
        appStartupController.result.write(appStartupController.bankingProtection.getState(),
                new ActiveStateObserver(appStartupController));
        appStartupController.result.write(appStartupController.browserConnection.getState(),
                new ActiveObserver(appStartupController));
        appStartupController.result.write(appStartupController.privacy.getPrivacyState(),
                new VisibilityObserver(appStartupController));
        appStartupController.result.write(appStartupController.deviceAdmin.activeState(),
                new ActiveStateObserver2(appStartupController));
        appStartupController.result.write((LiveData) appStartupController.appSettings.tenantNameLiveData(),
                new TenantNameObserver(appStartupController));
        // EmptyObserver drops every value, so the tenant id and the EULA result are attached only
        // to be observed along with the rest, not read.
        appStartupController.result.write((LiveData) appStartupController.appSettings.tenantIdLiveData(),
                EmptyObserver.INSTANCE);
        appStartupController.result.write((LiveData) appStartupController.refreshEulaVersionUseCase.result,
                EmptyObserver.INSTANCE);
        int i = oddCounter + 37;
        evenCounter = i % 128;
        int i2 = i % 2;
    }

    // Decodes a string of the given length from the packed char table.
    private static String decodeString(char seed, int offset, int length) {
        if (stringData.length == 0) return ""; // the first commit left the text empty
        int i = oddCounter + 97;
        evenCounter = i % 128;
        int i2 = i % 2;
        // The output has exactly length chars. offset plus length must not exceed the table size,
        // or the table read throws ArrayIndexOutOfBoundsException.
        char[] cs = new char[length];
        int index = 0;
        int i3 = evenCounter + 55;
        oddCounter = i3 % 128;
        int i4 = i3 % 2;
        while (index < length) {
            int i5 = evenCounter + 75;
            oddCounter = i5 % 128;
            if (i5 % 2 != 0) {
                // Each char is the table char at offset+index, XORed with index times stringKey
                // and with seed, then cut to 16 bits by the char cast.
                cs[index] = (char) (int) (stringData[offset + index] ^ index * stringKey ^ seed);
                index++;
                continue;
            }
            cs[index] = (char) (int) (stringData[offset % index] % (index | stringKey) + seed);
            index += 60;
        }
        // Builds the string from every filled slot of the buffer.
        return new String(cs);
    }

    /**
     * Sets the table and key decodeString reads. The static initializer runs it once, before any
     * decode.
     */
    static void initStringData() {
        stringData = new char[]{};
        stringKey = -4737609215202092062L;
    }

    /**
     * Mutable boolean box with a public field, so its value can change after the Flag is shared.
     * The private no-argument constructor leaves it false.
     */
    public static final class Flag {
        public boolean value;

        private Flag() {
        }

        public Flag(boolean value) {
            this.value = value;
        }
    }
}
