package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

/** The settings stores: what one store writes, a new store over the same file reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eulaAcceptanceIsStoredAndReadBackByANewStore() {
        EulaSettings first = new EulaSettings(context);
        assertFalse(first.getBooleanValue(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED));

        first.putBoolean(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED, true);
        first.putString(EulaSettings.EulaKey.LATEST_EULA_VERSION, "7");

        EulaSettings second = new EulaSettings(context);
        assertTrue(second.getBooleanValue(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED));
        assertEquals("7", second.getLatestEulaVersion());
    }

    @Test
    public void putAllStoresANullValueAsASinglePutDoes() {
        EulaSettings first = new EulaSettings(context);
        first.putString(EulaSettings.EulaKey.LATEST_EULA_VERSION, "7");
        java.util.Map<EulaSettings.EulaKey, Object> values = new java.util.HashMap<>();
        values.put(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED, true);
        values.put(EulaSettings.EulaKey.LATEST_EULA_VERSION, null);
        first.putAll(values);

        EulaSettings second = new EulaSettings(context);
        assertTrue(second.getBooleanValue(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED));
        assertEquals("", second.getLatestEulaVersion());
    }

    @Test
    public void customTermAcceptanceReachesItsLiveDataThroughTheKeyCallback() {
        EulaSettings settings = new EulaSettings(context);
        assertEquals(Boolean.FALSE, settings.customTermAcceptanceLiveData.getValue());

        settings.putBoolean(EulaSettings.EulaKey.CUSTOM_TERM_ACCEPTANCE, true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, settings.customTermAcceptanceLiveData.getValue());
    }
}
