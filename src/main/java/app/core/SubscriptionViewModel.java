/*
 * Holds the latest subscription status and decides which expiration notifications to show. execute
 * attaches the app init-state source to the inherited mediator through AppInitObserver. Once
 * initialization completes, observeExpiration adds the use case's live data, requests a sync, and
 * subscribes an ExpiryStatusSubscriber to the provisioning holder. Provisioning results come back
 * through setExpirationInfo and setSubscriptionState into handleExpiration. handleExpiration
 * chooses notification ids from the stored state. The static access$ methods give the helper
 * classes in this package their way in to the private fields.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.R;
import androidx.lifecycle.MediatorLiveData;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class SubscriptionViewModel extends ObservableTask {

    private static int seedA = 1;
    private static long key;
    private static int seedB;

    private final ServiceStateHolder provisioning;
    private final Notifications notifications;
    private final IntentRouter2 deepLinkCreator;
    private final SyncUseCase observeExpirationInfoUseCase;
    private final InitStateSource appInitState;
    /**
     * Latest status received through ExpiryStatusSubscriber; while it is null, handleExpiration
     * shows nothing.
     */
    private SubscriptionStatusData expirationInfo;
    /**
     * Written both from provisioning results and from the use case's live data value, so whichever
     * write happens last decides handleExpiration's branch.
     */
    private SubscriptionExpiration subscriptionState;

    static {
        initKey();
        seedB = (seedA + 67) % 128;
    }

    public SubscriptionViewModel(
            final ServiceStateHolder provisioning,
            final Notifications notifications,
            final IntentRouter2 deepLinkCreator,
            final InitStateSource appInitState,
            final SyncUseCase observeExpirationInfoUseCase) {
        super();
        checkNotNullParameter(provisioning, "provisioning");
        checkNotNullParameter(notifications, "notifications");
        checkNotNullParameter(deepLinkCreator, "deepLinkCreator");
        checkNotNullParameter(appInitState, "appInitState");
        checkNotNullParameter(observeExpirationInfoUseCase, "observeExpirationInfoUseCase");
        this.provisioning = provisioning;
        this.notifications = notifications;
        this.deepLinkCreator = deepLinkCreator;
        this.appInitState = appInitState;
        this.observeExpirationInfoUseCase = observeExpirationInfoUseCase;
    }

    @Override
    public final void execute(final Object parameters) {
        checkNotNullParameter((Unit) parameters, "parameters");
        decode(new char[]{}).intern();
        // Only the init source is attached here; the expiration source is attached later by
        // observeExpiration, once AppInitObserver sees completion.
        mediator.addSource(
                appInitState.observe(),
                new AppInitObserver(this)
        );
        int i = seedB + 35;
        seedA = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Lets AppInitObserver reach the private init source so it can remove the same LiveData from
     * the mediator.
     */
    public static final InitStateSource access$getAppInitState$p(final SubscriptionViewModel viewModel) {
        seedA = (seedB + 57) % 128;
        final InitStateSource appInitState = viewModel.appInitState;
        seedB = (seedA + 47) % 128;
        return appInitState;
    }

    /**
     * Reads all bytes from a BitmapDownloader and decodes them with BitmapFactory. When decoding
     * yields null, it throws an IOException that names the downloader's URL instead of returning
     * null.
     */
    public static final class ImageDecodeCallable implements Callable<Bitmap> {
        private ImageLoader.BitmapDownloader downloader;

        private ImageDecodeCallable() {
        }

        @Override
        public final Bitmap call() throws IOException {
            final ImageLoader.BitmapDownloader downloader = this.downloader;
            final byte[] bytes = downloader.readBytes();
            final Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bmp == null) {
                String url2 = String.valueOf(downloader.url);
                // The capacity of 24 equals the length of the fixed prefix, so appending the URL
                // is the only growth; a null URL prints as "null".
                StringBuilder stringBuilder = new StringBuilder(24 + String.valueOf(url2).length()).append(
                        "Failed to decode image: ");
                throw new IOException(stringBuilder.append(url2).toString());
            }
            return bmp;
        }

        public ImageDecodeCallable(ImageLoader.BitmapDownloader downloader) {
            this.downloader = downloader;
        }
    }

    /**
     * Called by AppInitObserver after initialization completes; calling it again would add another
     * subscriber and another sync request.
     */
    public static final void observeExpiration(final SubscriptionViewModel viewModel) {
        decode(new char[]{}).intern();
        final ExpiryStatusSubscriber subscriber = new ExpiryStatusSubscriber(viewModel);
        viewModel.mediator.addSource(
                viewModel.observeExpirationInfoUseCase.liveData,
                new SyncObserver(viewModel)
        );
        viewModel.observeExpirationInfoUseCase.sync(Unit.INSTANCE);
        // Provisioning results arrive in ExpiryStatusSubscriber.onNext, which stores them and then
        // re-runs handleExpiration.
        viewModel.provisioning.subscribe(subscriber);
        seedA = (seedB + 37) % 128;
    }

    /**
     * Static setter used by ExpiryStatusSubscriber, which cannot write the private field directly.
     */
    public static final void setExpirationInfo(SubscriptionViewModel sub, SubscriptionStatusData expirationInfo) {
        int i = seedA + 49;
        seedB = i % 128;
        if (i % 2 != 0) {
            sub.expirationInfo = expirationInfo;
            ((Object) null).hashCode();
        } else {
            sub.expirationInfo = expirationInfo;
        }
        seedB = (seedA + 59) % 128;
    }

    public static final void setSubscriptionState(SubscriptionViewModel sub, SubscriptionExpiration subscriptionState) {
        int i = seedB + 103;
        seedA = i % 128;
        if (!(i % 2 != 0)) {
            sub.subscriptionState = subscriptionState;
            int[] iArr = null;
            int length = iArr.length;
        } else {
            sub.subscriptionState = subscriptionState;
        }
    }

    /**
     * Exposes the inherited mediator so that AppInitObserver can detach the init source from it.
     */
    public static final MediatorLiveData access$getResult$p(SubscriptionViewModel sub) {
        int i = seedA + 73;
        seedB = i % 128;
        final MediatorLiveData mediator = sub.mediator;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return mediator;
    }

    public static final void handleExpiration(final SubscriptionViewModel viewModel) {
        // Notification ids that each branch first passes to show with a null string. Afterwards 23
        // pairs with Expired, 24 with zero days left, and 22 with any other day count.
        final List<Integer> toNotify = CollectionsKt.arrayListOf(23, 22, 24);
        // When the use case holds a value, it is passed on with a function that overwrites
        // subscriptionState, so the checks below may use that state instead of the one from the
        // provisioning result.
        final AsyncResult subResult =
                (AsyncResult) viewModel.observeExpirationInfoUseCase.liveData
                        .getValue();
        if (subResult != null) {
            int i = seedB + 31;
            seedA = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            R.if_.IconCompatParcelizer(
                    subResult,
                    (Function1<SubscriptionExpiration, Unit>) expiration -> {
                        checkNotNullParameter(expiration, "");
                        SubscriptionViewModel.setSubscriptionState(
                                viewModel,
                                expiration
                        );
                        return Unit.INSTANCE;
                    },
                    ErrorIgnoringHandler.INSTANCE,
                    NoOpAction.INSTANCE);
        }
        final SubscriptionStatusData expirationInfo = viewModel.expirationInfo;
        if (expirationInfo != null) {
            // String.valueOf turns a missing state into "null", which matches none of the three
            // names, so a null state ends in the last branch that only calls show with null for
            // each id.
            if (String.valueOf(viewModel.subscriptionState != null ?
                    viewModel.subscriptionState.state : null).equals("Expired")) {
                for (final int type : toNotify) {
                    seedA = (seedB + 69) % 128;
                    viewModel.notifications.show(type, (String) null);
                }
                // For Expired, after the three null calls, id 23 is posted with a deep link to the
                // subscription screen and the status data.
                viewModel.notifications.show(23,
                        viewModel.deepLinkCreator.createLink(
                                IntentRouter2.TargetScreen.TARGET_SUBSCRIPTION_VIEW_FROM_EXPIRATION_NOTIF, null),
                        expirationInfo);
                return;
            }
            // ExpiresSoon and ExpiresVerySoon both fall through to the shared block below; any
            // other state calls show with null for the three ids and returns.
            if (!String.valueOf(
                    viewModel.subscriptionState != null ?
                            viewModel.subscriptionState.state : null
            ).equals("ExpiresSoon")) {
                int i = seedB + 123;
                seedA = i % 128;
                if (!String.valueOf(
                        viewModel.subscriptionState != null ?
                                viewModel.subscriptionState.state : null
                ).equals("ExpiresVerySoon")) {
                    for (final int type : toNotify) {
                        viewModel.notifications.show(type, (String) null);
                        seedA = (seedB + 1) % 128;
                    }
                    return;
                }
            }
            for (final int type : toNotify) {
                seedA = (seedB + 15) % 128;
                viewModel.notifications.show(type, (String) null);
            }
            SubscriptionExpiration expiration = viewModel.subscriptionState;
            // Example: daysRemaining 0 posts id 24 with the status data; 3 posts id 22 with the
            // integer 3; a null count or a null state posts nothing after the loop.
            Number remainingDays = expiration != null ? expiration.daysRemaining() : null;
            if (remainingDays != null && (int) remainingDays.longValue() == 0) {
                viewModel.notifications.show(24,
                        viewModel.deepLinkCreator.createLink(
                                IntentRouter2.TargetScreen.TARGET_SUBSCRIPTION_VIEW_FROM_EXPIRATION_NOTIF, null),
                        expirationInfo);
                return;
            }
            if (remainingDays != null) {
                viewModel.notifications.show(22,
                        viewModel.deepLinkCreator.createLink(
                                IntentRouter2.TargetScreen.TARGET_SUBSCRIPTION_VIEW_FROM_EXPIRATION_NOTIF, null),
                        Integer.valueOf((int) remainingDays.longValue()));
            }
        }
    }

    // Decodes an encoded string; the first char is the per-string key.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) return ""; // the first commit left the text empty
        char first = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        seedB = (seedA + 39) % 128;
        int index = 1;
        while (index < encoded.length) {
            int step = seedA + 1;
            seedB = step % 128;
            if (step % 2 != 0) {
                int target = index << 1;
                long value = encoded[index] & index % first;
                decoded[target] = (char) (int) (value / key);
                index += 50;
                continue;
            }
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * first ^ key);
            index++;
        }
        return new String(decoded);
    }

    static void initKey() {
        key = 4697400451965295573L;
    }
}
