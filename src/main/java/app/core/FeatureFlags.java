package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.os.PowerManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class FeatureFlags {
    private static char[] chars;
    private static int seed = 1;
    private static int cursor;

    // Changes the working directory; returns 0 on success.
    private static native int e(String path);

    // Returns the current working directory.
    private static native String c();

    private static native String b(int uid);

    static void initChars() {
        chars = new char[]{':', 'n', 'j', '_', 'f', 'v', 'd'};
    }

    private static String decode(int[] meta, String encoded) throws UnsupportedEncodingException {
        byte[] bytes = encoded.getBytes("ISO-8859-1");
        int index = meta[0];
        int length = meta[1];
        int flag = meta[2];
        int shift = meta[3];

        char[] seedChars = chars;
        char[] array = new char[length];
        System.arraycopy(seedChars, index, array, 0, length);
        char[] out;
        char prev;
        int pos;
        if (bytes != null) {
            out = new char[length];
            prev = 0;
            int k = 0;
            while ((k < length ? 0 : 1) != 1) {
                if ((bytes[k] == 1 ? 77 : 47) != 77) {
                    out[k] = (char) ((array[k] << 1) - prev);
                } else {
                    out[k] = (char) ((array[k] << 1) + 1 - prev);
                }

                prev = out[k];
                k++;
            }

            cursor = (seed + 63) % 128;
        } else {
            out = array;
        }

        if (shift > 0) {
            int pivot = seed + 117;
            cursor = pivot % 128;
            if ((pivot % 2 != 0 ? 88 : 86) == 88) {
                char[] tmp = new char[length];
                System.arraycopy(out, 0, tmp, 0, length);
                pos = length + shift;
                System.arraycopy(tmp, 1, out, pos, shift);
                System.arraycopy(tmp, shift, out, 1, pos);
            } else {
                char[] tmp = new char[length];
                System.arraycopy(out, 0, tmp, 0, length);
                pos = length - shift;
                System.arraycopy(tmp, 0, out, pos, shift);
                System.arraycopy(tmp, shift, out, 0, pos);
            }
        }

        if (flag > 0) {
            for (pos = 0; pos < length; ++pos) {
                out[pos] -= meta[2];
            }
        }

        return new String(out);
    }

    static {
        initChars();
        System.loadLibrary("b46ee4");
        cursor = (seed + 101) % 128;
    }

    public static String uidName(Context context) {
        seed = (cursor + 73) % 128;
        int uid = context.getApplicationInfo().uid;
        String name = b(uid); // native call
        cursor = (seed + 37) % 128;
        return name;
    }

    public static LocalSocket bind(Context context, String socketPath) {
        try {
            String wrappedPath = prepareSocketPath(context, socketPath);
            LocalSocket socket = new LocalSocket();

            try {
                try {
                    LocalSocketAddress address = new LocalSocketAddress(
                            socketPath, LocalSocketAddress.Namespace.FILESYSTEM);
                    socket.bind(address);
                } catch (IOException bindError) {
                    String message = bindError.getMessage();
                    if ("Success".equals(message)) {
                        message = socketPath;
                        bindError = new IOException(message, bindError);
                        throw bindError;
                    }
                    throw bindError;
                }
            } catch (Throwable error) {
                if (wrappedPath != null) {
                    e(wrappedPath);
                }
                throw error;
            }

            if (wrappedPath != null) {
                int step = cursor + 13;
                seed = step % 128;
                boolean flag = step % 2 == 0;
                e(wrappedPath);
                if (flag) {
                    try {
                        ((FeatureFlags) null).superHashCode();
                    } catch (Throwable nullError) {
                        throw nullError;
                    }
                }
                seed = (cursor + 67) % 128;
            }

            return socket;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static LocalSocket connect(Context context, String socketPath) throws IOException {
        String wrappedPath = prepareSocketPath(context, socketPath);
        LocalSocket socket = new LocalSocket();

        boolean restore;
        try {
            LocalSocketAddress address = new LocalSocketAddress(
                    socketPath, LocalSocketAddress.Namespace.FILESYSTEM);
            socket.connect(address);
            restore = wrappedPath != null;
        } catch (Throwable error) {
            if (wrappedPath != null) {
                e(wrappedPath);
                cursor = (seed + 97) % 128;
            }
            throw error;
        }

        if (restore) {
            cursor = (seed + 51) % 128;
            e(wrappedPath);
        }

        return socket;
    }


    private static String prepareSocketPath(Context context, String socketPath) throws UnsupportedEncodingException {
        // Relative paths are resolved against the files directory.
        if ((socketPath.startsWith("/") ? 22 : 39) != 22) {
            cursor = (seed + 3) % 128;
            String originalCwd = c();
            String internalDir = context.getFilesDir().getAbsolutePath();
            int code = e(internalDir);
            if (code == 0) {
                cursor = (seed + 121) % 128;
                return originalCwd;
            } else {
                String tag = decode(new int[]{0, 7, 0, 3}, "\0\u0001\u0001\u0001\0\0\0").intern();
                Logger3.warn(tag, "chdir failed: " + code);
            }
        }
        cursor = (seed + 61) % 128;
        return null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }



    public static boolean checkFlag(){
        seed = (cursor + 47) % 128;
        seed = (cursor + 121) % 128;
        return false;
    }


    public static boolean isChromeOs() {
        cursor = (seed + 49) % 128;
        boolean check = (cursor % 2 != 0 ? Build.DEVICE != null : Build.DEVICE != null);
        if (!check) return false;

        if (!Build.DEVICE.matches(".+_cheets|cheets_.+")) return false;

        PackageManager pm = VpnContext.getInstance().getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_PC)){
            cursor = (seed + 23) % 128;
            seed = (cursor + 33) % 128;
            return true;
        }
        return false;
    }


    public static boolean isIgnoringBatteryOptimizations(Context context) {
        seed = (cursor + 119) % 128;
        boolean result = ((PowerManager)
                context.getSystemService(Context.POWER_SERVICE))
                .isIgnoringBatteryOptimizations(context.getPackageName());
        seed = (cursor + 63) % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
