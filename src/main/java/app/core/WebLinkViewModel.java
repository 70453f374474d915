/*
 * Keeps the load state of a web view screen and the URL it shows. The constructor posts WAIT_INIT,
 * setUrl (also reached as load) stores the URL and posts INIT_READY, and onError or onLoadError
 * lead to validateUrl, which posts ERROR when the failing URL contains the stored one. Every
 * method updates the static counters branchCounter and branchSeed, which are shared by all
 * instances: one is read, a constant is added, and the sum modulo 128 is stored in the other.
 */
package app.core;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.os.SystemClock;
import android.text.TextUtils;

public final class WebLinkViewModel extends ViewModel {
    /**
     * Read only by decode; initCipherKeys sets them once from the static initializer.
     */
    private static int cipherIntKey;
    private static char cipherCharKey;
    // Counters mixed into the control flow.
    private static int branchCounter = 1;
    private static long cipherLongKey;
    /**
     * Both counters stay within 0 to 127 after their first update, since each is written as a
     * non-negative sum modulo 128.
     */
    private static int branchSeed;
    final MutableLiveData<LoadState> loadState;
    /** loadState under the name the web view screens read. */
    final MutableLiveData<LoadState> state;
    final OpenLinkUseCase openLinkUseCase;
    /** Links tapped in the page leave it through the link use case. */
    final OpenLinkUseCase urlSink;
    /**
     * Null until setUrl runs; validateUrl matches against it, so setUrl must come first.
     */
    String url;

    /**
     * This class itself posts only WAIT_INIT, INIT_READY and ERROR.
     */
    public enum LoadState {
        WAIT_INIT,
        INIT_READY,
        LOADING,
        ACTIVE,
        ERROR
    }

    static void initCipherKeys() {
        cipherCharKey = '\u7b8a';
        cipherLongKey = 0L;
        cipherIntKey = 0;
    }

    public final void setUrl(String url) {
        int step = branchCounter + 97;
        branchSeed = step % 128;
        int parity = step % 2;
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Every array passed is empty, so decode returns at its first check without touching a
        // counter, and the interned result is not kept.
        decode(524534509 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                new char[]{}, (char) (41911 - TextUtils.lastIndexOf("", '0', 0)),
                new char[]{},
                new char[]{}).intern();
        this.loadState.postValue(LoadState.INIT_READY);
        // Example from a fresh class: the static block leaves branchSeed at 1 + 55 = 56; here step
        // 1 + 97 = 98 sets branchSeed to 98, and exitStep 98 + 121 = 219 sets branchCounter to 91.
        int exitStep = branchSeed + 121;
        branchCounter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 34 : 71) != 71) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /** A page failed to load: an error for the screen's own URL puts the screen in ERROR. */
    /** setUrl under the name the third-party licences screen calls. */
    public final void load(String url) {
        setUrl(url);
    }

    /** onLoadError under the name the third-party licences screen calls. */
    public final void onError(String failingUrl) {
        onLoadError(failingUrl);
    }

    public final void onLoadError(String failingUrl) {
        validateUrl(failingUrl);
    }

    public final void validateUrl(String checkedUrl) {
        int step = branchSeed + 41;
        branchCounter = step % 128;
        check:
        {
            // An even step matches case-insensitively and an odd one case-sensitively. With
            // branchSeed 98, step 139 is odd, so for a stored url "abc" the input "xabcx" posts
            // ERROR but "XABCX" does not.
            if ((step % 2 == 0 ? 36 : 99) != 99) {
                decode(TextUtils.getOffsetAfter("", 0) + 524534508, new char[]{},
                        (char) (41913 / TextUtils.lastIndexOf("", 'G')),
                        new char[]{}, new char[]{}).intern();
                if ((kotlin.text.StringsKt.contains(checkedUrl, this.url, true) ? 70 : 41) == 41) {
                    break check;
                }
            } else {
                decode(524534508 - TextUtils.getOffsetAfter("", 0), new char[]{},
                        (char) (TextUtils.lastIndexOf("", '0') + 41913),
                        new char[]{}, new char[]{}).intern();
                if (!kotlin.text.StringsKt.contains(checkedUrl, this.url, false)) {
                    break check;
                }
            }
            int errorStep = branchSeed + 19;
            branchCounter = errorStep % 128;
            int errorParity = errorStep % 2;
            this.loadState.postValue(LoadState.ERROR);
        }
        // Continuing the example, a match sets branchCounter to (98 + 19) % 128 = 117 and then
        // branchSeed to (117 + 91) % 128 = 80; without a match branchCounter is 11 and branchSeed
        // 102.
        int exitStep = branchCounter + 91;
        branchSeed = exitStep % 128;
        if (exitStep % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static {
        try {
            initCipherKeys();
        } catch (Exception e) {
            throw e;
        }
        int step = branchCounter + 55;
        branchSeed = step % 128;
        int parity = step % 2;
    }

    // Decodes an encoded string with the static cipher keys.
    private static String decode(int offset, char[] key, char seed, char[] data, char[] state) {
        if (key.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = branchCounter + 5;
        branchSeed = step % 128;
        int parity = step % 2;
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        keyCopy[0] = (char) (seed ^ keyCopy[0]);
        stateCopy[2] += (char) offset;
        int length = data.length;
        char[] result = new char[length];
        int index = 0;
        // branchCounter does not change inside the loop, so one call takes the same branch on
        // every pass. If branchCounter + 75 is even, every index is filled; if odd, only every
        // fifth is, and the rest stay '\0'. For example, branchCounter 2 gives 77, which is odd,
        // so a length of 12 fills indexes 0, 5 and 10.
        while ((index < length ? 48 : 36) == 48) {
            int loopStep = branchCounter + 75;
            branchSeed = loopStep % 128;
            if ((loopStep % 2 != 0 ? 0 : 1) != 0) {
                CipherStep.advance(keyCopy, stateCopy, index);
                result[index] = (char) (int) (data[index] ^ keyCopy[(index + 3) % 4] ^ cipherLongKey
                        ^ cipherIntKey ^ cipherCharKey);
                index++;
                continue;
            }
            CipherStep.advance(keyCopy, stateCopy, index);
            result[index] = (char) (int) (((data[index] & keyCopy[index / 5 % 3] ^ cipherLongKey) & cipherIntKey)
                    % cipherCharKey);
            index += 5;
        }
        String decoded = new String(result);
        int exitStep = branchCounter + 27;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return decoded;
    }

    /**
     * postValue delivers later on the main thread, so if setUrl posts INIT_READY before then,
     * observers may only ever see INIT_READY; state and loadState are one object.
     */
    public WebLinkViewModel(OpenLinkUseCase openLinkUseCase) {
        Intrinsics.checkNotNullParameter(openLinkUseCase, "openLinkUseCase");
        this.openLinkUseCase = openLinkUseCase;
        this.urlSink = openLinkUseCase;
        MutableLiveData<LoadState> mutableLiveData = new MutableLiveData<>();
        this.loadState = mutableLiveData;
        this.state = mutableLiveData;
        mutableLiveData.postValue(LoadState.WAIT_INIT);
    }
}
