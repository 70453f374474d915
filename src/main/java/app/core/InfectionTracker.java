/*
 * Counts malware and potentially unwanted entries among the infected files the store reports, and
 * sends an analytics event whenever those counts change after a baseline is recorded. The
 * constructor subscribes to the store's update stream so that each emission recounts, then counts
 * once at once to set the baseline. Separately, a list of package names is worked through one name
 * at a time: every name starts as pending, the current one is marked in progress, and the
 * package-state source is observed for a single result before the next name is taken from the same
 * list. Progress goes out through one LiveData value holding a per-package status map and an
 * overall state.
 */
package app.core;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import app.core.eex;
import androidx.lifecycle.MutableLiveData;

public final class InfectionTracker {
    // Branch counters and string-decoding parameters
    private static int itemIndex;
    private static int mediaIndex = 1;
    private static long searchKey;
    private static char descriptionMask = '\ubb6a';
    private static int metadataKey;
    /**
     * Last counts seen; while both are zero, checkInfections treats the next count as the baseline
     * and sends no event.
     */
    public volatile int malwareCount = 0;
    public volatile int puaCount = 0;
    /**
     * Gives the result code for each package being processed.
     */
    private final PackageStateSource packageSettings;
    /**
     * Supplies the infected-file list and the update stream that triggers recounts.
     */
    private final InfectedFileStore scanner;
    private final AnalyticsTracker analytics;

