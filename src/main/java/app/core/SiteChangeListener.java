package app.core;

import com.telteno.ucf.interfaces.Tracking;

import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.vpn.sdk.FSVpn;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class SiteChangeListener implements FSVpn.SiteListener {
    private static char keyChar;
    private static int seq = 1;
    private static char[] alphabet;
    private static int seqCopy;
    private final BehaviorSubject<AsyncResult<PrivacySite>> vpnSiteBehaviorSubject;
    private final PublishSubject<AsyncResult<Unit>> vpnSiteConfigSubject;
    private final PublishSubject<AsyncResult<String>> vpnSiteFlagSubject;

    static {
        try {
            initStatics();
            char seqCopy2 = (char) (seq + 39);
            seqCopy = seqCopy2 % 128;
            // Odd counter values end in a deliberate null dereference.
            if (seqCopy2 % 2 != 0) {
                ((Object) null).hashCode();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public SiteChangeListener(Tracking tracking, BehaviorSubject<AsyncResult<PrivacySite>> vpnSiteBehaviorSubject,
            PublishSubject<AsyncResult<Unit>> vpnSiteConfigSubject, PublishSubject<AsyncResult<String>> vpnSiteFlagSubject) {
        eex.IconCompatParcelizer(tracking, "tracking");
        eex.IconCompatParcelizer(vpnSiteBehaviorSubject, "vpnSiteBehaviorSubject");
        eex.IconCompatParcelizer(vpnSiteConfigSubject, "vpnSiteConfigSubject");
        eex.IconCompatParcelizer(vpnSiteFlagSubject, "vpnSiteFlagSubject");
        this.vpnSiteBehaviorSubject = vpnSiteBehaviorSubject;
        this.vpnSiteConfigSubject = vpnSiteConfigSubject;
        this.vpnSiteFlagSubject = vpnSiteFlagSubject;
    }

    @Override
    public final void onCurrentSiteChange(FSVpn.Site site) {
        eex.IconCompatParcelizer(site, "site");
        site.getId();
        site.getGroupId();
        site.getDisplayNameLong();
        int length = AndroidCharacter.getEastAsianWidth('0') + 11;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        decrypt(length, new char[]{}, (byte) (Long.signum(packedPosition) + 29)).intern();
        Observer observer = (Observer) this.vpnSiteBehaviorSubject;
        String id = site.getId();
        eex.MediaBrowserCompat$CustomActionResultReceiver(id, "site.id");
        String groupId = site.getGroupId();
        eex.MediaBrowserCompat$CustomActionResultReceiver(groupId, "site.groupId");
        String displayNameShort = site.getDisplayNameShort();
        eex.MediaBrowserCompat$CustomActionResultReceiver(displayNameShort, "site.displayNameShort");
        String displayNameLong = site.getDisplayNameLong();
        eex.MediaBrowserCompat$CustomActionResultReceiver(displayNameLong, "site.displayNameLong");
        String displayNameLine1 = site.getDisplayNameLine1();
        eex.MediaBrowserCompat$CustomActionResultReceiver(displayNameLine1, "site.displayNameLine1");
        String displayNameLine2 = site.getDisplayNameLine2();
        eex.MediaBrowserCompat$CustomActionResultReceiver(displayNameLine2, "site.displayNameLine2");
        String flagId = site.getFlagId();
        eex.MediaBrowserCompat$CustomActionResultReceiver(flagId, "site.flagId");
        PrivacySite privacySite = new PrivacySite(id, groupId, displayNameShort, displayNameLong,
                displayNameLine1, displayNameLine2, flagId, site.getLatitude(), site.getLongitude());
        eex.IconCompatParcelizer(observer, "$this$onNextSuccess");
        observer.onNext(new AsyncResult.SuccessResult<>(privacySite));
        char seqCopy2 = (char) (seq + 53);
        seqCopy = seqCopy2 % 128;
        if (seqCopy2 % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    @Override
    public final void onSiteConfigChange() {
        char seqCopy2 = (char) (seq + 39);
        seqCopy = seqCopy2 % 128;
        if (seqCopy2 % 2 != 0) {
            decrypt(69 >>> View.resolveSizeAndState(0, 0, 1), new char[]{},
                    (byte) (109 % AndroidCharacter.getMirror('\u0013'))).intern();
        } else {
            decrypt(View.resolveSizeAndState(0, 0, 0) + 15, new char[]{},
                    (byte) (AndroidCharacter.getMirror('0') - 20)).intern();
        }
        this.vpnSiteConfigSubject.onNext(new AsyncResult.SuccessResult<>(Unit.INSTANCE));
    }

    @Override
    public final void onSiteFlagChange(String flagId) {
        eex.IconCompatParcelizer(flagId, "flagId");
        decrypt(15 - (ViewConfiguration.getTouchSlop() >> 8), new char[]{},
                (byte) (ExpandableListView.getPackedPositionChild(0L) + 29)).intern();
        Observer observer = (Observer) this.vpnSiteFlagSubject;
        eex.IconCompatParcelizer(observer, "$this$onNextSuccess");
        observer.onNext(new AsyncResult.SuccessResult<>(flagId));
        char seqCopy2 = (char) (seq + 69);
        seqCopy = seqCopy2 % 128;
        if (seqCopy2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /* Decodes the input two characters at a time through the substitution table. */
    private static String decrypt(int length, char[] input, byte offset) {
        if (input.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] table = alphabet;
        char cipherKey = keyChar;
        char[] out = new char[length];
        if (length % 2 != 0) {
            char seqCopy2 = (char) (seq + 33);
            seqCopy = seqCopy2 % 128;
            length--;
            out[length] = (char) (input[length] - offset);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = input[i];
                int next = i + 1;
                char second = input[next];
                if (first == second) {
                    char seqCopy3 = (char) (seq + 93);
                    seqCopy = seqCopy3 % 128;
                    out[i] = (char) (first - offset);
                    out[next] = (char) (second - offset);
                } else {
                    int firstIndex = CharCipher.index(first, cipherKey);
                    int firstRow = CharCipher.row(first, cipherKey);
                    int secondIndex = CharCipher.index(second, cipherKey);
                    int secondRow = CharCipher.row(second, cipherKey);
                    if (firstRow == secondRow) {
                        int firstColumn = CharCipher.column(firstIndex, cipherKey);
                        int secondColumn = CharCipher.column(secondIndex, cipherKey);
                        out[i] = table[CharCipher.combine(firstColumn, firstRow, cipherKey)];
                        out[next] = table[CharCipher.combine(secondColumn, secondRow, cipherKey)];
                    } else if (firstIndex == secondIndex) {
                        char seqCopy3 = (char) (seqCopy + 31);
                        seq = seqCopy3 % 128;
                        int firstColumn = CharCipher.column(firstRow, cipherKey);
                        int secondColumn = CharCipher.column(secondRow, cipherKey);
                        int firstPos = CharCipher.combine(firstIndex, firstColumn, cipherKey);
                        int secondPos = CharCipher.combine(secondIndex, secondColumn, cipherKey);
                        out[i] = table[firstPos];
                        out[next] = table[secondPos];
                    } else {
                        out[i] = table[CharCipher.combine(firstIndex, secondRow, cipherKey)];
                        out[next] = table[CharCipher.combine(secondIndex, firstRow, cipherKey)];
                    }
                }
            }
        }
        return new String(out);
    }

    static void initStatics() {
        alphabet = new char[]{};
        keyChar = '\u0004';
    }
}
