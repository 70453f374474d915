package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.R;
import androidx.lifecycle.MutableLiveData;

// Handles instructions for navigation in the app, delivering them to the event holder on the
// main thread.
public final class NavigationController2 implements NavigationController
{
    private static char key;
    // Counters that drive the opaque branch conditions below.
    private static int phase;
    private static char[] table;
    private static int cycle;
    private final Context context;
    private final Handler handler;
    final MutableLiveData<NavigationEvent> events;

    static

        {
            cycle = 1;
            initCipher();
            int i = phase + 47;
            cycle = i % 128;
            if (i % 2 == 0) {
                ((NavigationController2) null).superHashCode();
            }
        }

    public NavigationController2(final Context context, final OpenLinkUseCase launchUrlInOurBrowserIfAvailableUseCase) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter((Object)launchUrlInOurBrowserIfAvailableUseCase, "launchUrlInOurBrowserIfAvailableUseCase");
        this.context = context;
        R.c.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = true;
        this.handler = new Handler(this.context.getMainLooper());
        this.events = new MutableLiveData<NavigationEvent>();
        final NavigationTarget target = (NavigationTarget) Screen.SPLASH_VIEW;
        final NavigationType type = NavigationType.LAUNCH_FLOW;
        this.events.setValue(new NavigationEvent(target, type, null));
    }

    @Override // app.core.NavigationController
    public final MutableLiveData<NavigationEvent> getEvents() {
        int i = cycle + 77;
        phase = i % 128;
        MutableLiveData<NavigationEvent> mutableLiveData2 = this.events;
        if (i % 2 != 0) {
            int zero = 24 / 0;
        }
        int i2 = cycle + 81;
        phase = i2 % 128;
        if (i2 % 2 == 0) {
            return mutableLiveData2;
        }
        int length = ((Object[]) null).length;
        return mutableLiveData2;
    }

    @Override // app.core.NavigationController
    public final void navigate(final NavigationTarget target, final NavigationType type, final Bundle bundle) {
        NullChecks.checkNotNullParameter(target, "target");
        NullChecks.checkNotNullParameter(type, "type");
        decrypt(20 - TextUtils.indexOf("", ""), new char[]{}, (byte) (72 - android.os.Process.getGidForName(""))).intern();
        final NavigationController2 controller = this;
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                controller.events.setValue(new NavigationEvent(target, type, bundle));
            }
        });
        int i = cycle + 23;
        phase = i % 128;
    }

    // Decodes a string enciphered in character pairs with the static table and key.
    private static String decrypt(int length, final char[] input, final byte offset) {
        if (input != null && input.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        final char[] table = NavigationController2.table;
        final char key = NavigationController2.key;
        final char[] output = new char[length];
        if (length % 2 != 0) {
            int i = cycle + 71;
            phase = i % 128;
            length--;
            output[length] = (char)(input[length] - offset);
        }
        if (length > 1) {
            int pos = 0;
            while (pos < length) {
                final char first = input[pos];
                final int next = pos + 1;
                final char second = input[next];
                if (first == second) {
                    output[pos] = (char)(first - offset);
                    output[next] = (char)(second - offset);
                }
                else {
                    final int row1 = CharCipher.rowOf(first, key);
                    final int col1 = CharCipher.colOf(first, key);
                    final int row2 = CharCipher.rowOf(second, key);
                    final int col2 = CharCipher.colOf(second, key);
                    if (col1 == col2) {
                        final int shiftedRow1 = CharCipher.shift(row1, key);
                        final int shiftedRow2 = CharCipher.shift(row2, key);
                        output[pos] = table[CharCipher.lookup(shiftedRow1, col1, key)];
                        output[next] = table[CharCipher.lookup(shiftedRow2, col2, key)];
                    }
                    else if (row1 != row2) {
                        output[pos] = table[CharCipher.lookup(row1, col2, key)];
                        output[next] = table[CharCipher.lookup(row2, col1, key)];
                    }
                    else {
                        int i = phase + 53;
                        cycle = i % 128;
                        final int shiftedCol1 = CharCipher.shift(col1, key);
                        final int shiftedCol2 = CharCipher.shift(col2, key);
                        output[pos] = table[CharCipher.lookup(row1, shiftedCol1, key)];
                        output[next] = table[CharCipher.lookup(row2, shiftedCol2, key)];
                    }
                }
                pos += 2;
                int i = phase + 125;
                cycle = i % 128;
            }
        }
        return new String(output);
    }

    static void initCipher() {
        NavigationController2.table = new char[]{};
        NavigationController2.key = '\u0004';
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
