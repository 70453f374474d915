/*
 * Turns the antivirus scanner's streams into system notifications that are shown or cancelled by
 * numeric id and, for some, by string tag. execute subscribes a LiveData observer to the scanner's
 * enabled flag, sets each of five pausable observers' enabled field from that flag, and then
 * attaches the five observers to the install-scan, normal-scan, scan-state, infection-details and
 * infected-files streams. Each observer casts the value to AsyncResult and hands it to
 * R.if_.IconCompatParcelizer with a value handler plus error and completion handlers that do
 * nothing. The value handlers share the owner's scanner, notifications, deep-link router and clock
 * through the static access$ getters. release disposes the five observers and clears the LiveData
 * subscription, so it belongs after execute.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;

import androidx.appcompat.R;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core.ehh;
import androidx.lifecycle.Observer;

/**
 * The five observers are built once in the constructor and reused by each execute call; every
 * nested handler reaches back to this instance through its owner field.
 */
public final class AntivirusNotifier extends ObservableTask {
    private final AntivirusScanner antiVirus;
    private final IntentRouter2 intentRouter;
    private final Clock clock;
    private final Notifications notifications;
    private final InfectionDetailsObserver infectionDetailsObserver;
    private final InfectedFilesObserver infectedFilesObserver;
    private final NormalScanObserver normalScanObserver;
    private final ScanStateObserver scanStateObserver;
    private final InstallObserver installObserver;
    /**
     * Fixed order: install, normal scan, scan state, infection details, infected files; the list
     * is fixed-size and is walked by execute, release and ScanResultsObserver.
     */
    private final List<PauseableObserver<? extends AsyncResult<Object>>> observers;
    /**
     * Notification ids cancelled in bulk when the enabled flag turns false; they match the ids
     * used by the install, normal-scan and scan-state handlers.
     */
    private final List<Integer> ids;
    /**
     * Holds the LiveData subscription made in execute so that release can remove it.
     */
    private final LiveDataObservers liveDataObservers = new LiveDataObservers();

    /**
     * The router is passed in as deepLinkCreator and stored as intentRouter; it builds every
     * PendingIntent attached to a notification here.
     */
    public AntivirusNotifier(AntivirusScanner antiVirus, Notifications notifications, IntentRouter2 deepLinkCreator,
            Clock fClock) {
        this.antiVirus = antiVirus;
        this.notifications = notifications;
        this.intentRouter = deepLinkCreator;
        this.clock = fClock;
        // The observers take this, so they are created only after the collaborators they read are
        // assigned.
        this.installObserver = new InstallObserver(this);
        this.scanStateObserver = new ScanStateObserver(this);
        this.normalScanObserver = new NormalScanObserver(this);
        this.infectionDetailsObserver = new InfectionDetailsObserver(this);
        this.infectedFilesObserver = new InfectedFilesObserver(this);
        PauseableObserver[] observerArray = {installObserver, normalScanObserver, scanStateObserver,
                infectionDetailsObserver, infectedFilesObserver};
        // Arrays.asList wraps the array without copying it, giving a fixed-size list; the raw type
        // lets it be assigned to the wildcard-typed field.
        List observerList = Arrays.asList(observerArray);
        this.observers = observerList;
        this.ids = Arrays.asList(3, 6, 8);
    }

    /**
     * The static access$ getters let the nested handler classes read private fields; each returns
     * the field itself, not a copy.
     */
    public static final IntentRouter2 access$getIntentRouter$p(AntivirusNotifier notifier) {
        return notifier.intentRouter;
    }

    public static final Notifications access$getNotifications$p(AntivirusNotifier notifier) {
        return notifier.notifications;
    }

    public static final List access$getObservers$p(AntivirusNotifier notifier) {
        return notifier.observers;
    }

    public static final AntivirusScanner access$getAntiVirus$p(AntivirusNotifier notifier) {
        return notifier.antiVirus;
    }

