package com.telteno.ui.main;

import static com.telteno.ui.main.ProvisionedHome.assertShown;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ui.main.ProvisionedHome.startProvisioned;
import static com.telteno.ui.main.ProvisionedHome.titles;
import static org.junit.Assert.assertEquals;

import android.view.Menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 57: the drawer and the bottom bar show a user's items, and each item opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class NavDrawerTest {

    @Test
    public void drawerAndBottomBarShowTheUsersItemsAndOpenThem() {
        MainNavigationActivity activity = startProvisioned(null);
        NavigationView drawer = activity.findViewById(R.id.drawer_content);
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_navigation);
        System.out.println("home: drawer " + titles(drawer.getMenu()) + " bottom " + titles(bottom.getMenu()));
        // A consumer build's user: status in both; subscription, settings and about in the drawer.
        assertEquals(Arrays.asList(R.id.statusFragment, R.id.subscriptionFragment, R.id.settingsFragment, R.id.aboutFragment), ids(drawer.getMenu()));
        assertEquals(Arrays.asList(R.id.statusFragment), ids(bottom.getMenu()));
        Menu menu = drawer.getMenu();
        for (int i = menu.size() - 1; i >= 0; i--) {
            int id = menu.getItem(i).getItemId();
            menu.performIdentifierAction(id, 0);
            settle();
            assertShown(activity, id);
        }
        menu.performIdentifierAction(R.id.aboutFragment, 0);
        settle();
        bottom.setSelectedItemId(R.id.statusFragment);
        settle();
        assertShown(activity, R.id.statusFragment);
        assertEquals(android.view.View.VISIBLE, bottom.getVisibility());
    }

    private static List<Integer> ids(Menu menu) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            out.add(menu.getItem(i).getItemId());
        }
        return out;
    }
}
