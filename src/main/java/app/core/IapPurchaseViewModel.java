package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import java.util.List;

import org.json.JSONObject;
import kotlin.Unit;
import androidx.lifecycle.Observer;

/**
 * View model that merges five use-case outputs into its own LiveData fields and reports purchase
 * failures to analytics.
 */
public final class IapPurchaseViewModel extends ViewModel {

    final SplitConfigLoader launchInAppPurchaseFlowUseCase;
    final NavigateAction navigateManuallyUseCase;
    final InAppPurchaseTask queryIAPProductsUseCase;
    final FreaGroupViewModel observeGroupUseCase;
    final PurchaseHandler retryIapVerificationUseCase;
    final AnalyticsTracker tracking;

    /**
     * Each mediator below has exactly one source, added in the constructor, and stays empty until
     * that source delivers a success.
     */
    final MediatorLiveData<List<InAppPurchaseProduct>> products = new MediatorLiveData();
    final MediatorLiveData<Boolean> purchased = new MediatorLiveData();
    final MediatorLiveData<IapState> status = new MediatorLiveData();
    final MediatorLiveData<Boolean> pendingPurchase = new MediatorLiveData();
    final MediatorLiveData<Boolean> itemPurchased = new MediatorLiveData();

    /** The verification of the last purchase, as the subscription screen shows it. */
    final MediatorLiveData<IapVerificationState> verificationState = new MediatorLiveData<>();

    /** The pending-purchase flag as purchase state changes: PENDING while pending, else NONE. */
    final MediatorLiveData<PurchaseUpdate> purchaseStateUpdates = new MediatorLiveData<>();

    /** One event for each purchased item, carrying the product whose purchase flow started here. */
    final MediatorLiveData<Event<FinalizedPurchase>> purchaseSucceeded = new MediatorLiveData<>();

    /** True from the start of a purchase flow here until a screen clears it. */
    final MutableLiveData<Boolean> purchaseInProgress = new MutableLiveData<>();

    /** The product of the last purchase flow started here. */
    private InAppPurchaseProduct lastProduct;

    /**
     * Each observer is kept in a field, and the cast drops its generic type because every observer
     * takes an untyped result.
     */
    private final Observer<AsyncResult<Unit>> itemPurchasedObserver =
        (Observer) new ItemPurchasedObserver<>(this);
    
    private final Observer<AsyncResult<Boolean>> pendingPurchaseObserver =
        (Observer) new PendingPurchaseObserver<>(this);
    
    private final Observer<AsyncResult<IapState>> statusObserver =
        (Observer) new IapStatusObserver<>(this);
    
    private final Observer<AsyncResult<FreaGroupData>> purchasedObserver =
        (Observer) new PurchasedObserver<>(this);

    /** Screens the purchase screens ask for; each value is handed to navigateManuallyUseCase. */
    final MutableLiveData<NavigationParams> navigation = new MutableLiveData<>();

    /** Each value set here asks for the product list again. */
    final MutableLiveData<Unit> loadProducts = new MutableLiveData<>();

    /** Each value set here retries the verification of the last purchase. */
    final MutableLiveData<Unit> retryVerification = new MutableLiveData<>();

    private final Observer<NavigationParams> navigationObserver = new Observer<NavigationParams>() {
        @Override
        public void onChanged(NavigationParams params) {
            navigateManuallyUseCase.navigate(params);
        }
    };

    private final Observer<Unit> loadProductsObserver = new Observer<Unit>() {
        @Override
        public void onChanged(Unit unit) {
            queryIAPProductsUseCase.invoke(Unit.INSTANCE);
        }
    };

    private final Observer<Unit> retryVerificationObserver = new Observer<Unit>() {
        @Override
        public void onChanged(Unit unit) {
            retryIapVerificationUseCase.invoke(Unit.INSTANCE);
        }
    };

