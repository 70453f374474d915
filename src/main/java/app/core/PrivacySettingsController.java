/*
 * Applies protection settings from CosmosMergedValues and a VPN read-only flag from CosmosSchema,
 * with the subscribers applying them only once subscription status is confirmed. execute hands the
 * init-state LiveData and a StateChangeListener to the inherited liveData, and on init completion
 * that listener subscribes the three subscribers built in the constructor. Those subscribers share
 * this controller's state through the package-private subscribed field and the static accessors:
 * values that arrive before confirmation are stored and flagged, then applied by
 * SubscriptionStatusSubscriber. onCleared disposes all three. The nested ChunkFileOpener is
 * separate and opens a chunk file as an InputStream, waiting on its Task when needed.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;
import app.core.dgw;
import app.core.dic;
import app.core.dju;
import androidx.lifecycle.MediatorLiveData;

public final class PrivacySettingsController extends ObservableTask {
    private final InitStateSource initStateSource;
    private final CosmosClient cosmosClient;
    private final ProvisioningViewModel provisioning;
    /**
     * Fixed at construction; when false, execute registers no listener, so nothing is subscribed
     * through it.
     */
    private final boolean hasStarted;
    private final PrivacyStateRecorder stateRecorder;
    private final BrowsingProtectionHandler browsingProtectionHandler;
    private final PrivacyRequestHandler trackingProtectionHandler;
    private final PrivacySettingsHandler httpsModeHandler;
    /**
     * Created once in the constructor and reused for the controller's lifetime: subscribed by
     * StateChangeListener and disposed in onCleared.
     */
    private final SubscriptionStatusSubscriber subscriptionStatusSubscriber;
    private final MergedValuesSubscriber mergedValuesSubscriber;
    private final SchemaSubscriber schemaSubscriber;
    /**
     * Written by SubscriptionStatusSubscriber (true only for a status that is initialized and
     * enabled) and read by the other two subscribers to choose between applying now and deferring.
     */
    boolean subscribed;
    /**
     * Set when a schema arrives while not subscribed; SubscriptionStatusSubscriber calls
     * applySchemaProtection and resets it on confirmation.
     */
    private boolean pendingFlag;
    /**
     * Set when merged values arrive while not subscribed, meaning they still await applying;
     * SubscriptionStatusSubscriber applies them and resets it to false.
     */
    private boolean active;
    /**
     * Latest values received; null until the first arrival, and while null the matching apply
     * method does nothing.
     */
    private CosmosMergedValues mergedValues;
    private CosmosSchema schema;

    public PrivacySettingsController(InitStateSource appInitState,
                                     CosmosClient cosmos,
                                     ProvisioningViewModel privacy,
                                     boolean hasStarted,
                                     PrivacyStateRecorder setPrivacyActiveUseCase,
                                     BrowsingProtectionHandler setBrowsingProtectionUseCase,
                                     PrivacyRequestHandler setTrackingProtectionUseCase,
                                     PrivacySettingsHandler setBrowsingProtectionHttpsModeUseCase) {
        this.initStateSource = appInitState;
        this.cosmosClient = cosmos;
        this.provisioning = privacy;
        this.hasStarted = hasStarted;
        this.stateRecorder = setPrivacyActiveUseCase;
        this.browsingProtectionHandler = setBrowsingProtectionUseCase;
        this.trackingProtectionHandler = setTrackingProtectionUseCase;
        this.httpsModeHandler = setBrowsingProtectionHttpsModeUseCase;
        // Each subscriber keeps this controller as a back-reference to reach its state.
        this.subscriptionStatusSubscriber = new SubscriptionStatusSubscriber(this);
        this.mergedValuesSubscriber = new MergedValuesSubscriber(this);
        this.schemaSubscriber = new SchemaSubscriber(this);
    }

    /**
     * Starts observing the app init state when the controller has been started.
     */
    @Override
    public final void execute(Object parameters) {
        if (this.hasStarted) {
            // StateChangeListener later calls removeSource on this liveData with the init-state
            // LiveData once it sees APPLICATION_INIT_COMPLETED.
            this.liveData.write(this.initStateSource.observeInitState(), new StateChangeListener(this));
        }
    }

    /**
     * Disposes all subscriptions.
     */
    @Override
    public final void onCleared() {
        // RxJava disposal stops the upstream sources from delivering further items to these
        // handlers.
        this.subscriptionStatusSubscriber.dispose();
        this.mergedValuesSubscriber.dispose();
        this.schemaSubscriber.dispose();
    }

    /**
     * Static accessors give StateChangeListener and the subscribers access to private state; they
     * do no checks, so a null controller throws NullPointerException.
     */
    public static final boolean isActive(PrivacySettingsController controller) {
        return controller.active;
    }

    public static final ProvisioningViewModel getProvisioning(PrivacySettingsController controller) {
        return controller.provisioning;
    }

    public static final MergedValuesSubscriber getMergedValuesSubscriber(PrivacySettingsController controller) {
        return controller.mergedValuesSubscriber;
    }

    public static final SubscriptionStatusSubscriber getSubscriptionStatusSubscriber(PrivacySettingsController controller) {
        return controller.subscriptionStatusSubscriber;
    }

    public static final SchemaSubscriber getSchemaSubscriber(PrivacySettingsController controller) {
        return controller.schemaSubscriber;
    }

    public static final boolean isFlagged(PrivacySettingsController controller) {
        return controller.pendingFlag;
    }

    public static final CosmosClient getCosmosClient(PrivacySettingsController controller) {
        return controller.cosmosClient;
    }

    public static final void setActive(PrivacySettingsController controller, boolean active) {
        controller.active = active;
    }

    public static final InitStateSource getInitStateSource(PrivacySettingsController controller) {
        return controller.initStateSource;
    }

    public static final void setMergedValues(PrivacySettingsController controller, CosmosMergedValues values) {
        controller.mergedValues = values;
    }

    public static final void setSchema(PrivacySettingsController controller, CosmosSchema schema) {
        controller.schema = schema;
    }

    public static final void setFlagged(PrivacySettingsController controller, boolean flagged) {
        controller.pendingFlag = flagged;
    }

    /**
     * Exposes the liveData inherited from ObservableTask as a MediatorLiveData so
     * StateChangeListener can call removeSource on it.
     */
    public static final MediatorLiveData getResultLiveData(PrivacySettingsController controller) {
        return controller.liveData;
    }

    /**
     * Applies the read-only state of the VPN protection setting from the schema.
     */
    public static final void applySchemaProtection(PrivacySettingsController controller) {
        // Walks schema, common, properties and vpnProtection, stopping at the first null, so a
        // missing schema or section leaves provisioning untouched and refresh is not called.
        CosmosSchema schema = controller.schema;
        CosmosSchema.Common.Properties.VpnProtection vpnProtection = null;
        if (schema != null) {
            CosmosSchema.Common common = schema.common;
            if (common != null) {
                CosmosSchema.Common.Properties properties = common.properties;
                if (properties != null) {
                    vpnProtection = properties.vpnProtection;
                }
            }
        }

        if (vpnProtection != null) {
            // areEqual against Boolean.TRUE treats a null readOnly like FALSE: both pass false,
            // and only TRUE passes true.
            controller.provisioning.setVpnProtectionReadOnly(Intrinsics.areEqual(vpnProtection.properties.enabled.readOnly, Boolean.TRUE));
            controller.provisioning.refresh();
        }
    }

    /**
     * Applies the VPN, browsing protection, tracking protection and HTTPS mode values from the merged values.
     */
    public static final void applyProtectionSettings(PrivacySettingsController controller) {
        // Same null-safe walk: with no merged values, no common section or no vpnProtection, none
        // of the four handlers is called.
        CosmosMergedValues mergedValues = controller.mergedValues;
        CosmosMergedValues.Common.VpnProtection vpnProtection = null;
        if (mergedValues != null) {
            CosmosMergedValues.Common common = mergedValues.common;
            if (common != null) {
                vpnProtection = common.vpnProtection;
            }
        }

        if (vpnProtection != null) {
            // Calls run in order: overall enabled, browsing protection, tracking protection, HTTPS
            // mode. For example, enabled=true, browsing {enabled=true, httpsEnabled=false} and
            // tracking enabled=false send true, (true,false), (false,false) and (false,false),
            // since each params object gets false as its second argument.
            controller.stateRecorder.execute(vpnProtection.enabled);
            boolean it2 = vpnProtection.browsingProtection.enabled;
            controller.browsingProtectionHandler.execute(new BrowsingProtectionParams(it2, false));
            boolean it3 = vpnProtection.trackingProtection.enabled;
            controller.trackingProtectionHandler.execute(new SetTrackingProtectionParams(it3, false));
            boolean it4 = vpnProtection.browsingProtection.httpsEnabled;
            controller.httpsModeHandler.execute(new RequestParams(it4, false));
        }
    }

    /**
     * Opens chunk files from a Task<ParcelFileDescriptor> obtained through the dic read from
     * configs; it uses none of the controller's state.
     */
    public static final class ChunkFileOpener {
        private dju<dic> configs;

        /**
         * Opens the chunk file for the given session, pack, slice and chunk number,
         * waiting for the task when it has not completed yet.
         */
        public final InputStream openChunk(int sessionId, String packName, String chunkName, int chunkNo) {
            // The dic instance is read on every call rather than cached.
            dic inst = this.configs.read();
            Task<ParcelFileDescriptor> tp = inst.IconCompatParcelizer(sessionId, packName, chunkName, chunkNo);

            try {
                // A null task throws NullPointerException, which neither catch clause handles, so
                // it reaches the caller unwrapped.
                if (tp == null) {
                    throw new NullPointerException("Task must not be null");
                } else {
                    ParcelFileDescriptor result;

                    // A finished task is checked without blocking; a failed one becomes an
                    // ExecutionException carrying the task's exception, which the catch below
                    // turns into dgw.
                    if (tp.isComplete()) {
                        if (!tp.isSuccessful()) {
                            Exception exception = tp.getException();
                            throw new ExecutionException(exception);
                        }

                        result = tp.getResult();
                    } else {
                        // Blocks the calling thread until the task finishes; interruption while
                        // waiting is caught below and wrapped in dgw.
                        Tasks.await(tp);
                        // Success is checked again after waiting, with the same failure handling
                        // as the completed branch.
                        if (!tp.isSuccessful()) {
                            Exception exception = tp.getException();
                            throw new ExecutionException(exception);
                        }

                        result = tp.getResult();
                    }

                    // AutoCloseInputStream closes the descriptor when the stream is closed, so the
                    // caller owns the returned stream and must close it.
                    return new ParcelFileDescriptor.AutoCloseInputStream(result);
                }
            } catch (ExecutionException e) {
                // Example: session 7, pack base, chunk s1, number 3 give "Error opening chunk
                // file, session 7 packName base sliceId s1, chunkNumber 3"; chunkName appears
                // under the sliceId label, and sessionId also goes to dgw.
                String message = String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s",
                        sessionId, packName, chunkName, chunkNo);
                throw new dgw(message, e, sessionId);
            } catch (InterruptedException e) {
                throw new dgw("Extractor was interrupted while waiting for chunk file.", e, sessionId);
            }
        }

        private ChunkFileOpener() {
        }

        /**
         * configs must be non-null, because openChunk reads it on every call.
         */
        public ChunkFileOpener(dju<dic> configs) {
            this.configs = configs;
        }
    }
}
