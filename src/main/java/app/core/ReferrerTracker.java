package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.R;

import io.reactivex.Observer;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import com.android.installreferrer.api.InstallReferrerClient;

/**
 * Сохранение данных о референсе, получение информации о РК, удержание и обработка доп.параметров, к примеру generated.
 */

public final class ReferrerTracker implements StatusReader, AttributionFetcher.ResultListener {
    private static char keyChar;
    private static char[] alphabet;
    private final ReferrerPromoTracker promoTracker;
    private final ReferrerStore referrerStore;
    private final AttributionFetcher attributionFetcher;
    private final String configuredPromotionId;
    private final BehaviorSubject<AsyncResult<Boolean>> loginlessSubject;
    private final Context context;

    static {
        initKeys();
    }

    /**
     * Instantiates a new Referrer tracker.
     *
     * @param tracking               the tracking.
     * @param context                the context.
     * @param attributionServiceUrl  the attribution service url.
     * @param configuredPromotionId  the configured promotion id.
     */
    public ReferrerTracker(AnalyticsTracker tracking, Context context, String attributionServiceUrl,
                               String configuredPromotionId) {
        this.context = context;
        this.configuredPromotionId = configuredPromotionId;
        this.referrerStore = new ReferrerStore(this.context);
        Boolean codeGeneratedOnce = this.referrerStore.getBooleanValue((CodeProvider) ReferrerStore.Key.CODE_GENERATED_ONCE);
        this.loginlessSubject = BehaviorSubject.createDefault(new AsyncResult.SuccessResult<>(codeGeneratedOnce));
        AttributionFetcher.ResultListener listener = (AttributionFetcher.ResultListener) this;
        this.attributionFetcher = new AttributionFetcher(listener, attributionServiceUrl, this.configuredPromotionId);
        this.promoTracker = new ReferrerPromoTracker(tracking, this.referrerStore, this.loginlessSubject, Boolean.FALSE);
        boolean referrerMissing = TextUtils.isEmpty(this.promoTracker.referrerStore.getStringValue((CodeProvider) ReferrerStore.Key.REFERRER))
                || TextUtils.isEmpty(this.promoTracker.getReferrerParameter(""));
        if (referrerMissing
                && !this.referrerStore.getBooleanValue((CodeProvider) ReferrerStore.Key.CODE_GENERATED_ONCE)) {
            ReferrerPromoTracker tracker = this.promoTracker;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            FileLogger.log("",
                    ReferrerPromoTracker.decode(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            new char[]{},
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 15848),
                            new char[]{}, new char[]{}).intern(),
                    "Query install referrer", true);
            Context clientContext = this.context;
            if (clientContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(clientContext).build();
            referrerClient.startConnection(new ReferrerPromoTracker.ReferrerInstaller(tracker, referrerClient));
        }
    }

    @Override
    public final String getReferrer() {
        String referrer = null;
        boolean empty = TextUtils.isEmpty(this.promoTracker.referrerStore.getStringValue((CodeProvider) ReferrerStore.Key.REFERRER));
        if (!empty) {
            referrer = this.promoTracker.referrerStore.getStringValue((CodeProvider) ReferrerStore.Key.REFERRER);
        }

        return referrer;
    }

    @Override
    public final String getAttributionId() {
        String attributionId = null;
        boolean empty = TextUtils.isEmpty(this.promoTracker.referrerStore.getStringValue((CodeProvider) ReferrerStore.Key.REFERRER));
        if (!empty) {
            Boolean enabled = this.referrerStore.getBooleanValue((CodeProvider) ReferrerStore.Key.IS_ATTRIBUTION_ID_ENABLED);
            if (enabled) {
                attributionId = this.promoTracker.getReferrerParameter("");
            }
        }

        return attributionId;
    }

    @Override
    public final void setAttributionIdEnabled(boolean enabled) {
        SettingsStore2 settings = this.referrerStore;
        settings.setValue((CodeProvider) ReferrerStore.Key.IS_ATTRIBUTION_ID_ENABLED,
                settings.valueConverter.convert(Boolean.valueOf(enabled), boolean.class));
    }

    @Override
    public final String getReferrerExtra() {
        return null;
    }

