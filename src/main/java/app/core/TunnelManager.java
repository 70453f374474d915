/*
 * Keeps one shared tunnel state for a VPN service: the established ParcelFileDescriptor, the
 * builder config it came from, when it was opened, and a pluggable checker. open() either hands
 * back the stored descriptor when the builder matches the saved config, or establishes a new one
 * through VpnBuilder, swaps it in under lock and notifies TunnelStateNotifier. Status queries
 * (isIdle, canConnect, isReady, getState) combine the connected flag set by onBind, descriptor
 * validity, the open-time limit and the checker's answer. Flag and checker access synchronizes on
 * the instance, while descriptor changes synchronize on lock.
 */
package app.core;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.R;

import java.io.IOException;

/**
 * 隧道管理器，单例。
 * 管理VPN隧道文件描述符的建立、复用与关闭。
 */
public final class TunnelManager {

    /**
     * Set by initKey from the static initializer and read by decode.
     */
    private static long xorKey;

    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static TunnelManager instance;

    /**
     * Together with stateB, rewritten by most methods as the other counter plus a constant, modulo
     * 128, so both stay in 0..127.
     */
    public static int stateA;

    // API 26及以上且厂商名为空时置位
    private static final boolean noManufacturer;

    /**
     * 隧道可用但检查器未就绪
     */
    public static int STATE_WRITABLE;

    /**
     * 隧道可用且检查器就绪
     */
    public static int STATE_READABLE;

    public static int stateB;

    // onBind时设置
    public volatile boolean connected;
    // 隧道文件描述符
    private ParcelFileDescriptor descriptor;
    // onBind的时间
    public volatile long lastCheckTime;
    // 隧道文件描述符开启时间
    private long openedAt;
    // 隧道生效配置
    private VpnBuilder.BuilderConfig config;
    /**
     * May be null, in which case isCheckerReady reports false.
     */
    private ConnectionChecker checker;
    // 是否已调用过VpnContext.getSettingsStore()
    private boolean settingsFetched;
    // 建立隧道失败的时间
    private volatile long retryAt;
    /**
     * Guards descriptor, openedAt and config; monitors are reentrant, so closeDescriptor can call
     * isDescriptorValid while already holding it.
     */
    private final Object lock = new Object();
    // 建立新隧道前是否先关闭旧描述符
    private boolean enabled = LocalSocketHelper.isEnabled();
    // 描述符开启后的时限
    private long timeoutMs = 500L;

