/*
 * Takes each tenant id observed through a lifecycle Observer and hands it, in a fixed order, to
 * the tenant store, session store, tenant cache, tenant config and tenant settings that
 * AppStartupController exposes through static accessors. onChanged and decode both step two static
 * counters that all instances share, and each counter stays in 0..127.
 */
package app.core;
import androidx.lifecycle.Observer;

final class ChangeListener implements Observer {
    private static int cycleState;
    private static int cycleCounter = 1;
    private AppStartupController appStartupController;

    ChangeListener(AppStartupController appStartupController) {
        this.appStartupController = appStartupController;
    }

    @Override
    public final void onChanged(Object value) {
        int next = cycleState + 103;
        // The counters wrap modulo 128: with cycleState at 0, next is 103 and cycleCounter becomes
        // 103.
        cycleCounter = next % 128;
        int parity = next % 2;
        // The cast requires a String, so any other value throws ClassCastException before any
        // store is touched.
        String tenantId = (String) value;
        decode(new char[]{}).intern();
        TenantStore tenantStore = AppStartupController.tenantStoreOf(this.appStartupController);
        Intrinsics.MediaBrowserCompat$CustomActionResultReceiver((Object) tenantId, "tenantId");
        tenantStore.submit(tenantId);
        AppStartupController.sessionStoreOf(this.appStartupController).load((String) tenantId);
        AppStartupController.tenantCacheOf(this.appStartupController).update((String) tenantId);
        AppStartupController.tenantConfigOf(this.appStartupController).update((String) tenantId);
        AppStartupController.tenantSettingsOf(this.appStartupController).update((String) tenantId);
        int done = cycleState + 95;
        cycleCounter = done % 128;
        int doneParity = done % 2;
    }

    // Decodes an obfuscated string.
    private static String decode(char[] input) {
        char[] chars = KeyMixer.unmask(2395646553179534024L, input);
        int next = cycleCounter + 21;
        cycleState = next % 128;
        int parity = next % 2;
        for (int i = 4; i < chars.length; i++) {
            int step = cycleState + 105;
            cycleCounter = step % 128;
            int stepParity = step % 2;
            chars[i] = (char) (chars[i] ^ (chars[i % 4] ^ ((i - 4) * 2395646553179534024L)));
        }
        return new String(chars, 4, chars.length - 4);
    }
}
