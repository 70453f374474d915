package app.core;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ExpandableListView;

import com.telteno.ucf.appcontrol.ResetWorker;

import app.core.eex;
import app.core.ehh;

public final class WindowEventFilter implements AccessibilityListener {

    private static char[] alphabet;
    private static char keyChar;
    // Counters advanced by the opaque predicates.
    private static int readSeq;
    private static int writeSeq;
    private final ActivityMonitor monitor;

    static {
        writeSeq = 1;
        initTables();
        int counter = readSeq + 51;
        writeSeq = counter % 128;
        int parity = counter % 2;
    }

    public WindowEventFilter(ActivityMonitor monitor) {
        eex.IconCompatParcelizer(monitor, "activityMonitor");
        this.monitor = monitor;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent, AccessibilityNodeInfo accessibilityNodeInfo, TaskInfo taskInfo) {
        int counter = readSeq + 51;
        writeSeq = counter % 128;
        handled: {
            if (counter % 2 == 0) {
                eex.IconCompatParcelizer(taskInfo, "taskInfo");
                int marker;
                try {
                    ((WindowEventFilter) null).superHashCode();
                    marker = accessibilityEvent != null ? 41 : 40;
                } catch (Throwable th) {
                    throw th;
                }
                if (marker == 40) {
                    break handled;
                }
            } else {
                eex.IconCompatParcelizer(taskInfo, "taskInfo");
                if (accessibilityEvent == null) {
                    break handled;
                }
            }
            CharSequence className = accessibilityEvent.getClassName();
            boolean keepComponent = true;
            decided: {
                if (className != null) {
                    CharSequence eventClassName = accessibilityEvent.getClassName();
                    eex.MediaBrowserCompat$CustomActionResultReceiver(eventClassName, "event.className");
                    if (ehh.IconCompatParcelizer(eventClassName, (CharSequence) "UserSettingsActivity", false)) {
                        decode(18 - KeyEvent.getDeadChar(0, 0),
                                new char[]{},
                                (byte) (61 - Color.red(0))).intern();
                        break decided;
                    }
                }
                if (monitor.hasNode("com.android.systemui:id/qs_detail")) {
                    int nodeCounter = readSeq + 27;
                    writeSeq = nodeCounter % 128;
                    int nodeParity = nodeCounter % 2;
                } else {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19,
                            new char[]{},
                            (byte) (View.MeasureSpec.getMode(0) + 61)).intern();
                    keepComponent = false;
                }
            }
            taskInfo.keepComponent = keepComponent;
            taskInfo.leavingPowerSaveEdit = monitor.hasNode("com.huawei.android.launcher:id/power_save_mode_leave_edit_state");
        }
        decode((ViewConfiguration.getPressedStateDuration() >> 16) + 18,
                new char[]{},
                (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 61)).intern();
        int endCounter = readSeq + 43;
        writeSeq = endCounter % 128;
        if (endCounter % 2 == 0) {
            try {
                ((WindowEventFilter) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static final class PackageScanInfo {
        public String packageName;
        public int rank;
        public String hash;
        public String signature;
        public boolean trusted;

        private PackageScanInfo() {}

        public PackageScanInfo(ResetWorker.PackageEntry entry) {
            packageName = entry.packageName;
            rank = entry.rank;
            hash = entry.hash;
            signature = entry.signature;
            trusted = entry.state == 2;
        }

        public PackageScanInfo(String packageName) {
            this.packageName = packageName;
            rank = -1;
        }
    }

    // Decodes pairs of chars through the character table, Playfair style.
    private static String decode(int length, char[] chars, byte offset) {
        try {
            char[] table = alphabet;
            char key = keyChar;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                for (int pos = 0; pos < length; pos += 2) {
                    int counter = writeSeq + 117;
                    readSeq = counter % 128;
                    char first;
                    char second;
                    pair: {
                        if (counter % 2 != 0) {
                            first = chars[pos];
                            second = chars[pos + 0];
                            if (first != second) {
                                break pair;
                            }
                        } else {
                            first = chars[pos];
                            second = chars[pos + 1];
                            if (first != second) {
                                break pair;
                            }
                        }
                        int sameCounter = writeSeq + 87;
                        readSeq = sameCounter % 128;
                        int sameParity = sameCounter % 2;
                        decoded[pos] = (char) (first - offset);
                        decoded[pos + 1] = (char) (second - offset);
                        continue;
                    }
                    int firstRow = CharGrid.row(first, key);
                    int firstColumn = CharGrid.column(first, key);
                    int secondRow = CharGrid.row(second, key);
                    int secondColumn = CharGrid.column(second, key);
                    if (firstColumn == secondColumn) {
                        int nextFirstRow = CharGrid.next(firstRow, key);
                        int nextSecondRow = CharGrid.next(secondRow, key);
                        int firstIndex = CharGrid.cell(nextFirstRow, firstColumn, key);
                        int secondIndex = CharGrid.cell(nextSecondRow, secondColumn, key);
                        decoded[pos] = table[firstIndex];
                        decoded[pos + 1] = table[secondIndex];
                        int columnCounter = readSeq + 59;
                        writeSeq = columnCounter % 128;
                        int columnParity = columnCounter % 2;
                        continue;
                    }
                    if (firstRow != secondRow) {
                        int firstIndex = CharGrid.cell(firstRow, secondColumn, key);
                        int secondIndex = CharGrid.cell(secondRow, firstColumn, key);
                        decoded[pos] = table[firstIndex];
                        decoded[pos + 1] = table[secondIndex];
                        continue;
                    }
                    int nextFirstColumn = CharGrid.next(firstColumn, key);
                    int nextSecondColumn = CharGrid.next(secondColumn, key);
                    int firstIndex = CharGrid.cell(firstRow, nextFirstColumn, key);
                    int secondIndex = CharGrid.cell(secondRow, nextSecondColumn, key);
                    decoded[pos] = table[firstIndex];
                    decoded[pos + 1] = table[secondIndex];
                }
            }
            return new String(decoded);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void initTables() {
        alphabet = new char[]{};
        keyChar = '\u0004';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
