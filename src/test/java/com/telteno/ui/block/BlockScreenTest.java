package com.telteno.ui.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AuthFlowView;
import app.core.NavigationController;

/**
 * The block screen as app control brings it up (the app's AuthFlowView, BrowserIntentLauncher):
 * for a blocked app, an app past its daily limit and any app at bedtime, BlockActivity shows the
 * reason and what the child can do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class BlockScreenTest {

    @Test
    public void blockScreenShowsTheReason() {
        Application app = RuntimeEnvironment.getApplication();
        AuthFlowView launcher = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(AuthFlowView.class), null, null);
        String[][] expected = {
                {"BLOCKED_APP", app.getString(R.string.child_fr_app_blocked_title),
                        app.getString(R.string.child_fr_app_blocked_message, app.getString(R.string.family_rules))},
                {"TIME_LIMIT", app.getString(R.string.child_fr_app_blocked_time_limit_reached_title),
                        app.getString(R.string.child_fr_app_available_tomorrow)},
                {"BED_TIME", app.getString(R.string.child_fr_app_blocked_bedtime_title), null},
        };
        for (String[] row : expected) {
            launcher.showBlockScreen(NavigationController.LimitType.valueOf(row[0]), false);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(BlockActivity.class.getName(), started.getComponent().getClassName());
            BlockActivity screen = Robolectric.buildActivity(BlockActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String reason = ((TextView) screen.findViewById(R.id.reason_label)).getText().toString();
            String description = ((TextView) screen.findViewById(R.id.description_label)).getText().toString();
            System.out.println("block: " + row[0] + ": " + reason + " / " + description);
            assertEquals(row[1], reason);
            if (row[2] != null) {
                assertEquals(row[2], description);
            } else {
                assertTrue(description, description.equals(app.getString(R.string.child_fr_app_available_tomorrow))
                        || description.equals(app.getString(R.string.child_fr_app_available_morning)));
            }
            screen.findViewById(R.id.ok_button).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
