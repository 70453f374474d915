package com.telteno.ms.elisa.yritystietoturva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appResourcesLoadUnderTheAppPackage() {
        assertEquals("com.telteno.ms.elisa.yritystietoturva", context.getPackageName());
        assertEquals("Yritystietoturva", context.getString(R.string.app_name));
    }

    /** The libraries' resources and the app's theme load: Material views build, the drawer header inflates. */
    @Test
    public void materialViewsBuildWithTheAppTheme() {
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        NavigationView drawer = new NavigationView(themed);
        View header = LayoutInflater.from(themed).inflate(R.layout.nav_drawer_header, drawer, false);
        drawer.addHeaderView(header);
        assertTrue(drawer.getHeaderView(0).findViewById(R.id.avatar) instanceof ImageView);
        assertEquals(0, new BottomNavigationView(themed).getMenu().size());
    }
}
