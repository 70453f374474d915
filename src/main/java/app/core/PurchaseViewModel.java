/*
 * Connects an IabManager billing client to RxJava subjects that callers subscribe to through the
 * InAppPurchaseRepository methods. The class is its own LifecycleOwner. The constructor registers
 * LiveData observers on the manager first. It then moves the registry to STARTED, but only when
 * both configuration values are non-empty; until then no observer receives anything. Manager
 * statuses are mapped onto IapState and sent to stateSubject. Product updates fill productCatalog,
 * which purchase uses, and inAppProducts, which is emitted to subscribers. Purchase results feed
 * verificationSubject. A static table-driven decoder builds the log tag strings.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.telteno.billing.IabManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;


import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import app.core.eiw;

public final class PurchaseViewModel implements InAppPurchaseRepository, LifecycleOwner {
    /**
     * Decoder state shared by every decode call; initDecoder assigns it when the class loads.
     */
    private static int lengthBase;
    private static byte[] encodedBytes;
    private static int indexBase;
    private static short[] encodedShorts;
    private static int charBase;
    /**
     * A BehaviorSubject replays its latest value, so a new subscriber gets the current state at
     * once, starting with INACTIVE.
     */
    private final BehaviorSubject<AsyncResult<IapState>> stateSubject;
    private final BehaviorSubject<AsyncResult<Boolean>> purchasedSubject;
    /**
     * A PublishSubject does not replay, so a list emitted before a subscriber joins is missed;
     * queryProducts and the connection observer re-emit the cached list for that reason.
     */
    private final PublishSubject<AsyncResult<List<InAppPurchaseProduct>>> productsSubject;
    private final PublishSubject<AsyncResult<Boolean>> verificationSubject;
    /**
     * Full Product objects from the last non-empty product update; purchase matches requested ids
     * against this list.
     */
    private final ArrayList<Product> productCatalog;
    /**
     * Subscribers receive this same list instance, not a copy, so a later clear or refill changes
     * the list they hold.
     */
    private final ArrayList<InAppPurchaseProduct> inAppProducts;
    private final IabManager iabManager;
    /**
     * Created on first getValue; getLifecycle and the constructor share the one instance.
     */
    private final Lazy<LifecycleRegistry> lifecycleRegistry;

    static {
        initDecoder();
    }

    public PurchaseViewModel(PreferenceReader buildConfiguration, String uuid, Context context) {
        stateSubject = BehaviorSubject.createDefault(new AsyncResult.SuccessResult<>(IapState.INACTIVE));
        purchasedSubject = BehaviorSubject.createDefault(new AsyncResult.SuccessResult<>(Boolean.FALSE));
        productsSubject = PublishSubject.create();
        verificationSubject = PublishSubject.create();
        productCatalog = new ArrayList<>();
        inAppProducts = new ArrayList<>();
        iabManager = new IabManager(context);
        lifecycleRegistry = LazyKt.lazy(() -> new LifecycleRegistry(this));
        // iabManager follows this registry's state, so it gets lifecycle events only as the
        // constructor advances the registry.
        lifecycleRegistry.getValue().addObserver(iabManager);

        // LiveData delivers to an observer only while its owner is at least STARTED, so nothing
        // arrives here until the registry is moved to STARTED further down.
        iabManager.planLiveData.observe(this, new Observer<IabStatus>() {
            private static long key = 8331527953319221467L;

            @Override
            public void onChanged(IabStatus status) {
                FileLogger.log("", decodeTag(new char[]{}).intern(), "IAB status changed to " + status, true);
                IapState state;
                // Each status is compared against its singleton instance; a null or unmapped
                // status matches no branch and throws NoWhenBranchMatchedException.
                if (Objects.equals(status, IabStatus.Idle.INSTANCE)) {
                    state = IapState.INACTIVE;
                } else if (Objects.equals(status, IabStatus.Connecting.INSTANCE)) {
                    state = IapState.CONNECTING;
                } else if (Objects.equals(status, IabStatus.LoadingProducts.INSTANCE)) {
                    state = IapState.LOADING_PRODUCTS;
                } else if (Objects.equals(status, IabStatus.Purchasing.INSTANCE)) {
                    state = IapState.PURCHASING;
                } else if (Objects.equals(status, IabStatus.VerifyingPurchase.INSTANCE)) {
                    state = IapState.VERIFYING_PURCHASE;
                } else if (Objects.equals(status, IabStatus.Ready.INSTANCE)) {
                    state = IapState.READY;
                } else if (Objects.equals(status, IabStatus.NotAvailable.INSTANCE)) {
                    state = IapState.NOT_AVAILABLE;
                } else if (Objects.equals(status, IabStatus.Error.VerificationFailed.INSTANCE)) {
                    state = IapState.ERROR_IAPS_PURCHASE_VERIFICATION_FAILED;
                } else if (Objects.equals(status, IabStatus.Error.ProductQueryFailed.INSTANCE)) {
                    state = IapState.ERROR_IAPS_PRODUCT_QUERY_FAILED;
                } else if (Objects.equals(status, IabStatus.Error.PurchaseFlowFailure.INSTANCE)) {
                    state = IapState.ERROR_PURCHASE_FLOW_FAILURE;
                } else if (Objects.equals(status, IabStatus.Error.Network.INSTANCE)) {
                    state = IapState.ERROR_NETWORK;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Error statuses are also wrapped in SuccessResult; the failure is carried by the
                // IapState value itself.
                stateSubject.onNext(new AsyncResult.SuccessResult<>(state));
            }

            // Decodes an obfuscated log tag; the first four chars are the key
            private static String decodeTag(char[] encoded) {
                // The first four decoded chars are used as key material and are left out of the
                // returned string.
                char[] chars = CharDecoder.decode(key, encoded);
                for (int i = 4; i < chars.length; i++) {
                    chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * key);
                }
                return new String(chars, 4, chars.length - 4);
            }
        });
        iabManager.connectionStatus.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean connected) {
                // A pending list is re-sent once on connect and then cleared, so it is not sent
                // again on the next connect.
                if (connected && !inAppProducts.isEmpty()) {
                    productsSubject.onNext(new AsyncResult.SuccessResult<>(inAppProducts));
                    inAppProducts.clear();
                }
            }
        });
        iabManager.productStatus.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                // The list is cleared before the check, so a null or empty update leaves
                // inAppProducts empty while productCatalog keeps the previous products.
                inAppProducts.clear();
                if (products != null && !products.isEmpty()) {
                    for (Product product : products) {
                        inAppProducts.add(new InAppPurchaseProduct(product.title, product.price,
                                product.productId));
                    }
                    productCatalog.clear();
                    productCatalog.addAll(products);
                    productsSubject.onNext(new AsyncResult.SuccessResult<>(inAppProducts));
                }
            }
        });
        iabManager.purchaseResult.observe(this, new Observer<Boolean>() {
            private static int charShift = 193;
            private static char[] charTable = {};
            private static boolean fromChars = true;
            private static boolean fromBytes = true;

            @Override
            public void onChanged(Boolean purchased) {
                // Only true triggers verification; resetting to FALSE dispatches once more with
                // false, which this branch ignores.
                if (purchased) {
                    FileLogger.log("", decodeTag(new byte[]{}, null, Color.blue(0) + 127, null).intern(),
                            "IAB item purchased", true);
                    verificationSubject.onNext(new AsyncResult.SuccessResult<>(purchased));
                    iabManager.purchaseResult.setValue(Boolean.FALSE);
                }
            }

            // Decodes an obfuscated log tag from whichever encoded form is given, read back to front
            private static String decodeTag(byte[] bytes, char[] chars, int offset, int[] ints) {
                char[] table = charTable;
                int shift = charShift;
                // Both flags start true, so the byte branch is the one taken.
                if (fromBytes) {
                    int length = bytes.length;
                    char[] result = new char[length];
                    for (int i = 0; i < length; i++) {
                        // The input is read back to front: for three bytes, result[0] comes from
                        // bytes[2] and result[2] from bytes[0]. The byte path adds the offset
                        // before the table lookup; the char and int paths subtract it.
                        result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                    }
                    return new String(result);
                }
                if (fromChars) {
                    int length = chars.length;
                    char[] result = new char[length];
                    for (int i = 0; i < length; i++) {
                        result[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
                    }
                    return new String(result);
                }
                int length = ints.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
                }
                return new String(result);
            }
        });

        String keyId = buildConfiguration.getModuleName();
        String secret = buildConfiguration.getModuleVersion();
        // Both values must be non-empty. Otherwise the registry stays INITIALIZED, the observers
        // above never fire, and the manager never receives start events.
        if (!keyId.isEmpty() && !secret.isEmpty()) {
            iabManager.credentials.setKeyId(keyId);
            iabManager.credentials.setSecret(secret);
            // Moving to STARTED dispatches create and start events to iabManager and activates the
            // LiveData observers registered above.
            lifecycleRegistry.getValue().setCurrentState(Lifecycle.State.STARTED);
            // With no uuid the manager is started but no token is set and reload is not called; a
            // later setUuid completes that step.
            if (uuid == null || uuid.isEmpty()) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The decoded string is interned and discarded, and the constructor returns.
                decode((byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 114),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) - 76,
                        (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 118),
                        PhoneNumberUtils.toaFromString("") + 822510023,
                        1398254628 - ExpandableListView.getPackedPositionType(0L)).intern();
                return;
            }
            IabManager manager = iabManager;
            // The token is set before reload so the reload runs with it.
            manager.credentials.setToken(uuid);
            manager.reload();
            return;
        }
        // This path runs only when a configuration value is empty; it computes a string and leaves
        // the manager unstarted.
        decode((byte) (115 - Gravity.getAbsoluteGravity(0, 0)), -77 - TextUtils.indexOf("", '0'),
                (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 118),
                TextUtils.lastIndexOf("", '0') + 822510153, 1398254628 - TextUtils.indexOf("", "", 0, 0)).intern();
    }

    /**
     * Set user UUID
     */
    @Override
    public final void setUuid(String uuid) {
        // Repeats the constructor's token-then-reload sequence for a uuid supplied later.
        IabManager manager = iabManager;
        manager.credentials.setToken(uuid);
        manager.reload();
    }

    @Override
    public final void purchase(InAppPurchaseProduct inAppPurchaseProduct) {
        // The loop does nothing before products have loaded, since the catalog is then empty. The
        // id match ignores case and the loop does not stop at the first hit, so each matching
        // entry launches its own purchase.
        for (Product product : productCatalog) {
            if (StringsKt.equals(product.productId, inAppPurchaseProduct.productId, true)) {
                Activity activity = inAppPurchaseProduct.activity;
                // Without an Activity the purchase flow cannot be shown, so the request is skipped
                // silently.
                if (activity != null) {
                    IabManager manager = iabManager;
                    IabManager.purchase(manager, activity, product);
                }
            }
        }
    }

    @Override
    public final void observeState(io.reactivex.Observer<AsyncResult<IapState>> observer) {
        stateSubject.subscribe(observer);
    }

    @Override
    public final void observePurchased(io.reactivex.Observer<AsyncResult<Boolean>> observer) {
        purchasedSubject.subscribe(observer);
    }

    @Override
    public final void observeProducts(io.reactivex.Observer<AsyncResult<List<InAppPurchaseProduct>>> observer) {
        productsSubject.subscribe(observer);
    }

    @Override
    public final void observeVerification(io.reactivex.Observer<AsyncResult<Boolean>> observer) {
        verificationSubject.subscribe(observer);
    }

    @Override
    public final void queryProducts() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        FileLogger.log("",
                decode((byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 114),
                        -76 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 119), 822510152 - KeyEvent.getDeadChar(0, 0),
                        1398254627 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), "queryProducts()", true);
        // When reload returns false, no fresh list will arrive through productStatus, so the
        // cached list is re-emitted for subscribers that missed it. That list may be empty if the
        // connection observer already cleared it, and then nothing is sent.
        if (!iabManager.reload()) {
            if (!inAppProducts.isEmpty()) {
                productsSubject.onNext(new AsyncResult.SuccessResult<>(inAppProducts));
            }
        }
    }

    @Override
    public final void retryPurchaseVerification() {
        FileLogger.log("",
                decode((byte) (114 - ImageFormat.getBitsPerPixel(0)),
                        -77 - TextUtils.indexOf("", '0', 0, 0), (short) (TextUtils.indexOf("", '0', 0) + 119),
                        KeyEvent.getDeadChar(0, 0) + 822510152, 1398254628 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                "retryPurchaseVerification()", true);
        IabManager manager = iabManager;
        PurchaseStatus purchaseState = manager.status;
        // A retry needs status value 2 with both a token and a purchase present; otherwise the
        // call does nothing.
        if (purchaseState.value == 2 && purchaseState.token != null && purchaseState.purchase != null) {
            // Only retry when billing is ready or the last attempt ended in an error
            if (!Objects.equals(manager.planLiveData.getValue(), IabStatus.Ready.INSTANCE)
                    && !Objects.equals(manager.planLiveData.getValue(), IabStatus.Error.ProductQueryFailed.INSTANCE)
                    && !Objects.equals(manager.planLiveData.getValue(), IabStatus.Error.VerificationFailed.INSTANCE)
                    && !Objects.equals(manager.planLiveData.getValue(), IabStatus.Error.Network.INSTANCE)
                    && !Objects.equals(manager.planLiveData.getValue(), IabStatus.Error.PurchaseFlowFailure.INSTANCE)) {
                // Retrying is refused while the manager is connecting, loading, purchasing,
                // verifying, idle or unavailable.
                return;
            }
            CoroutineScope scope = manager.coroutineScope;
            // The retry runs in the manager's own coroutine scope.
            manager.retryVerification(scope);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry.getValue();
    }

    // Decodes an obfuscated string from the encoded tables, walking them backwards
    private static String decode(byte mask, int lengthOffset, short step, int start, int firstChar) {
        // An empty byte table returns before any index arithmetic, so no table read happens.
        if (encodedBytes != null && encodedBytes.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        StringBuilder builder = new StringBuilder();
        // A result of -1 is a sentinel; for example, a lengthOffset of -97 plus lengthBase 96
        // gives -1, and the real length is then read from the table.
        int length = lengthOffset + lengthBase;
        boolean lengthEncoded = length == -1;
        if (lengthEncoded) {
            if (encodedBytes != null) {
                // The stored length is rebased by lengthBase and narrowed to byte or short,
                // matching the table in use.
                length = (byte) (encodedBytes[indexBase + start] + lengthBase);
            } else {
                length = (short) (encodedShorts[indexBase + start] + lengthBase);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            // Reading starts at the last entry and walks backward. With length 3 and no stored
            // length, position begins at start plus indexBase plus 1 and reads two entries, one
            // for each character after the first. A stored length takes the first slot, which
            // shifts the start up by one.
            int position = start + length - 2 + indexBase + (lengthEncoded ? 1 : 0);
            // The first character comes from the argument, not from the table.
            char current = (char) (firstChar + charBase);
            builder.append(current);
            for (int i = 1; i < length; i++) {
                short value;
                if (encodedBytes != null) {
                    value = (byte) (encodedBytes[position] + step);
                } else {
                    value = (short) (encodedShorts[position] + step);
                }
                position--;
                // Each character is the previous one plus the masked table value; char arithmetic
                // wraps modulo 65536.
                current += value ^ mask;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    /**
     * Runs from the static initializer, so every decode call sees these values.
     */
    static void initDecoder() {
        lengthBase = 96;
        charBase = -1398254555;
        indexBase = -822510152;
        // A non-null byte table makes decode take its byte branches; encodedShorts is left
        // unassigned.
        encodedBytes = new byte[]{};
    }
}