    public IapPurchaseViewModel(
        ProductListLoader observeIapProductsUseCase,
        SplitConfigLoader launchInAppPurchaseFlowUseCase,
        NavigateAction navigateManuallyUseCase,
        PurchaseManager observeIapItemPurchasedUseCase,
        PurchaseStatusLoader observeIapStatusUseCase,
        InAppPurchaseTask queryIAPProductsUseCase,
        FreaGroupViewModel observeGroupUseCase,
        PurchaseManager2 observeIapPendingPurchaseUseCase,
        PurchaseHandler retryIapVerificationUseCase,
        AnalyticsTracker tracking) {

        super();

        // All ten dependencies are null-checked, but only six are kept; the four loaders are used
        // only inside this constructor.
        Intrinsics.checkNotNullParameter(observeIapProductsUseCase, "observeIapProductsUseCase");
        Intrinsics.checkNotNullParameter(launchInAppPurchaseFlowUseCase, "launchInAppPurchaseFlowUseCase");
        Intrinsics.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Intrinsics.checkNotNullParameter(observeIapItemPurchasedUseCase, "observeIapItemPurchasedUseCase");
        Intrinsics.checkNotNullParameter(observeIapStatusUseCase, "observeIapStatusUseCase");
        Intrinsics.checkNotNullParameter(queryIAPProductsUseCase, "queryIAPProductsUseCase");
        Intrinsics.checkNotNullParameter(observeGroupUseCase, "observeGroupUseCase");
        Intrinsics.checkNotNullParameter(observeIapPendingPurchaseUseCase, "observeIapPendingPurchaseUseCase");
        Intrinsics.checkNotNullParameter(retryIapVerificationUseCase, "retryIapVerificationUseCase");
        Intrinsics.checkNotNullParameter(tracking, "tracking");

        this.launchInAppPurchaseFlowUseCase = launchInAppPurchaseFlowUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.queryIAPProductsUseCase = queryIAPProductsUseCase;
        this.observeGroupUseCase = observeGroupUseCase;
        this.retryIapVerificationUseCase = retryIapVerificationUseCase;
        this.tracking = tracking;

        // Sources are wired before the load calls below, so every loader already has a consumer
        // when it starts.
        products.addSource((LiveData) observeIapProductsUseCase.output, (Observer) new ProductsObserver(this));

        status.addSource((LiveData) observeIapStatusUseCase.output, statusObserver);

        // This source is never loaded here, so purchased changes only when something else loads
        // observeGroupUseCase.
        purchased.addSource((LiveData) observeGroupUseCase.output, purchasedObserver);

        pendingPurchase.addSource((LiveData) observeIapPendingPurchaseUseCase.output, pendingPurchaseObserver);

        itemPurchased.addSource((LiveData) observeIapItemPurchasedUseCase.output, itemPurchasedObserver);

        verificationState.addSource(status, state -> verificationState.setValue(IapVerificationState.of(state)));
        purchaseStateUpdates.addSource(pendingPurchase, pending -> purchaseStateUpdates.setValue(
                Boolean.TRUE.equals(pending) ? PurchaseUpdate.PENDING : PurchaseUpdate.NONE));
        purchaseSucceeded.addSource(itemPurchased, purchased -> {
            if (Boolean.TRUE.equals(purchased)) {
                purchaseSucceeded.setValue(new Event<>(new FinalizedPurchase(lastProduct)));
            }
        });

        // Status, products, pending-purchase and item-purchased loaders each start once per view
        // model, in this order; the group use case does not start here.
        observeIapStatusUseCase.load(Unit.INSTANCE);
        observeIapProductsUseCase.load(Unit.INSTANCE);
        observeIapPendingPurchaseUseCase.load(Unit.INSTANCE);
        observeIapItemPurchasedUseCase.load(Unit.INSTANCE);

        navigation.observeForever(navigationObserver);
        loadProducts.observeForever(loadProductsObserver);
        retryVerification.observeForever(retryVerificationObserver);
    }

    @Override
    protected void onCleared() {
        navigation.removeObserver(navigationObserver);
        loadProducts.removeObserver(loadProductsObserver);
        retryVerification.removeObserver(retryVerificationObserver);
    }

    /** The purchase state, under the names the purchase screens read. */
    public final LiveData<IapState> getIapState() {
        return status;
    }

    public final LiveData<IapState> getState() {
        return status;
    }

    /** The pending-purchase flag, which the plan screen clears before it leaves. */
    public final MutableLiveData<Boolean> getPendingPurchaseMutable() {
        return pendingPurchase;
    }

    public final NavigateAction getNavigator() {
        return navigateManuallyUseCase;
    }

    public final AnalyticsTracker getAnalytics() {
        return tracking;
    }

    /** The analytics tracker, under the name the purchase observers use. */
    public final AnalyticsTracker getTracker() {
        return tracking;
    }

    /** The view model starts the purchase flow itself (startPurchase). */
    public final IapPurchaseViewModel getPurchaser() {
        return this;
    }

    /** Starts the store's purchase flow for the product, in the product's activity. */
    public final void startPurchase(InAppPurchaseProduct product) {
        lastProduct = product;
        purchaseInProgress.setValue(true);
        launchInAppPurchaseFlowUseCase.invoke(product);
    }

    /** Reports a purchase failure reason; the same as trackPurchaseFailure. */
    public final void logEvent(String reason) {
        trackPurchaseFailure(reason);
    }

    /** Reports a purchase failure reason, under the name the verification observer calls. */
    public final void trackEvent(String reason) {
        trackPurchaseFailure(reason);
    }

    /** Shows the subscription screen with the purchase error and reports the failure reason. */
    public final void showError(String reason) {
        navigateManuallyUseCase.navigate(new NavigationParams(Screen.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR));
        trackPurchaseFailure(reason);
    }

    /**
     * Sends "inapp_purchase_failed_event" with a single "failure_reason" parameter; the trailing
     * null and false go to sendEvent unchanged.
     */
    final void trackPurchaseFailure(String reason) {
        JSONObject params = this.tracking.buildParams("failure_reason", reason);
        tracking.sendEvent("inapp_purchase_failed_event", params, null, false);
    }
}
