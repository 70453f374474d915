/*
 * Base for checks that decide whether the current task may run and, when it may not, mark it
 * handled and report the block to the scanner. check asks the subclass's isAllowed: a false result
 * means the task was accepted and nothing else was done, true means it was rejected. A rejected
 * active task is always reported, while an inactive one is reported only if its package requested
 * the overlay permission SYSTEM_ALERT_WINDOW. getTask supplies no task here.
 */
package app.core;

import android.content.Context;

public abstract class BasePermissionCheck implements PermissionChecker {
    protected final Context context;
    /**
     * Receives reportBlock calls for each task this check or a subclass blocks.
     */
    protected final ScanController4 scanner;
    public BasePermissionCheck(Context context, ScanController4 scanController4) {
        this.context = context;
        this.scanner = scanController4;
    }

    @Override // app.core.PermissionChecker
    public TaskInfo getTask(boolean flag) {
        int i = counterB + 63;
        counterA = i % 128;
        int next = counterB + 35;
        counterA = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    /**
     * true lets the task through and check stops there; false makes check handle and report it.
     */
    protected abstract boolean isAllowed(TaskInfo taskInfo);

    /** isAllowed under the name the app usage blocker supplies. */
    protected boolean isTaskAllowed(TaskInfo taskInfo) {
        return isAllowed(taskInfo);
    }

    @Override // app.core.PermissionChecker
    public boolean check(TaskInfo taskInfo) {
        int i = counterA + 77;
        counterB = i % 128;
        if (i % 2 == 0) {
            if (isAllowed(taskInfo)) {
                return false;
            }
        } else {
            boolean allowed = isAllowed(taskInfo);
            int zero = 99 / 0;
            if (allowed) {
                return false;
            }
        }
        // Only the report depends on the task state: an inactive task without the overlay
        // permission is left unhandled and unreported, yet check still treats it as rejected.
        if (taskInfo.active) {
            int j = counterA + 73;
            counterB = j % 128;
            taskInfo.topActivity.getPackageName();
            decode(new char[]{}).intern();
            taskInfo.handled = true;
            this.scanner.reportBlock();
            int k = counterB + 71;
            counterA = k % 128;
        } else if (PackageUtils.hasRequestedPermission(this.context, taskInfo.topActivity.getPackageName(), "android.permission.SYSTEM_ALERT_WINDOW")) {
            taskInfo.topActivity.getPackageName();
            decode(new char[]{}).intern();
            taskInfo.handled = true;
            this.scanner.reportBlock();
        }
        int m = counterA + 63;
        counterB = m % 128;
        if (m % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return true;
    }

    // Decodes an obfuscated string literal; the first decoded char holds the length.
    private static String decode(char[] encoded) {
        int i = counterA + 95;
        counterB = i % 128;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        // Input is read two characters at a time and transformed together with the four keys, so
        // its length must be even or index + 1 runs past the end.
        for (int index = 0; index < encoded.length; index += 2) {
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            StringCipher.transform(pair, keyD, keyC, keyB, keyA);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
        }
        // For example, a decoded array of 6 characters whose first is 3 yields a 3-character
        // string from positions 1 to 3.
        char length = decoded[0];
        String result = new String(decoded, 1, length);
        int next = counterA + 99;
        counterB = next % 128;
        if (next % 2 == 0) {
            return result;
        }
        int nullLength = ((Object[]) null).length;
        return result;
    }

    private static char keyA;
    private static int counterA;
    private static int counterB;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        keyA = '\u17c0';
        keyB = '\ubafa';
        keyC = '\u4aa3';
        keyD = '\ud271';
        counterA = 1;
        counterB = 0;
    }

}