    @Override
    public final boolean isLoginlessEnabled() {
        boolean loginlessEnabled = false;
        ReferrerPromoTracker tracker = this.promoTracker;
        boolean empty = TextUtils.isEmpty(tracker.referrerStore.getStringValue((CodeProvider) ReferrerStore.Key.REFERRER));
        if (!empty && !TextUtils.isEmpty(tracker.getReferrerParameter(""))) {
            String source = tracker.getReferrerParameter("utm_source");
            // Referrers produced locally do not enable loginless mode.
            boolean generated = "client_generated".equals(source) || "launcher_generated".equals(source);
            if (!generated) {
                loginlessEnabled = true;
            }
        }

        return loginlessEnabled;
    }

    @Override
    public final void generateCode() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decode(20 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), new char[]{},
                (byte) (View.MeasureSpec.getMode(0) + 55)).intern();
        ReferrerPromoTracker tracker = this.promoTracker;
        boolean referrerMissing = TextUtils.isEmpty(tracker.referrerStore.getStringValue((CodeProvider) ReferrerStore.Key.REFERRER))
                || TextUtils.isEmpty(tracker.getReferrerParameter(""));
        Boolean codeGenerated = Boolean.TRUE;
        if (referrerMissing) {
            if (!this.attributionFetcher.fetching) {
                if (this.referrerStore.getBooleanValue((CodeProvider) ReferrerStore.Key.CODE_GENERATED_ONCE)) {
                    return;
                }

                AttributionFetcher fetcher = this.attributionFetcher;
                String promotionId = this.configuredPromotionId;
                String referrerPromotionId = ReferrerPromoTracker.readPromotionId(this.context);
                if (!TextUtils.isEmpty(referrerPromotionId)) {
                    promotionId = referrerPromotionId;
                }

                // Start the attribution request only once both identifiers are known.
                if (!TextUtils.isEmpty(fetcher.generatedPromotionId)) {
                    if (!TextUtils.isEmpty(fetcher.adId) && !fetcher.fetching) {
                        fetcher.fetching = true;
                        fetcher.attempts = 3;
                        fetcher.promotionId = promotionId;
                        fetcher.fetch();
                    }
                }

                if (!this.attributionFetcher.fetching) {
                    SettingsStore2 settings = this.referrerStore;
                    settings.setValue((CodeProvider) ReferrerStore.Key.CODE_GENERATED_ONCE,
                            settings.valueConverter.convert(Boolean.TRUE, boolean.class));
                    ((Observer<AsyncResult<Boolean>>) this.loginlessSubject).onNext(new AsyncResult.SuccessResult<>(codeGenerated));
                }
            }
        } else {
            SettingsStore2 settings = this.referrerStore;
            settings.setValue((CodeProvider) ReferrerStore.Key.CODE_GENERATED_ONCE,
                    settings.valueConverter.convert(Boolean.TRUE, boolean.class));
            ((Observer<AsyncResult<Boolean>>) this.loginlessSubject).onNext(new AsyncResult.SuccessResult<>(codeGenerated));
        }
    }

    @Override
    public final void subscribeLoginless(Observer<AsyncResult<Boolean>> observer) {
        BehaviorSubject<AsyncResult<Boolean>> subject = this.loginlessSubject;
        Scheduler subscribeScheduler = Schedulers.io();
        if (subscribeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        Observable<AsyncResult<Boolean>> subscribed = new ObservableSubscribeOn<>(subject, subscribeScheduler);
        Function assemblyHook = R.if_.ResultReceiver;
        if (assemblyHook != null) {
            subscribed = (Observable<AsyncResult<Boolean>>) R.if_.RemoteActionCompatParcelizer(assemblyHook, subscribed);
        }

        Scheduler observeScheduler = Schedulers.io();
        int bufferSize = Flowable.bufferSize();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }

        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable<AsyncResult<Boolean>> observed = new ObservableObserveOn<>(subscribed, observeScheduler, false, bufferSize);
        Function observeHook = R.if_.ResultReceiver;
        if (observeHook != null) {
            observed = (Observable<AsyncResult<Boolean>>) R.if_.RemoteActionCompatParcelizer(observeHook, observed);
        }

        observed.subscribe(observer);
    }

    @Override
    public final void onReferrerReceived(String term) {
        if (term != null) {
            ReferrerPromoTracker tracker = this.promoTracker;
            String source;
            if (!TextUtils.isEmpty(ReferrerPromoTracker.readPromotionId(this.context))) {
                source = "launcher_generated";
            } else {
                source = "client_generated";
            }

            String referrer = String.format("utm_source=%1s&utm_term=%2s", source, term);
            MarketingDataEvent.MarketingData event = new MarketingDataEvent.MarketingData("install", referrer);
            tracker.referrerStore.putString(ReferrerStore.Key.REFERRER, referrer);
            tracker.analyticsTracker.trackEvent(event, null);
        }

        SettingsStore2 settings = this.referrerStore;
        settings.setValue((CodeProvider) ReferrerStore.Key.CODE_GENERATED_ONCE,
                settings.valueConverter.convert(Boolean.TRUE, boolean.class));
        ((Observer<AsyncResult<Boolean>>) this.loginlessSubject).onNext(new AsyncResult.SuccessResult<>(Boolean.TRUE));
    }

    @Override
    public final void onUpgradeInfo(VpnStateListener upgradeInfo) {
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        decode((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19, new char[]{},
                (byte) (55 - KeyEvent.normalizeMetaState(0))).intern();
        LegacySettingsData settingsData = upgradeInfo.getSettingsData();
        if (upgradeInfo.isUpgradeAvailable() && settingsData != null && settingsData.isInitialEulaAccepted) {
            SettingsStore2 settings = this.referrerStore;
            settings.setValue((CodeProvider) ReferrerStore.Key.CODE_GENERATED_ONCE,
                    settings.valueConverter.convert(Boolean.TRUE, boolean.class));
            ((Observer<AsyncResult<Boolean>>) this.loginlessSubject).onNext(new AsyncResult.SuccessResult<>(Boolean.TRUE));
        }

    }

    @Override
    public final String getDetails() {
        return getReferrerExtra();
    }

    @Override
    public final String getStatusCode() {
        return getReferrer();
    }

    @Override
    public final String getStatusMessage() {
        return getAttributionId();
    }

    @Override
    public final boolean isOnline() {
        return isLoginlessEnabled();
    }

    @Override
    public final void refresh() {
        generateCode();
    }

    @Override
    public final void setOnline(boolean online) {
        setAttributionIdEnabled(online);
    }

    @Override
    public final void subscribeStatus(Observer<AsyncResult<Boolean>> emitter) {
        subscribeLoginless(emitter);
    }

    /**
     * Decodes a string stored as character pairs of a digraph substitution cipher.
     */
    private static String decode(int length, char[] encoded, byte shift) {
        if (encoded.length == 0) return ""; // the first commit left the table empty
        char[] alphabetLocal = ReferrerTracker.alphabet;
        char keyCharLocal = ReferrerTracker.keyChar;
        char[] decoded = new char[length];
        if ((length % 2) != 0) {
            length--;
            decoded[length] = (char) (encoded[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = encoded[i];
                char second = encoded[i + 1];
                if (first == second) {
                    decoded[i] = (char) (first - shift);
                    decoded[i + 1] = (char) (second - shift);
                    continue;
                }

                int firstRow = CharCipher.rowOf(first, keyCharLocal);
                int firstColumn = CharCipher.columnOf(first, keyCharLocal);
                int secondRow = CharCipher.rowOf(second, keyCharLocal);
                int secondColumn = CharCipher.columnOf(second, keyCharLocal);
                if (firstColumn == secondColumn) {
                    int nextFirstRow = CharCipher.nextIndex(firstRow, keyCharLocal);
                    int nextSecondRow = CharCipher.nextIndex(secondRow, keyCharLocal);
                    decoded[i] = alphabetLocal[CharCipher.cellIndex(nextFirstRow, firstColumn, keyCharLocal)];
                    decoded[i + 1] = alphabetLocal[CharCipher.cellIndex(nextSecondRow, secondColumn, keyCharLocal)];
                } else if (firstRow == secondRow) {
                    int nextFirstColumn = CharCipher.nextIndex(firstColumn, keyCharLocal);
                    int nextSecondColumn = CharCipher.nextIndex(secondColumn, keyCharLocal);
                    decoded[i] = alphabetLocal[CharCipher.cellIndex(firstRow, nextFirstColumn, keyCharLocal)];
                    decoded[i + 1] = alphabetLocal[CharCipher.cellIndex(secondRow, nextSecondColumn, keyCharLocal)];
                } else {
                    decoded[i] = alphabetLocal[CharCipher.cellIndex(firstRow, secondColumn, keyCharLocal)];
                    decoded[i + 1] = alphabetLocal[CharCipher.cellIndex(secondRow, firstColumn, keyCharLocal)];
                }
            }
        }
        return new String(decoded);
    }
    static void initKeys(){
        ReferrerTracker.alphabet = new char[]{};
        ReferrerTracker.keyChar = '\u0004';
    }
}