    /**
     * Entry point for the store observer's onNext, so that each store update leads to one recount.
     */
    static void notifyInfectionsChanged(InfectionTracker tracker) {
        int step = mediaIndex + 1;
        itemIndex = step % 128;
        boolean trap = step % 2 != 0;
        tracker.checkInfections();
        if (trap) {
            // Guard branch: always throws
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Called from the per-package observer once a result has arrived, so the next name is handled
     * from inside the previous callback rather than in a loop.
     */
    static void continueProcessing(InfectionTracker tracker, List<String> list,
            MutableLiveData<DeleteOperationData> liveData) {
        int step = itemIndex + 53;
        mediaIndex = step % 128;
        tracker.processPending(list, liveData);
        if (step % 2 == 0) {
            // Guard branch: always throws
            int trap = 19 / 0;
        }
    }

    public InfectionTracker(InfectedFileStore fileStore, PackageStateSource packageSettings, AnalyticsTracker analyticsTracker) {
        this.packageSettings = packageSettings;
        new ArrayList<>();
        this.scanner = fileStore;
        this.analytics = analyticsTracker;
        // Completion and errors from the store are ignored; only onNext leads to a recount.
        io.reactivex.Observer callback = new io.reactivex.Observer() {
            @Override
            public final void onComplete() {
            }

            @Override
            public final void onError(Throwable throwable) {
            }

            @Override
            public final void onSubscribe(Disposable subscription) {
            }

            @Override
            public final void onNext(Object value) {
                notifyInfectionsChanged(InfectionTracker.this);
            }
        };
        eex.IconCompatParcelizer(callback, "observer");
        // Subscribing happens before the first count, so any update after this point also leads to
        // a recount.
        fileStore.updates.subscribe(callback);
        // Sets the baseline: with both counts still zero, this first count is stored without an
        // event.
        checkInfections();
    }

    private void checkInfections() {
        int branch = mediaIndex + 21;
        itemIndex = branch % 128;
        // Each entry counts once, as either potentially unwanted or malware, so the two totals add
        // up to the list size.
        Iterator<InfectedFile> iterator = this.scanner.getInfectedFiles().iterator();
        int malware = 0;
        int pua = 0;
        while (iterator.hasNext()) {
            if (iterator.next().isPua()) {
                int step = mediaIndex + 117;
                itemIndex = step % 128;
                if (step % 2 != 0) {
                    pua += 107;
                    continue;
                }
                pua++;
                continue;
            }
            malware++;
        }
        // Baseline case: if both stored counts are zero, the new counts are stored with no event,
        // even when they are not zero, for example going from 0/0 to 2/1.
        if (this.malwareCount == 0) {
            int check = mediaIndex + 15;
            itemIndex = check % 128;
            if (check % 2 == 0) {
                if (this.puaCount == 0) {
                    // First run only records the counts
                    this.malwareCount = malware;
                    this.puaCount = pua;
                    return;
                }
            } else {
                int previousPua = this.puaCount;
                // Guard branch: always throws
                ((InfectionTracker) null).baseHashCode();
                if (previousPua == 0) {
                    this.malwareCount = malware;
                    this.puaCount = pua;
                    return;
                }
            }
        }
        // Any difference, up or down, in either count sends the same removal event marked as
        // started by the user; for example stored 3 malware and 1 unwanted, new 2 and 1, sends one
        // event, then 2 and 1 are stored.
        if (this.malwareCount != malware || this.puaCount != pua) {
            JSONObject properties = this.analytics.buildProperties("initiated_by_user", Boolean.TRUE);
            this.analytics.trackEvent("av_infection_removed", properties, null, false);
        }
        this.malwareCount = malware;
        this.puaCount = pua;
    }

    /** The same as trackStates: removes the apps of the given packages. */
    public final LiveData<DeleteOperationData> deleteFiles(List<String> list) {
        return trackStates(list);
    }

    /**
     * The list given is consumed: processPending removes names from it, so it must be mutable and
     * the caller sees it shrink. A name listed twice takes one map key but is processed twice.
     */
    public final LiveData<DeleteOperationData> trackStates(List<String> list) {
        MutableLiveData<DeleteOperationData> liveData = new MutableLiveData<>();
        HashMap statuses = new HashMap();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            int step = mediaIndex + 11;
            itemIndex = step % 128;
            statuses.put(iterator.next(), DeleteOperationData.FileStatus.PENDING);
        }
        // MutableLiveData.setValue must run on the main thread, so this method must be called
        // there. With an empty list the state published stays IN_PROGRESS, because only the result
        // callback sets COMPLETED.
        liveData.setValue(new DeleteOperationData(DeleteOperationData.OperationState.IN_PROGRESS, statuses));
        processPending(list, liveData);
        int step = itemIndex + 63;
        mediaIndex = step % 128;
        if (step % 2 == 0) {
            // Guard branch: always throws
            ((InfectionTracker) null).baseHashCode();
        }
        return liveData;
    }

    /**
     * Takes the next name from the shared list and starts observing its result; with a null or
     * empty list it returns without changing the published value.
     */
    private void processPending(final List<String> list, final MutableLiveData<DeleteOperationData> liveData) {
        int branch = mediaIndex + 39;
        itemIndex = branch % 128;
        boolean hasPending;
        if (list != null) {
            int check = itemIndex + 121;
            mediaIndex = check % 128;
            if (check % 2 == 0) {
                int size = list.size();
                // Guard branch: always throws
                int trap = 84 / 0;
                hasPending = size > 0;
            } else {
                hasPending = list.size() > 0;
            }
        } else {
            hasPending = false;
        }
        Object current = null;
        String packageName;
        if (hasPending) {
            int pick = itemIndex + 99;
            mediaIndex = pick % 128;
            // Removing the name here means the list's size is always the number of names not yet
            // started, which onNext later checks to detect the last package.
            packageName = pick % 2 == 0 ? list.remove(1) : list.remove(0);
        } else {
            packageName = null;
        }
        // Decoded string is not used
        decodeString(KeyEvent.getMaxKeyCode() >> 16, new char[]{}, (char) (AndroidCharacter.getMirror('0') + 23828), new char[]{}, new char[]{}).intern();
        if (packageName != null) {
            int check = mediaIndex + 121;
            itemIndex = check % 128;
            // This is the value trackStates published; its map is changed in place and set again,
            // so observers get the same object with new contents.
            Object data = liveData.getValue();
            if (check % 2 != 0) {
                // Guard branch: always throws
                ((InfectionTracker) null).baseHashCode();
            }
            if (data != null) {
                current = data;
                int step = itemIndex + 49;
                mediaIndex = step % 128;
            }
            DeleteOperationData subscriptionState = (DeleteOperationData) current;
            ((Map) subscriptionState.files).put(packageName, DeleteOperationData.FileStatus.IN_PROGRESS);
            liveData.setValue(subscriptionState);
            // Kept in a final local so the anonymous observer can record its result under this
            // name.
            final String currentPackage = packageName;
            // One observer per package; it disposes itself on its first result, so each package
            // gets at most one status update.
            this.packageSettings.observe(packageName, new DisposableObserver() {
                // These static counters belong to the anonymous class and are separate from the
                // tracker's own counters.
                private static int itemIndex = 1;
                private static int mediaIndex;
                private static int[] decodeKey = {};

                @Override
                public final void onComplete() {
                    int step = itemIndex + 41;
                    mediaIndex = step % 128;
                    if (step % 2 != 0) {
                        // Guard branch: always throws
                        int length = ((Object[]) null).length;
                    }
                }

                // An error does not change the map, so that package stays IN_PROGRESS and no
                // further names are processed.
                @Override
                public final void onError(Throwable throwable) {
                    int step = mediaIndex + 47;
                    itemIndex = step % 128;
                    if (step % 2 == 0) {
                        // Guard branch: always throws
                        int trap = 22 / 0;
                    }
                }

                // Each int is split into its high and low 16 bits; two ints make a four-char block
                // that BlockCipher.decryptBlock processes with a copy of decodeKey, and the output
                // is written at twice the input index. The data length must be even and length at
                // most twice it.
                private static String decode(int length, int[] data) {
                    if (data.length == 0) {
                        return ""; // the hidden string is empty in this source
                    }
                    int branch = mediaIndex + 33;
                    itemIndex = branch % 128;
                    char[] block = new char[4];
                    char[] chars = new char[data.length << 1];
                    int[] key = decodeKey.clone();
                    int step = mediaIndex + 25;
                    itemIndex = step % 128;
                    int i = 0;
                    while (i < data.length) {
                        block[0] = (char) (data[i] >> 16);
                        block[1] = (char) data[i];
                        int next = i + 1;
                        block[2] = (char) (data[next] >> 16);
                        block[3] = (char) data[next];
                        BlockCipher.decryptBlock(block, key, false);
                        int offset = i << 1;
                        chars[offset] = block[0];
                        chars[offset + 1] = block[1];
                        chars[offset + 2] = block[2];
                        chars[offset + 3] = block[3];
                        i += 2;
                    }
                    return new String(chars, 0, length);
                }

                @Override
                public final void onNext(Object value) {
                    int branch = mediaIndex + 7;
                    itemIndex = branch % 128;
                    AsyncResult result = (AsyncResult) value;
                    // Decoded string is not used
                    decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 16, new int[]{}).intern();
                    // ERROR is the default, so any failure result, or a success carrying another
                    // code, is recorded as an error.
                    DeleteOperationData.FileStatus fileStatus = DeleteOperationData.FileStatus.ERROR;
                    // Result code -1 marks a successful removal
                    if (result instanceof AsyncResult.SuccessResult && ((Integer) ((AsyncResult.SuccessResult) result).value).intValue() == -1) {
                        fileStatus = DeleteOperationData.FileStatus.SUCCESS;
                    }
                    // Disposing before touching state means a late second emission cannot
                    // overwrite this package's status.
                    dispose();
                    Object data = liveData.getValue();
                    if (data == null) {
                        data = null;
                        int step = mediaIndex + 95;
                        itemIndex = step % 128;
                    }
                    DeleteOperationData subscriptionState = (DeleteOperationData) data;
                    ((Map) subscriptionState.files).put(currentPackage, fileStatus);
                    // An empty list means this was the last name taken, so the whole operation
                    // becomes COMPLETED with the final status set at the same time.
                    if (list.size() == 0) {
                        DeleteOperationData.OperationState operationState = DeleteOperationData.OperationState.COMPLETED;
                        eex.IconCompatParcelizer(operationState, "<set-?>");
                        subscriptionState.state = operationState;
                        int step = itemIndex + 115;
                        mediaIndex = step % 128;
                    }
                    liveData.setValue(subscriptionState);
                    // Moves on to the next name; once the list is empty this call does nothing and
                    // the completed value stays published.
                    continueProcessing(InfectionTracker.this, list, liveData);
                }
            });
        }
    }