    public static final Clock access$getClock$p(AntivirusNotifier notifier) {
        return notifier.clock;
    }

    public static final List access$getIds$p(AntivirusNotifier notifier) {
        return notifier.ids;
    }

    @Override
    public final void execute(Object parameters) {
        this.liveDataObservers.observe(antiVirus.getEnabledLiveData(), new ScanResultsObserver(this));
        // Observers start paused unless the current value is true
        for (PauseableObserver<? extends AsyncResult<Object>> observer : observers) {
            // The flag is read again on each loop pass; a LiveData with no value yet gives null,
            // which counts as false, so each observer's enabled field becomes true.
            Boolean enabled = (Boolean) antiVirus.getEnabledLiveData().getValue();
            if (enabled == null) {
                enabled = Boolean.FALSE;
            }
            observer.enabled = !enabled;
        }
        // Each scanner stream gets exactly one of the five observers; the same instances are
        // disposed in release.
        antiVirus.observeInstallScan(installObserver);
        antiVirus.observeNormalScan(normalScanObserver);
        antiVirus.observeScanState(scanStateObserver);
        antiVirus.observeInfectionDetails(infectionDetailsObserver);
        antiVirus.observeInfectedFiles(infectedFilesObserver);
    }

    @Override
    public final void release() {
        for (PauseableObserver<? extends AsyncResult<Object>> observer : observers) {
            observer.dispose();
        }
        this.liveDataObservers.clear();
        super.release();
    }

    /**
     * On each infected-files update, cancels tagged notifications that no longer belong to any
     * file the scanner still reports.
     */
    public static final class InfectedFilesObserver extends PauseableObserver {
        final AntivirusNotifier owner;

        static final class InfectedFilesHandler extends Lambda implements Function1 {
            private AntivirusNotifier.InfectedFilesObserver owner;

            @Override
            public final Object invoke(Object value) {
                List<InfectedFile> infectedFiles = AntivirusNotifier.access$getAntiVirus$p(owner.owner).getInfectedFiles();
                Iterable<ActiveNotifications.ActiveNotification> activeNotifications =
                        AntivirusNotifier.access$getNotifications$p(owner.owner).getActiveNotifications().items;

                // Cancel tagged notifications that no longer match any infected file
                List<ActiveNotifications.ActiveNotification> staleNotifications = new ArrayList<>();
                for (ActiveNotifications.ActiveNotification notification : activeNotifications) {
                    String tag = notification.tag;
                    if (tag == null || tag.length() == 0) {
                        continue;
                    }
                    boolean matchesInfectedFile = false;
                    for (InfectedFile infectedFile : infectedFiles) {
                        String hashText = ehh.read(tag, "av_infection_", "");
                        int pathHash = infectedFile.getAbsolutePath().hashCode();
                        Number notificationHash = null;
                        if (hashText != null) {
                            notificationHash = ehh.write(hashText);
                        }
                        // A null from ehh.write counts as no match, so the notification stays
                        // stale unless another file matches.
                        if (notificationHash != null && pathHash == notificationHash.intValue()) {
                            matchesInfectedFile = true;
                            break;
                        }
                    }
                    if (!matchesInfectedFile) {
                        staleNotifications.add(notification);
                    }
                }

                staleNotifications.size();
                for (ActiveNotifications.ActiveNotification notification : staleNotifications) {
                    // Cancels by both id and tag, so only that one tagged notification goes, not
                    // others that share its id.
                    AntivirusNotifier.access$getNotifications$p(owner.owner).cancel(notification.id, notification.tag);
                }
                return Unit.INSTANCE;
            }

            InfectedFilesHandler(AntivirusNotifier.InfectedFilesObserver owner) {
                super(1);
                this.owner = owner;
            }
        }

        static final class ErrorHandler extends Lambda implements Function1 {
            /**
             * Shared stateless instance; errors carried by the result are dropped.
             */
            public static final AntivirusNotifier.InfectedFilesObserver.ErrorHandler INSTANCE = new AntivirusNotifier.InfectedFilesObserver.ErrorHandler();

