/*
 * An RxJava observer that feeds provisioning results back into SubscriptionViewModel. Each
 * AsyncResult from onNext is passed to R.if_.IconCompatParcelizer with three functions. The first
 * stores the SubscriptionStatusData, copies its expirationInfo into the subscription state, and
 * then calls handleExpiration. The other two are ExpiryErrorIgnoringHandler and ExpiryNoOpAction.
 * The subscriber is created and subscribed by SubscriptionViewModel.observeExpiration.
 */
package app.core;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class ExpiryStatusSubscriber implements Observer {

    private static int seedC = 1;
    private static int seedD;
    private static char[] cipherData = {};
    private static long cipherKey = -863500606052937838L;

    /**
     * Target of every state update made in onNext; set once by the constructor.
     */
    final SubscriptionViewModel viewModel;

    @Override
    public void onNext(final Object resultObj) {
        // The unchecked cast means any value that is not an AsyncResult throws ClassCastException
        // before anything is stored.
        final AsyncResult result = (AsyncResult) resultObj;
        checkNotNullParameter(result, "");
        decode((char) ((ViewConfiguration.getTouchSlop() >> 8) + 25612),
                android.os.Process.getThreadPriority(0) + 20 >> 6,
                42 - ExpandableListView.getPackedPositionGroup(0L))
                .intern();
        R.if_.IconCompatParcelizer(
                result,
                (Function1<SubscriptionStatusData, Unit>) expirationInfo -> {
                    checkNotNullParameter(expirationInfo, "");
                    // Order matters: handleExpiration reads both expirationInfo and
                    // subscriptionState, so both are stored before it runs; with expirationInfo
                    // unset it would return without showing anything.
                    SubscriptionViewModel.setExpirationInfo(viewModel, expirationInfo);
                    SubscriptionViewModel.setSubscriptionState(
                            viewModel,
                            expirationInfo.expirationInfo
                    );
                    SubscriptionViewModel.handleExpiration(viewModel);
                    return Unit.INSTANCE;
                },
                ExpiryErrorIgnoringHandler.INSTANCE,
                ExpiryNoOpAction.INSTANCE
        );
        seedD = (seedC + 123) % 128;
    }

    // Decodes a string from the character table, XOR-ing each char with the given key.
    private static String decode(char charKey, int offset, int length) {
        if (cipherData.length == 0) return ""; // the first commit left the text empty
        seedC = (seedD + 37) % 128;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            seedC = (seedD + 53) % 128;
            decoded[index] = (char) (int) (cipherData[offset + index] ^ index * cipherKey ^ charKey);
        }
        return new String(decoded);
    }

    @Override
    public void onSubscribe(final Disposable subscription) {
        int i = seedC + 95;
        seedD = i % 128;
        checkNotNullParameter(subscription, "");
        if (i % 2 != 0) {
            int quotient = 1 / 0;
        }
        seedC = (seedD + 37) % 128;
    }

    @Override
    public void onComplete() {
        seedC = (seedD + 119) % 128;
    }

    @Override
    public void onError(final Throwable error) {
        int i = seedC + 17;
        seedD = i % 128;
        checkNotNullParameter(error, "");
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    ExpiryStatusSubscriber(final SubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
    }

}
