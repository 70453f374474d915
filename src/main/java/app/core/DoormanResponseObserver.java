/*
 * Watches doorman client responses. When a successful response carries a dis2 status entry, it
 * copies that entry's service URL, headers and params into the PsbStatusReporter it was built
 * with, then asks the reporter to resend any held status. PsbStatusReporter creates this observer
 * and registers it through doormanClient.observe, so the reporter's fields are written here and
 * read when it builds its next status work request. Loading results are ignored. Other non-success
 * results only decode a string and discard it. onError and onComplete change nothing but the
 * static counters.
 */
package app.core;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class DoormanResponseObserver implements Observer {
    // counterA always stays even and counterB odd, so the guarded branches that throw are never taken.
    private static int counterA;
    private static int counterB = 1;

    private PsbStatusReporter reporter;
    private static int shift = 181;

    /**
     * Keeps the reporter whose disUrl, headers and params the success path overwrites.
     */
    DoormanResponseObserver(PsbStatusReporter reporter2) {
        this.reporter = reporter2;
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
        counterB = (counterA + 123) % 128;
        if ((counterB % 2) == 0) {
            ((DoormanResponseObserver) null).hashCode();
        }
    }

    @Override
    public final void onNext(Object var) {
        AsyncResult result = (AsyncResult) var;
        long threadTime = SystemClock.currentThreadTimeMillis();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Each nested ternary maps a value to its sign (-1, 0 or 1), so the first argument is 8
        // when threadTime is positive and 9 when it is zero; the decoded string is interned and
        // not used.
        decodeString(9 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                278 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 10,
                new char[]{}, true).intern();
        if (result instanceof AsyncResult.SuccessResult) {
            // A success with null data, or with a dis2 entry but no status Api, falls through to
            // the counter update at the end without touching the reporter.
            DoormanServicesJSON json = (DoormanServicesJSON) ((AsyncResult.SuccessResult) result).data;
            if (json != null) {
                counterB = (counterA + 53) % 128;
                DoormanServicesJSON.AllowedApis.Dis2 dis2 = json.getAllowed_apis().getDis2();
                if (counterB % 2 == 0) {
                    int quotient = 73 / 0;
                }
                // With no dis2 entry there is nothing to update, so it returns without asking the
                // reporter to resend.
                if (dis2 == null) {
                    counterA = (counterB + 37) % 128;
                    return;
                }
                DoormanServicesJSON.AllowedApis.Api api = dis2.getStatus();
                if (api != null) {
                    // These three fields must be set before notifyIfNeeded, because
                    // notifyPsbStatus checks disUrl to decide whether to wait and serialises
                    // headers and params into the request; notifying first would send the old
                    // values or keep waiting.
                    this.reporter.disUrl = api.getServiceUrl();
                    this.reporter.headers = api.getHeaders();
                    this.reporter.params = api.getParams();
                    decodeString(TextUtils.getOffsetAfter("", 0) + 8, View.getDefaultSize(0, 0) + 279,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10,
                            new char[]{}, true).intern();
                    // Resends only if the reporter was waiting for a URL or needs
                    // reauthentication; otherwise this does nothing.
                    this.reporter.notifyIfNeeded();
                    counterA = (counterB + 29) % 128;
                    if (counterA % 2 != 0) {
                        int quotient = 53 / 0;
                    }
                    return;
                }
            }
        } else if (!(result instanceof AsyncResult.LoadingResult)) {
            counterB = (counterA + 57) % 128;
            if (counterB % 2 == 0) {
                decodeString(30 << TextUtils.indexOf("", 'W', 1, 0), Color.red(1) * 7399,
                        (ViewConfiguration.getMaximumDrawingCacheSize() + 99) * 34,
                        new char[]{}, true).intern();
            } else {
                decodeString(TextUtils.indexOf("", '0', 0, 0) + 9, 279 - Color.red(0),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10,
                        new char[]{}, true).intern();
            }
        }
        counterA = (counterB + 37) % 128;
    }

    @Override
    public final void onError(Throwable th) {
        counterA = (counterB + 53) % 128;
    }

    @Override
    public final void onComplete() {
        counterB = (counterA + 41) % 128;
    }

    // Decodes an obfuscated string: shifts each character, rotates and optionally reverses the result.
    private static String decodeString(int intern, int startTime, int charsCount, char[] chars, boolean needChangeCharsOrder) {
        String result;
        char[] str;

        str = new char[charsCount];
        for (int i = 0; (i < charsCount ? 44 : 79) == 44; i++) {
            str[i] = (char) ((chars[i] + startTime));
            str[i] -= shift;
            counterA = (counterB + 7) % 128;
        }

        if (intern > 0) {
            char[] chatsClone2 = new char[charsCount];
            // The copy is needed because the two arraycopy calls below write into str while
            // reading the unrotated order.
            System.arraycopy(str, 0, chatsClone2, 0, charsCount);
            System.arraycopy(chatsClone2, 0, str, charsCount - intern, intern);
            System.arraycopy(chatsClone2, intern, str, 0, charsCount - intern);
        }

        if (needChangeCharsOrder) {
            char[] chars2 = new char[charsCount];
            counterA = (counterB + 51) % 128;

            for (int i = 0; i < charsCount; i++) {
                chars2[i] = str[charsCount - i - 1];
            }

            str = chars2;
        }

        result = new String(str);
        return result;
    }
}