    /**
     * Works on copies of seed and keyState, so the caller's arrays stay unchanged. The first state
     * char is XORed with mask, key[2] is offset by shift, and each output char comes from XORing
     * the data char with state after CipherBlock.advance and with the static parameters. An empty
     * seed returns an empty string before keyState is read.
     */
    private static String decodeString(int shift, char[] seed, char mask, char[] data, char[] keyState) {
        if (seed.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int branch = itemIndex + 91;
        mediaIndex = branch % 128;
        char[] state = seed.clone();
        char[] key = keyState.clone();
        state[0] = (char) (mask ^ state[0]);
        key[2] += (char) shift;
        int length = data.length;
        char[] chars = new char[length];
        int step = itemIndex + 111;
        mediaIndex = step % 128;
        int i = 0;
        while (i < length) {
            int check = itemIndex + 17;
            mediaIndex = check % 128;
            if (check % 2 == 0) {
                CipherBlock.advance(state, key, i);
                chars[i] = (char) (((data[i] & state[i % 3 >> 3]) - searchKey | metadataKey) & descriptionMask);
                i += 56;
                continue;
            }
            CipherBlock.advance(state, key, i);
            chars[i] = (char) (data[i] ^ state[(i + 3) % 4] ^ searchKey ^ metadataKey ^ descriptionMask);
            i++;
        }
        return new String(chars);
    }

    /**
     * Returns Object's identity-based hash code rather than any value computed from this class's
     * fields.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
