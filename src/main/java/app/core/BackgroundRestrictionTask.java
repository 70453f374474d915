/*
 * Reports whether the app is background-restricted. execute passes the Context stored at
 * construction to DeviceUtils.isBackgroundRestricted and returns the Boolean, after calling decode
 * on an empty array. As in the other tasks, shared static counters move mod 128 on each call. The
 * static block sets key via initKey. FragmentHost wraps a LifecycleFragment: create chooses the
 * fragment by two delegate checks, getActivity forwards to it, and every lifecycle hook is empty.
 */
package app.core;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public final class BackgroundRestrictionTask extends LiveDataTask {
    // Counters that drive opaque branch conditions.
    private static int counterA;
    /**
     * Only the low 16 bits matter, because decode narrows each XOR result to char.
     */
    private static long key;
    private static int counterB = 1;

    private final Context context;

    static {
        initKey();
        int next = counterA + 17;
        counterB = next % 128;
        if (next % 2 == 0) {
            int obfuscated = 10 / 0;
        }
    }

    @Override
    public final Object execute(Object parameters) {
        int next = counterB + 15;
        counterA = next % 128;
        boolean skip = next % 2 != 0;
        // Decodes an obfuscated string; the result is not used.
        decode(new char[]{}).intern();
        Boolean result;
        // Both branches make the same DeviceUtils call with the stored context.
        if (skip) {
            result = DeviceUtils.isBackgroundRestricted(context);
            int length = ((Object[]) null).length;
        } else {
            result = DeviceUtils.isBackgroundRestricted(context);
        }
        return result;
    }

    public BackgroundRestrictionTask(Context context) {
        this.context = context;
    }

    /**
     * symbols[0] is a seed; each later symbols[i] becomes output i-1 as symbols[i] XOR (i*seed)
     * XOR key. The result is therefore one char shorter, for example four symbols yield three
     * chars. A null array passes the empty check and then fails at symbols[0].
     */
    private static String decode(char[] symbols) {
        if (symbols != null && symbols.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = counterA + 71;
        counterB = next % 128;
        boolean intermediate = next % 2 == 0;
        char decodeY = symbols[0];
        int length = symbols.length - 1;

        char[] result = new char[length];
        int i = 1;
        while (i < symbols.length) {
            int next2 = counterA + 27;
            counterB = next2 % 128;
            if (next2 % 2 == 0) {
                result[i + 0] = (char) (key + (symbols[i] | (i << decodeY)));
                i += 113;
                continue;
            }
            result[i - 1] = (char) ((symbols[i] ^ (i * decodeY)) ^ key);
            i++;
        }
        return new String(result);
    }

    static void initKey() {
        key = 7798785036356477642L;
    }

    public static class FragmentHost {
        public LifecycleFragment host;

        private FragmentHost() {
        }

        public FragmentHost(LifecycleFragment host) {
            this.host = host;
        }

        /**
         * The first delegate check wins; if neither check holds, an IllegalArgumentException is
         * thrown instead of returning null.
         */
        public static LifecycleFragment create(androidx.appcompat.R.e delegate) {
            if (delegate.MediaBrowserCompat$CustomActionResultReceiver()) {
                return LifecycleCallback.getFragment(delegate.IconCompatParcelizer());
            } else if (delegate.write()) {
                return LifecycleCallback.getFragment(delegate.read());
            } else {
                throw new IllegalArgumentException("Can't get fragment for unexpected activity.");
            }
        }

        /**
         * Needs host set by the public constructor; the private one leaves it null.
         */
        public Activity getActivity() {
            return host.getLifecycleActivity();
        }

        /**
         * This and the following lifecycle hooks are no-ops, so callbacks routed here have no
         * effect.
         */
        public void onStart() {
        }

        public void onCreate(Bundle savedInstanceState) {
        }

        public void onResume() {
        }

        public void onPause() {
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public void onSaveInstanceState(Bundle outState) {
        }

        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        public void onStop() {
        }
    }
}
