package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.LinkedList;

public final class ConnectivityMonitor implements NetworkListener {
    private static char seedChar;
    private static int stateB = 1;
    private static char[] table;
    private static Object lock;
    private static int stateA;
    private final Context context;
    private LinkedList<IntListener> listeners;
    private int delay;

    static {
        initTables();
        lock = new Object();
        int i = stateB + 87;
        stateA = i % 128;
        // Opaque predicate: false for the initial counter value
        if (i % 2 != 0) {
            try {
                int unused = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public ConnectivityMonitor(Context context, ServiceControl serviceControl) {
        this.context = context;
        this.listeners = new LinkedList<>();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.context.registerReceiver(new ConnectivityReceiver(serviceControl, this), intentFilter);
    }

    @Override
    public final boolean addListener(IntListener listener) {
        decode(Color.alpha(0) + 26, new char[]{}, (byte) (TextUtils.indexOf("", '0') + 112)).intern();
        boolean added;
        synchronized (lock) {
            if (listener == null || this.listeners == null || this.listeners.contains(listener)) {
                return false;
            }
            added = this.listeners.add(listener);
        }
        return added;
    }

    @Override
    public final boolean removeListener(IntListener listener) {
        decode(25 - TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}, (byte) (ExpandableListView.getPackedPositionType(0L) + 111)).intern();
        boolean removed;
        synchronized (lock) {
            if (listener == null || this.listeners == null) {
                return false;
            }
            removed = this.listeners.remove(listener);
        }
        return removed;
    }

    @Override
    public final void reset() {
        int windowTouchSlop = 26 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char[] encoded = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        decode(windowTouchSlop, encoded, (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 110)).intern();
        synchronized (lock) {
            if (this.listeners != null) {
                this.listeners.clear();
            }
        }
    }

    @Override
    public final void onChange(int state) {
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 27;
        char[] encoded = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        decode(length, encoded, (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 110)).intern();
        synchronized (lock) {
            for (IntListener listener : new java.util.ArrayList<>(this.listeners)) {
                try {
                    listener.onValue(state);
                } catch (Exception e) {
                    decode(26 - (android.os.Process.myPid() >> 22), new char[]{}, (byte) (View.resolveSizeAndState(0, 0, 0) + 111)).intern();
                }
            }
        }
    }

    // Decodes an obfuscated string two characters at a time through the substitution table
    @Override
    public final void setDelay(int delay) {
        this.delay = delay;
    }

    private static String decode(int length, char[] encoded, byte offset) {
        if (encoded != null && encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        stateA = (stateB + 73) % 128;
        char[] alphabet = table;
        char key = seedChar;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (encoded[length] - offset);
        }
        if (length > 1) {
            stateB = (stateA + 115) % 128;
            for (int i = 0; i < length; i += 2) {
                char first = encoded[i];
                int next = i + 1;
                char second = encoded[next];
                if (first == second) {
                    decoded[i] = (char) (first - offset);
                    decoded[next] = (char) (second - offset);
                } else {
                    int firstQuotient = CharCipher.quotient(first, key);
                    int firstRemainder = CharCipher.remainder(first, key);
                    int secondQuotient = CharCipher.quotient(second, key);
                    int secondRemainder = CharCipher.remainder(second, key);
                    if (firstRemainder == secondRemainder) {
                        int firstInverse = CharCipher.inverse(firstQuotient, key);
                        int secondInverse = CharCipher.inverse(secondQuotient, key);
                        int firstIndex = CharCipher.combine(firstInverse, firstRemainder, key);
                        int secondIndex = CharCipher.combine(secondInverse, secondRemainder, key);
                        decoded[i] = alphabet[firstIndex];
                        decoded[next] = alphabet[secondIndex];
                        stateB = (stateA + 49) % 128;
                    } else if (firstQuotient == secondQuotient) {
                        int firstInverse = CharCipher.inverse(firstRemainder, key);
                        int secondInverse = CharCipher.inverse(secondRemainder, key);
                        int firstIndex = CharCipher.combine(firstQuotient, firstInverse, key);
                        int secondIndex = CharCipher.combine(secondQuotient, secondInverse, key);
                        decoded[i] = alphabet[firstIndex];
                        decoded[next] = alphabet[secondIndex];
                    } else {
                        int firstIndex = CharCipher.combine(firstQuotient, secondRemainder, key);
                        int secondIndex = CharCipher.combine(secondQuotient, firstRemainder, key);
                        decoded[i] = alphabet[firstIndex];
                        decoded[next] = alphabet[secondIndex];
                    }
                }
            }
        }
        return new String(decoded);
    }

    static void initTables() {
        table = new char[]{};
        seedChar = '\u0004';
    }
}
