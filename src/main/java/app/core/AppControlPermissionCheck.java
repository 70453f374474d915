/*
 * Handles a foreground task once application control rejects it, and decides that rejection for
 * BasePermissionCheck.check through isAllowed. A task is allowed when application control is off,
 * or when the access controller's policy for its package is AllowAlways. onPackageChanged sends
 * the user to the home screen, publishes an AppControlBlockInfo with the block reason and handled
 * flag on the subject, and kills background processes of every package it has been given so far.
 * The blocked-package set is shared between calls and guarded by the instance lock.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;
import io.reactivex.subjects.BehaviorSubject;

public class AppControlPermissionCheck extends BasePermissionCheck {
    /**
     * Reason reported with each block; it starts null, and onPackageChanged then reports
     * ALWAYS_BLOCKED.
     */
    protected BlockReason blockReason;
    protected final AppAccessController accessController;
    protected final AppControlSettings settings;
    /**
     * A BehaviorSubject keeps the latest value, so a late subscriber still gets the most recent
     * block result; before the first block it holds nothing.
     */
    public final BehaviorSubject<AsyncResult<AppControlBlockInfo>> subject;
    /**
     * Packages passed to onPackageChanged so far, created on first use and touched only inside the
     * synchronized block.
     */
    private Set<String> packages;
    protected final AppTimeLimiter timeLimiter;
    AppControlPermissionCheck(
            Context context,
            AppTimeLimiter limiter,
            ScanController4 scanner,
            AppAccessController ctrl,
            AppControlSettings sett
    ) {
        super(context, scanner);
        packages = null;
        blockReason = null;
        subject = BehaviorSubject.create();
        timeLimiter = limiter;
        accessController = ctrl;
        settings = sett;
    }
    @Override // app.core.PermissionChecker
    public final void onPackageChanged(TaskInfo taskInfo) {
        String packageName = taskInfo.topActivity.getPackageName();
        // Leaving the app comes first; if the home launch is refused or no home activity exists,
        // the scanner is told and the task is marked handled, which the published info then
        // carries.
        try {
            PackageUtils.startHomeActivity(context);
        } catch (SecurityException | ActivityNotFoundException unused) {
            scanner.reportBlock();
            taskInfo.handled = true;
        }
        BehaviorSubject<AsyncResult<AppControlBlockInfo>> subject = this.subject;
        BlockReason blockReason = this.blockReason;
        if (blockReason == null) {
            blockReason = BlockReason.ALWAYS_BLOCKED;
        }
        // handled may already be true if check marked it earlier, not only from the catch above.
        AppControlBlockInfo blockInfo = new AppControlBlockInfo(blockReason, taskInfo.handled);
        Intrinsics.checkNotNullParameter(subject, "$this$onNextSuccess");
        subject.onNext(new AsyncResult.SuccessResult<>(blockInfo));
        // Creating, adding and iterating happen under one lock, so a concurrent call cannot change
        // the set mid-loop. Each call kills processes for every package collected so far, not just
        // this one, and a package blocked twice is stored once.
        synchronized (this) {
            if (packages == null) {
                packages = new HashSet();
            }
            packages.add(packageName);
            for (String name : packages) {
                PackageUtils.killBackgroundProcesses(this.context, name);
            }
        }
    }

    @Override // app.core.BasePermissionCheck
    protected boolean isAllowed(TaskInfo taskInfo) {
        // With control off the task is allowed. With it on, package X is rejected unless getPolicy
        // returns AllowAlways for X; any other policy, such as a block or a time-limited one,
        // gives false.
        boolean booleanValue = this.settings.getBoolean(AppControlKey.APPLICATION_CONTROL_ENABLED).booleanValue();
        boolean allowed = true;
        if (booleanValue) {
            String packageName = taskInfo.topActivity.getPackageName();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            decode(View.getDefaultSize(0, 0) + 18, new char[]{},
                    (byte) (96 - Long.signum(packedPosition))).intern();
            if (this.accessController.getPolicy(packageName, null) != AppPolicy.AllowAlways) {
                allowed = false;
            } else {
                int i = counterA + 71;
                counterB = i % 128;
                int j = counterB + 103;
                counterA = j % 128;
            }
        }
        int k = counterA + 69;
        counterB = k % 128;
        return allowed;
    }

    // Decodes an obfuscated string literal.
    private static String decode(int length, char[] input, byte shift) {
        int start = counterA + 23;
        counterB = start % 128;
        char[] alphabet = table;
        char key = offset;
        char[] output = new char[length];
        if (length % 2 != 0) {
            int i = counterB + 103;
            counterA = i % 128;
            if (i % 2 == 0) {
                length += 78;
                output[length] = (char) (input[length] % shift);
            } else {
                length--;
                output[length] = (char) (input[length] - shift);
            }
        }
        // Characters are handled in pairs, so after an odd trailing character is split off above,
        // length is even here.
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                int i = counterB + 93;
                counterA = i % 128;
                char first = input[index];
                int next = index + 1;
                char second = input[next];
                if (first == second) {
                    int j = counterA + 15;
                    counterB = j % 128;
                    if (!(j % 2 != 0)) {
                        int value = first - shift;
                        output[index] = (char) value;
                        output[next] = (char) (second - shift);
                    } else {
                        output[index] = (char) (first / shift);
                        output[index / 1] = (char) (second << shift);
                    }
                } else {
                    // Differing pairs are located on a grid keyed by offset: a shared column moves
                    // both rows back, a shared row moves both columns back, otherwise the two
                    // columns are swapped, and the packed positions index table.
                    int row = CharCipher.row(first, key);
                    int col = CharCipher.col(first, key);
                    int row2 = CharCipher.row(second, key);
                    int col2 = CharCipher.col(second, key);
                    int packed;
                    int packed2;
                    if (col == col2) {
                        row = CharCipher.back(row, key);
                        row2 = CharCipher.back(row2, key);
                        packed = CharCipher.pack(row, col, key);
                        packed2 = CharCipher.pack(row2, col2, key);
                    } else if (row == row2) {
                        int j = counterA + 91;
                        counterB = j % 128;
                        col = CharCipher.back(col, key);
                        col2 = CharCipher.back(col2, key);
                        packed = CharCipher.pack(row, col, key);
                        packed2 = CharCipher.pack(row2, col2, key);
                    } else {
                        packed = CharCipher.pack(row, col2, key);
                        packed2 = CharCipher.pack(row2, col, key);
                    }
                    output[index] = alphabet[packed];
                    output[next] = alphabet[packed2];
                }
            }
        }
        return new String(output);
    }
    private static int counterA;
    private static int counterB;
    /**
     * Key for every CharCipher lookup in decode; table maps each packed grid position to an output
     * character.
     */
    private static char offset;
    private static char[] table;

    static {
        AppControlPermissionCheck.counterB = 0;
        AppControlPermissionCheck.counterA = 1;
        AppControlPermissionCheck.table = new char[]{};
        AppControlPermissionCheck.offset = 4;
    }

}