    static {
        stateB = 1;
        initKey();
        boolean customRom;
        // True only on API 26 or later with an empty manufacturer string; it enables descriptor
        // reuse in open and the retry delay in waitForRetry.
        if (Build.VERSION.SDK_INT >= 26 && "".equals(Build.MANUFACTURER)) {
            stateA = (stateB + 67) % 128;
            customRom = true;
        } else {
            customRom = false;
        }
        noManufacturer = customRom;
        STATE_WRITABLE = 1;
        STATE_READABLE = 2;
        int next = stateA + 95;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((TunnelManager) null).superHashCode();
        }
    }

    private TunnelManager() {
    }

    public static TunnelManager getInstance() {
        stateA = (stateB + 107) % 128;
        if (instance == null) {
            instance = new TunnelManager();
            stateA = (stateB + 123) % 128;
        }
        return instance;
    }

    interface ConnectionChecker {
        /**
         * 检查隧道当前是否可用
         */
        boolean read();
    }

    /**
     * Replaces or clears the checker under the same monitor that isCheckerReady uses.
     */
    final void setChecker(ConnectionChecker newChecker) {
        synchronized (this) {
            stateA = (stateB + 95) % 128;
            checker = newChecker;
        }
    }

    /**
     * Returns true only when a checker is set and its read() answers true; read() runs while
     * holding this monitor, so a slow checker delays every status query.
     */
    private boolean isCheckerReady() {
        boolean ready;
        synchronized (this) {
            stateA = (stateB + 109) % 128;
            ready = false;
            if (checker != null) {
                int i = stateB + 13;
                stateA = i % 128;
                if (checker.read()) {
                    ready = true;
                }
            }
        }
        return ready;
    }

    public final void onBind() {
        synchronized (this) {
            int i = stateB + 5;
            stateA = i % 128;
            if (i % 2 != 0) {
                Logger3.write(decode("").intern(), "onBind");
                connected = false;
            } else {
                Logger3.write(decode("").intern(), "onBind");
                connected = true;
            }
            // Recorded on both branches and returned later by getLastCheckTime.
            lastCheckTime = ClockUtils.read();
            stateA = (stateB + 15) % 128;
        }
    }

    /**
     * 判断隧道是否可用，且检查器就绪时描述符未超过时限
     */
    public final boolean canConnect() {
        // Trace: not idle gives false; idle with a ready checker and an elapsed value of 600
        // against timeoutMs 500 gives false; idle with 300 gives true, as does idle with no ready
        // checker.
        boolean result;
        synchronized (this) {
            int i = stateB + 35;
            stateA = i % 128;
            result = true;
            if (isIdle()) {
                i = stateA + 95;
                stateB = i % 128;
                if (isCheckerReady() && ClockUtils.write(openedAt) >= timeoutMs) {
                    result = false;
                }
            } else {
                result = false;
            }
            stateA = (stateB + 59) % 128;
        }
        return result;
    }

    /**
     * 判断是否已onBind且检查器就绪
     */
    public final boolean isReady() {
        synchronized (this) {
            int i = stateA + 37;
            stateB = i % 128;
            // Both conditions must hold; a missing checker makes this false even after onBind.
            if (connected) {
                stateA = (stateB + 77) % 128;
                if (isCheckerReady()) {
                    stateB = (stateA + 77) % 128;
                    i = stateA + 89;
                    stateB = i % 128;
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 判断隧道当前是否可用：已onBind、文件描述符有效或开启未超过时限都符合
     */
    final boolean isIdle() {
        // Connected wins outright; otherwise a valid descriptor suffices; otherwise the value
        // derived from openedAt must still be below timeoutMs.
        boolean idle;
        synchronized (this) {
            stateA = (stateB + 5) % 128;
            idle = true;
            if (!connected) {
                stateA = (stateB + 17) % 128;
                if (!isDescriptorValid()) {
                    stateA = (stateB + 89) % 128;
                    if (ClockUtils.write(openedAt) >= timeoutMs) {
                        idle = false;
                    }
                }
            }
        }
        return idle;
    }

    /**
     * 获取隧道状态：0、STATE_WRITABLE或STATE_READABLE
     */
    public final int getState() {
        // Yields 0 when not idle, STATE_READABLE (2) when idle and the checker is ready, and
        // STATE_WRITABLE (1) when idle without a ready checker.
        synchronized (this) {
            boolean idle = isIdle();
            if (idle) {
                int i = stateB + 119;
                stateA = i % 128;
                if (i % 2 != 0) {
                    boolean ready = isCheckerReady();
                    ((TunnelManager) null).superHashCode();
                    if (ready) {
                        stateA = (stateB + 101) % 128;
                        return STATE_READABLE;
                    }
                } else if (isCheckerReady()) {
                    stateA = (stateB + 101) % 128;
                    return STATE_READABLE;
                }
                return STATE_WRITABLE;
            }
            return 0;
        }
    }

    /**
     * 获取onBind的时间
     */
    final long getLastCheckTime() {
        int state = stateB + 19;
        stateA = state % 128;
        // Reads the volatile field without taking a monitor.
        long tmp = lastCheckTime;
        if (state % 2 != 0) {
            ((TunnelManager) null).superHashCode();
        }
        state = stateB + 21;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((TunnelManager) null).superHashCode();
        }
        return tmp;
    }

    /**
     * 判断文件描述符是否已打开
     */
    final boolean isDescriptorValid() {
        boolean valid;
        synchronized (lock) {
            // A null descriptor counts as invalid, as does one whose underlying FileDescriptor is
            // closed.
            valid = descriptor != null && descriptor.getFileDescriptor().valid();
        }
        return valid;
    }

    /**
     * 关闭当前描述符
     */
    final void releaseDescriptor() {
        stateA = (stateB + 43) % 128;
        closeDescriptor(false);
        stateB = (stateA + 39) % 128;
    }

    /**
     * 关闭当前描述符
     */
    void closeDescriptor(boolean force) {
        // The force flag only changes the log text; an IOException from close is ignored.
        synchronized (lock) {
            if (isDescriptorValid()) {
                try {
                    Logger3.log(decode("").intern(), force ? "closing previous" : "closing");
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }

            // Both fields are reset even when there was nothing to close, so getOpenedAt reports 0
            // afterwards.
            openedAt = 0L;
            descriptor = null;
        }
    }

    /**
     * 建立新隧道前是否先关闭旧描述符
     */
    final boolean isEnabled() {
        int n = stateB;
        stateA = (n + 13) % 128;
        boolean en = enabled;
        stateA = (n + 31) % 128;
        return en;
    }

    /**
     * 上次建立隧道失败后，等待至失败起5秒
     */
    final void waitForRetry() {
        int temp = stateB + 25;
        stateA = temp % 128;
        // Only acts after a recorded establish failure on devices flagged by noManufacturer.
        if (noManufacturer && retryAt > 0L) {
            temp = stateA + 79;
            stateB = temp % 128;
            long remaining;
            if (temp % 2 == 0) {
                remaining = ClockUtils.write(retryAt) & 5000L;
            } else {
                // Example: a failure 1200 ms ago gives 3800 ms of sleep; a failure over 5 s ago
                // gives a value of 0 or less and no sleep.
                remaining = 5000L - ClockUtils.write(retryAt);
            }
            if (remaining > 0L) {
                try {
                    Thread.sleep(remaining);
                } catch (InterruptedException ignored) {
                }
            }
            // Cleared so that each recorded failure causes at most one wait.
            retryAt = 0L;
        }
    }

    /**
     * 复用现有描述符，或建立新的隧道描述符；save为true时保存新描述符
     */
    final ParcelFileDescriptor open(VpnBuilder builder, boolean save) {
        synchronized (lock) {
            // Reuse needs all three: a stored descriptor, the noManufacturer flag, and a builder
            // whose settings match the saved config.
            if (descriptor != null && noManufacturer && builder.matchesConfig(config)) {
                Logger3.log(decode("").intern(), "Reuse existing fd");
                return descriptor;
            }
        }
        // 关闭当前描述符
        if (isEnabled()) {
            closeDescriptor(false);
        }

        Logger3.log(decode("").intern(), "establishing");
        ParcelFileDescriptor newDescriptor;
        try {
            // From API 29 the tunnel is declared unmetered before it is established.
            if (Build.VERSION.SDK_INT >= 29) {
                VpnBuilder.write = (VpnBuilder.stateA + 65) % 128;
                builder.builder.setMetered(false);
            }
            // establish may return null, which is handled below.
            newDescriptor = builder.builder.establish();
            VpnBuilder.stateA = (VpnBuilder.write + 51) % 128;
        } catch (IllegalStateException e) {
            // On flagged devices the settings store is touched at most once, then a compatible
            // stored descriptor is returned instead of failing; otherwise the failure time is
            // recorded for waitForRetry and the exception propagates.
            if (noManufacturer) {
                if (!settingsFetched) {
                    VpnContext.getSettingsStore();
                    settingsFetched = true;
                }

                if (descriptor != null && builder.isCompatible(config)) {
                    Logger3.log(decode("").intern(), "Force reuse existing fd");
                    return descriptor;
                }

                retryAt = ClockUtils.read();
            }
            throw e;
        }

        synchronized (lock) {
            // Runs even when establish returned null, so the old descriptor is closed in that case
            // too and null is returned.
            closeDescriptor(newDescriptor != null);
            if (newDescriptor != null) {
                // With save false the new descriptor is not stored, so the caller alone holds it,
                // yet openedAt and config still describe it.
                if (save) {
                    descriptor = newDescriptor;
                }
                openedAt = ClockUtils.read();
                config = builder.currentConfig();
            }
        }

        // Fires after every establish attempt that did not throw, including one that returned
        // null.
        TunnelStateNotifier.notifyChanged();
        return newDescriptor;
    }

    /**
     * Null until the first establish that returned a descriptor.
     */
    final VpnBuilder.BuilderConfig getConfig() {
        int n = stateB;
        stateA = (n + 61) % 128;
        VpnBuilder.BuilderConfig current = config;
        stateA = (n + 99) % 128;
        return current;
    }

    /**
     * Zero after closeDescriptor and before any successful establish.
     */
    final long getOpenedAt() {
        int n = stateB = (stateA + 13) % 128;
        long res = openedAt;
        int temp = n + 67;
        stateA = temp % 128;
        if (temp % 2 != 0) {
            ((TunnelManager) null).superHashCode();
        }
        return res;
    }

    public static String decode(final String xorString) {
        int i = stateA + 95;
        stateB = i % 128;
        // The converted array's first four characters act as a prefix: later characters are mixed
        // with data[index % 4] and (index - 4) * xorKey truncated to a char, and the prefix is
        // dropped from the returned string.
        char[] chars = xorString.toCharArray();
        char[] data = R.if_.RemoteActionCompatParcelizer(xorKey, chars);
        stateB = (stateA + 89) % 128;
        int index = 4;
        while (index < data.length) {
            int flag = stateB + 73;
            stateA = flag % 128;
            if (flag % 2 == 0) {
                data[index] = (char) (data[index] ^ data[index % 4] ^ (index - 4) * xorKey);
                index++;
            } else {
                data[index] = (char) (data[index] | data[index >>> 5] | index + 5 - xorKey);
                index += 90;
            }
        }
        return new String(data, 4, data.length - 4);
    }

    static void initKey() {
        // Assigned from the static initializer before any method can call decode.
        xorKey = 7404331380951837946L;
    }

    // 通过空引用调用，必定抛出NullPointerException
    private int superHashCode() {
        return super.hashCode();
    }
}