            @Override
            public final Object invoke(Object error) {
                return Unit.INSTANCE;
            }

            ErrorHandler() {
                super(1);
            }
        }

        static final class CompletionHandler extends Lambda implements Function0 {
            /**
             * Shared stateless instance; completion triggers nothing.
             */
            public static final AntivirusNotifier.InfectedFilesObserver.CompletionHandler INSTANCE = new AntivirusNotifier.InfectedFilesObserver.CompletionHandler();

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }

            CompletionHandler() {
                super(0);
            }
        }

        @Override
        public final void onNextValue(Object value) {
            AsyncResult result = (AsyncResult) value;
            R.if_.IconCompatParcelizer(result, new InfectedFilesHandler(this),
                    AntivirusNotifier.InfectedFilesObserver.ErrorHandler.INSTANCE,
                    AntivirusNotifier.InfectedFilesObserver.CompletionHandler.INSTANCE);
        }

        InfectedFilesObserver(AntivirusNotifier owner) {
            super();
            this.owner = owner;
        }
    }

    /**
     * Clears progress notifications once scanning stops and decides whether the reminder
     * notification with id 8 is shown.
     */
    public static final class ScanStateObserver extends PauseableObserver {
        final AntivirusNotifier owner;

        static final class ErrorHandler extends Lambda implements Function1 {
            public static final ScanStateObserver.ErrorHandler INSTANCE = new ScanStateObserver.ErrorHandler();

            @Override
            public final Object invoke(Object error) {
                return Unit.INSTANCE;
            }

            ErrorHandler() {
                super(1);
            }
        }

        static final class CompletionHandler extends Lambda implements Function0 {
            public static final ScanStateObserver.CompletionHandler INSTANCE = new ScanStateObserver.CompletionHandler();

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }

            CompletionHandler() {
                super(0);
            }
        }

        static final class StateHandler extends Lambda implements Function1 {
            private ScanStateObserver owner;

            @Override
            public final Object invoke(Object value) {
                ScanStatus state = (ScanStatus) value;
                if (state != ScanStatus.SCANNING_FILES) {
                    AntivirusNotifier.access$getNotifications$p(this.owner.owner).cancel(6, (String) null);
                    AntivirusNotifier.access$getNotifications$p(this.owner.owner).cancel(3, (String) null);
                    if ((state == ScanStatus.IDLE || state == ScanStatus.CANCELLED)
                            && DateTimeUtils.difference(AntivirusNotifier.access$getAntiVirus$p(this.owner.owner).getLastScanTime(),
                            AntivirusNotifier.access$getClock$p(this.owner.owner).now()) > 14) {
                        AntivirusNotifier.access$getNotifications$p(this.owner.owner).show(8,
                                AntivirusNotifier.access$getIntentRouter$p(this.owner.owner)
                                        .createDeepLink(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_SCAN_VIEW, null));
                    } else {
                        AntivirusNotifier.access$getNotifications$p(this.owner.owner).cancel(8, (String) null);
                    }
                }

                return Unit.INSTANCE;
            }

            StateHandler(ScanStateObserver owner) {
                super(1);
                this.owner = owner;
            }
        }

        @Override
        public final void onNextValue(Object value) {
            AsyncResult result = (AsyncResult) value;
            R.if_.IconCompatParcelizer(result, new StateHandler(this), ScanStateObserver.ErrorHandler.INSTANCE,
                    ScanStateObserver.CompletionHandler.INSTANCE);
        }

        @Override
        public final void onError(Throwable e) {
            // Errors are ignored
        }

        ScanStateObserver(AntivirusNotifier owner) {
            super();
            this.owner = owner;
        }
    }

    public static final class NormalScanObserver extends PauseableObserver {
        final AntivirusNotifier owner;

        static final class ErrorHandler extends Lambda implements Function1 {
            public static final NormalScanObserver.ErrorHandler INSTANCE = new NormalScanObserver.ErrorHandler();

            @Override
            public final Object invoke(Object error) {
                return Unit.INSTANCE;
            }

            ErrorHandler() {
                super(1);
            }
        }

        static final class CompletionHandler extends Lambda implements Function0 {
            public static final NormalScanObserver.CompletionHandler INSTANCE = new NormalScanObserver.CompletionHandler();

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }

            CompletionHandler() {
                super(0);
            }
        }

        /**
         * Shows progress and result notifications for a normal scan, but only for job types whose
         * ordinal is 3, 4 or 5.
         */
        static final class NormalScanHandler extends Lambda implements Function1 {
            /**
             * decode reads its input characters from charTable and XORs them with key.
             */
            private static char[] charTable = {};
            private static long key = -8148736814508436165L;
            private NormalScanObserver owner;

            @Override
            public final Object invoke(Object value) {
                ScanningStateData status = (ScanningStateData) value;
                // Logs the received state before dispatching; the second log argument is computed
                // by decode from values returned by platform calls.
                FileLogger.log("", decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        ImageFormat.getBitsPerPixel(0) + 1, 32 - KeyEvent.getDeadChar(0, 0)).intern(),
                        "Normal scan state onNext state " + status.state, true);
                // The switch is on the enum ordinal, so reordering the job-type enum's constants
                // changes which jobs reach the notification code; every other ordinal just
                // returns.
                switch (status.jobType.ordinal()) {
                    case 3:
                    case 4:
                    case 5:
                        // While files are being scanned, progress id 6 with the status is shown
                        // only on SDK 26 or newer. Below that nothing is shown, and the method
                        // returns early either way.
                        if (status.state == ScanStatus.SCANNING_FILES) {
                            if (DeviceUtils.getSdkInt() >= 26) {
                                AntivirusNotifier.access$getNotifications$p(this.owner.owner).show(6,
                                        AntivirusNotifier.access$getIntentRouter$p(this.owner.owner)
                                                .createDeepLink(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_SCAN_VIEW, null),
                                        status);
                            }

                            return Unit.INSTANCE;
                        } else if (status.state == ScanStatus.FINISHED && (!status.results.isEmpty() || status.hasFindings)) {
                            PendingIntent intent = AntivirusNotifier.access$getIntentRouter$p(this.owner.owner)
                                    .createDeepLink(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_RESULTS_VIEW, null);
                            AntivirusNotifier.access$getNotifications$p(this.owner.owner).show(7, intent, status);
                        }
                        break;
                    default:
                }

                return Unit.INSTANCE;
            }

            // Decodes an obfuscated string from the character table
            private static String decode(char seed, int offset, int length) {
                if (charTable.length == 0) {
                    return ""; // the hidden string is empty in this source
                }
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (charTable[offset + i] ^ i * key ^ seed);
                }
                return new String(chars);
            }

            NormalScanHandler(NormalScanObserver owner) {
                super(1);
                this.owner = owner;
            }
        }

        @Override
        public final void onNextValue(Object value) {
            AsyncResult result = (AsyncResult) value;
            R.if_.IconCompatParcelizer(result, new NormalScanHandler(this), NormalScanObserver.ErrorHandler.INSTANCE,
                    NormalScanObserver.CompletionHandler.INSTANCE);
        }

        NormalScanObserver(AntivirusNotifier owner) {
            super();
            this.owner = owner;
        }
    }

    /**
     * Drives the install-scan notifications: progress with id 3 and result with id 4.
     */
    public static final class InstallObserver extends PauseableObserver {
        private static char[] charTable = {};
        final AntivirusNotifier owner;

        static final class InstallStatusHandler extends Lambda implements Function1 {
            private InstallObserver owner;

            @Override
            public final Object invoke(Object value) {
                ScanningStateData status = (ScanningStateData) value;
                if (status.count != 0 && status.results.isEmpty()) {
                    AntivirusNotifier.access$getNotifications$p(this.owner.owner).cancel(3, (String) null);
                    if (!status.silent) {
                        PendingIntent intent = AntivirusNotifier.access$getIntentRouter$p(this.owner.owner)
                                .createDeepLink(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_RESULTS_VIEW, null);
                        AntivirusNotifier.access$getNotifications$p(this.owner.owner).show(4, intent, status);
                    }
                } else if (status.count != 0) {
                    AntivirusNotifier.access$getNotifications$p(this.owner.owner).cancel(3, (String) null);
                } else if (DeviceUtils.getSdkInt() >= 26) {
                    PendingIntent intent = AntivirusNotifier.access$getIntentRouter$p(this.owner.owner)
                            .createDeepLink(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_SCAN_VIEW, null);
                    AntivirusNotifier.access$getNotifications$p(this.owner.owner).show(3, intent, status);
                }

                return Unit.INSTANCE;
            }

            InstallStatusHandler(InstallObserver owner) {
                super(1);
                this.owner = owner;
            }
        }

        static final class ErrorHandler extends Lambda implements Function1 {
            public static final InstallObserver.ErrorHandler INSTANCE = new InstallObserver.ErrorHandler();

            @Override
            public final Object invoke(Object error) {
                return Unit.INSTANCE;
            }

            ErrorHandler() {
                super(1);
            }
        }

        static final class CompletionHandler extends Lambda implements Function0 {
            public static final InstallObserver.CompletionHandler INSTANCE = new InstallObserver.CompletionHandler();

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }

            CompletionHandler() {
                super(0);
            }
        }

        @Override
        public final void onNextValue(Object value) {
            AsyncResult result = (AsyncResult) value;
            FileLogger.log("", decode(null, new int[]{}, true).intern(), "Install scan state onNext", true);
            R.if_.IconCompatParcelizer(result, new InstallStatusHandler(this), InstallObserver.ErrorHandler.INSTANCE,
                    InstallObserver.CompletionHandler.INSTANCE);
        }

        // Decodes an obfuscated string from the character table: params are offset, length, shift and rotation
        private static String decode(byte[] flags, int[] params, boolean reverse) {
            if (params.length == 0) {
                return ""; // the hidden string is empty in this source
            }
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(charTable, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (flags[i] == 1) {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Left rotation. For example, abcde with rotation 2: the first two characters move
                // to the end and the rest shift to the front, giving cdeab.
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    // params[2] is the same value as shift, so each character drops by shift.
                    chars[i] -= params[2];
                }
            }
            return new String(chars);
        }

        InstallObserver(AntivirusNotifier owner) {
            super();
            this.owner = owner;
        }
    }

    /**
     * Posts one notification with id 5 per infected file, tagged with the hash of the file path,
     * which InfectedFilesObserver later reads back.
     */
    public static final class InfectionDetailsObserver extends PauseableObserver {
        final AntivirusNotifier owner;

        static final class ErrorHandler extends Lambda implements Function1 {
            public static final InfectionDetailsObserver.ErrorHandler INSTANCE = new InfectionDetailsObserver.ErrorHandler();

            @Override
            public final Object invoke(Object error) {
                return Unit.INSTANCE;
            }

            ErrorHandler() {
                super(1);
            }
        }

        static final class CompletionHandler extends Lambda implements Function0 {
            public static final InfectionDetailsObserver.CompletionHandler INSTANCE = new InfectionDetailsObserver.CompletionHandler();

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }

            CompletionHandler() {
                super(0);
            }
        }

        static final class InfectedFileHandler extends Lambda implements Function1 {
            private InfectionDetailsObserver owner;

            @Override
            public final Object invoke(Object value) {
                InfectedFile infectedFile = (InfectedFile) value;
                // Make sure that there is only one notification per infected file
                Iterable<ActiveNotifications.ActiveNotification> activeNotifications =
                        AntivirusNotifier.access$getNotifications$p(this.owner.owner).getActiveNotifications().items;
                boolean alreadyShown = false;
                for (ActiveNotifications.ActiveNotification notification : activeNotifications) {
                    if (Objects.equals(notification.tag, "av_infection_" + infectedFile.getAbsolutePath().hashCode())) {
                        alreadyShown = true;
                        break;
                    }
                }

                if (!alreadyShown) {
                    // The deep-link arguments carry the file itself, which must be Parcelable or
                    // the cast throws, plus a permissions-override flag and the path hash as a
                    // unique id.
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("intent_extra_deep_link_arguments", (Parcelable) infectedFile);
                    arguments.putBoolean("intent_extra_override_permissions", true);
                    arguments.putInt("unique_id_extra", infectedFile.getAbsolutePath().hashCode());
                    PendingIntent intent = AntivirusNotifier.access$getIntentRouter$p(this.owner.owner)
                            .createDeepLink(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_INFECTION_DETAILS, arguments);
                    // Id 5 is shown with the file; InfectedFilesObserver later cancels it once the
                    // file drops out of the scanner's list.
                    AntivirusNotifier.access$getNotifications$p(this.owner.owner).show(5, intent, infectedFile);
                }

                return Unit.INSTANCE;
            }

            InfectedFileHandler(InfectionDetailsObserver owner) {
                super(1);
                this.owner = owner;
            }
        }

        @Override
        public final void onNextValue(Object value) {
            AsyncResult result = (AsyncResult) value;
            R.if_.IconCompatParcelizer(result, new InfectedFileHandler(this), InfectionDetailsObserver.ErrorHandler.INSTANCE,
                    InfectionDetailsObserver.CompletionHandler.INSTANCE);
        }

        InfectionDetailsObserver(AntivirusNotifier owner) {
            super();
            this.owner = owner;
        }
    }

    /**
     * Reacts to the enabled flag: it sets every stream observer's enabled field to the flag's
     * negation, and when the flag is false it clears antivirus notifications.
     */
    public static final class ScanResultsObserver implements Observer {
        private AntivirusNotifier owner;

        @Override
        public final void onChanged(Object value) {
            Boolean enabled = (Boolean) value;
            for (Object observer : AntivirusNotifier.access$getObservers$p(this.owner)) {
                ((PauseableObserver) observer).enabled = !enabled;
            }

            if (!enabled) {
                // Cancels the untagged notifications with ids 3, 6 and 8.
                for (Object id : AntivirusNotifier.access$getIds$p(this.owner)) {
                    AntivirusNotifier.access$getNotifications$p(this.owner).cancel(((Number) id).intValue(), (String) null);
                }

                // Cancel infection and scan result notifications
                Iterable<ActiveNotifications.ActiveNotification> activeNotifications =
                        AntivirusNotifier.access$getNotifications$p(this.owner).getActiveNotifications().items;
                List<ActiveNotifications.ActiveNotification> scanNotifications = new ArrayList<>();
                for (ActiveNotifications.ActiveNotification notification : activeNotifications) {
                    String tag = notification.tag;
                    // A notification is collected when its tag, checked by ehh.read, matches
                    // either the av_infection_ or the scan_result_ prefix; untagged notifications
                    // are skipped.
                    if (tag != null && (ehh.read(tag, "av_infection_", false) || ehh.read(tag, "scan_result_", false))) {
                        scanNotifications.add(notification);
                    }
                }

                // Cancellation runs after collection and uses both id and tag, so only the matched
                // notifications are removed.
                for (ActiveNotifications.ActiveNotification notification : scanNotifications) {
                    AntivirusNotifier.access$getNotifications$p(this.owner).cancel(notification.id, notification.tag);
                }
            }
        }

        ScanResultsObserver(AntivirusNotifier owner) {
            this.owner = owner;
        }
    }
}
