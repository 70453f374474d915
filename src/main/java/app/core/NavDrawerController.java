/*
 * Binds the main screen's navigation views (drawer menu, bottom bar and expandable user header) to
 * a NavController and a HomeViewModel. The constructor looks up the views, installs listeners and
 * observes the current user. Each user emission rebuilds both menus through updateMenuForUserType
 * and, when showUserSection is false, refills the header through bindUser. Taps on either menu go
 * through onItemSelected, which navigates the host fragment. Each destination change then returns
 * through setCheckedItem to sync check marks. The fields userType and checkedItemId carry state
 * between these callbacks.
 */
package app.core;
import androidx.navigation.NavOptions;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telteno.ui.main.MainNavigationActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.MapsKt;
import androidx.lifecycle.Observer;
import kotlin.Pair;

public final class NavDrawerController {

    private final MainNavigationActivity activity;
    private final HomeViewModel viewModel;
    private final NavHostFragment navHostFragment;
    /**
     * Used only by bindUser, to load the user's avatar URL into the avatar view.
     */
    private final DeviceRepository loadImageUseCase;
    /**
     * Snapshot of viewModel.isLoggedIn taken at construction and never refreshed. When true, the
     * avatar and user list are hidden and menus come from the typeIndex table. When false, the
     * header is shown and rebound on every user update.
     */
    private final boolean showUserSection;
    private final ExpandableListView usernameList;
    public final DrawerLayout drawerLayout;
    public final BottomNavigationView bottomNavigation;
    private final ImageView avatar;
    private final NavigationView navigationView;
    /**
     * Type the menus were last built for; starting at UNKNOWN makes the first emission with any
     * other type build them.
     */
    private UserType userType;
    /**
     * Id of the drawer item last checked by setCheckedItem; -1 until a destination found in the
     * drawer menu is reached.
     */
    private int checkedItemId;
    /**
     * Static state written by initConstants and read only by decodeString.
     */
    private static char[] keyChars;
    private static int offsetValue;
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;

    static {
        // Runs before any instance exists, so decodeString always sees initialised state.
        initConstants();
    }

    /**
     * Must be called once the activity's views exist and the nav host fragment has a
     * NavController. Without a NavController it throws IllegalStateException, though the listeners
     * installed before that point stay attached.
     */
    public NavDrawerController(MainNavigationActivity activity, HomeViewModel viewModel, NavHostFragment navHostFragment, DeviceRepository loadImageUseCase) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.navHostFragment = navHostFragment;
        this.loadImageUseCase = loadImageUseCase;
        this.userType = UserType.UNKNOWN;
        this.checkedItemId = -1;
        this.showUserSection = this.viewModel.isLoggedIn;
        DrawerLayout drawerLayout2 = (DrawerLayout) this.activity.findViewById(2131296930);
        View findViewById2 = this.activity.findViewById(2131296928);
        NavigationView navigationView2 = (NavigationView) findViewById2;
        this.navigationView = navigationView2;
        // The navigation view is optional here; without it no drawer item listener is installed.
        if (navigationView2 != null) {
            this.navigationView.setNavigationItemSelectedListener((NavigationView.OnNavigationItemSelectedListener) new NavigationView.OnNavigationItemSelectedListener() {
                public final boolean onNavigationItemSelected(MenuItem menuItem) {
                    return NavDrawerController.handleNavigationItem(NavDrawerController.this, menuItem);
                }
            });
        }
        // The avatar is looked up inside the drawer layout, while the user list is looked up on
        // the activity.
        View findViewById3 = drawerLayout2.findViewById(2131296421);
        this.avatar = (ImageView) findViewById3;
        View findViewById4 = this.activity.findViewById(2131297338);
        this.usernameList = (ExpandableListView) findViewById4;
        // 8 is View.GONE: with showUserSection true, the header takes no space and bindUser is
        // never called.
        if (this.showUserSection) {
            this.avatar.setVisibility(8);
            this.usernameList.setVisibility(8);
        } else {
            // A transparent ColorDrawable removes the line between child rows.
            this.usernameList.setChildDivider(new ColorDrawable(0));
            // Child 0 opens switch-user login, child 1 asks to log out, and any other child does
            // nothing. The rows come from bindUser, which adds child 1 only for USER.
            this.usernameList.setOnChildClickListener((ExpandableListView.OnChildClickListener) new ExpandableListView.OnChildClickListener() {
                // Fixed key chars that decode passes to StringCipher.decipher for every pair.
                private static final char FIRST_KEY = '\u714a';
                private static final char SECOND_KEY = '\u4db5';
                private static final char THIRD_KEY = '\u8fa8';
                private static final char FOURTH_KEY = '\uaa52';

                public final boolean onChildClick(ExpandableListView parent, View childView, int groupPosition, int childPosition, long id) {
                    if (childPosition != 0) {
                        if (childPosition == 1) {
                            decode(new char[]{}).intern();
                            NavDrawerController.showLogoutDialog(NavDrawerController.this);
                            NavDrawerController.getUsernameList(NavDrawerController.this).collapseGroup(groupPosition);
                        } else {
                            decode(new char[]{}).intern();
                        }
                    } else {
                        decode(new char[]{}).intern();
                        // The login type travels as an enum ordinal under "LoginType", so the
                        // receiving screen must read it with the same ProvisioningFlow order.
                        NavigateAction liveDataTask = NavDrawerController.getViewModel(NavDrawerController.this).navigator;
                        Screen screen = Screen.SWITCH_USER_LOGIN_VIEW;
                        SafeLoginFragment.Companion loginScreenParams = SafeLoginFragment.Companion;
                        ProvisioningFlow loginType = ProvisioningFlow.SWITCH_USER;
                        Bundle bundle = new Bundle();
                        bundle.putInt("LoginType", loginType.ordinal());
                        liveDataTask.navigate(new NavigationParams(screen, bundle));
                        // Collapsing the header after a choice returns the drawer to its
                        // single-row state.
                        NavDrawerController.getUsernameList(NavDrawerController.this).collapseGroup(groupPosition);
                    }
                    // Returning false leaves the click to the list's default handling.
                    return false;
                }

                // Deciphers the input two chars at a time; the first output char holds the length
                private String decode(char[] input) {
                    char[] output = new char[input.length];
                    char[] block = new char[2];
                    int index = 0;
                    // Each pass reads input[index + 1], so the input length must be even.
                    while (index < input.length) {
                        block[0] = input[index];
                        int next = index + 1;
                        block[1] = input[next];
                        StringCipher.decipher(block, FIRST_KEY, SECOND_KEY, THIRD_KEY, FOURTH_KEY);
                        output[index] = block[0];
                        output[next] = block[1];
                        index += 2;
                    }
                    // The first deciphered char is a length; the string is the next that many
                    // chars, so the value must not exceed input.length - 1.
                    char length = output[0];
                    return new String(output, 1, length);
                }
            });
        }
        // The bottom bar is optional for the listener, but the reference is stored in
        // bottomNavigation either way.
        BottomNavigationView bottomNavigationView = (BottomNavigationView) this.activity.findViewById(2131296461);
        if (bottomNavigationView != null) {
            bottomNavigationView.setOnNavigationItemSelectedListener((BottomNavigationView.OnNavigationItemSelectedListener) new BottomNavigationView.OnNavigationItemSelectedListener() {
                public final boolean onNavigationItemSelected(MenuItem menuItem) {
                    return NavDrawerController.handleNavigationItem(NavDrawerController.this, menuItem);
                }
            });
        }
        // Tapping this view closes the drawer only when it is open; when it is closed nothing
        // happens.
        this.activity.findViewById(2131296855).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public final void onClick(View view) {
                // 8388611 is Gravity.START
                View drawerView = NavDrawerController.this.drawerLayout;
                if (drawerView != null ? NavDrawerController.this.drawerLayout.isDrawerOpen(8388611) : false) {
                    NavDrawerController.this.drawerLayout.closeDrawers();
                }
            }
        });
        // Assigned after the listeners are created; the listeners read the field when clicked, so
        // they still see this value.
        this.drawerLayout = drawerLayout2;
        this.bottomNavigation = bottomNavigationView;
        NavController navController = this.navHostFragment.getNavController();
        if (navController != null) {
            // Every destination change syncs the check marks in both menus to the new destination
            // id.
            navController.addOnDestinationChangedListener((NavController.OnDestinationChangedListener) new NavController.OnDestinationChangedListener() {
                public final void onDestinationChanged(NavController navController, NavDestination navDestination, android.os.Bundle arguments) {
                    NavDrawerController.setCheckedItem(NavDrawerController.this, navDestination.getId());
                }
            });
            // The observer is bound to the activity's lifecycle; null users are ignored, so the
            // menus and header keep their last state.
            this.viewModel.currentUser.observe((LifecycleOwner) this.activity, (Observer) new Observer() {
                public final void onChanged(Object obj) {
                    CurrentUser currentUser = (CurrentUser) obj;
                    if (currentUser != null) {
                        NavDrawerController.updateMenuForUserType(NavDrawerController.this, currentUser.userType);
                        if (!NavDrawerController.getShowUserSection(NavDrawerController.this)) {
                            NavDrawerController.bindUser(NavDrawerController.this, currentUser);
                        }
                    }
                }
            });
            return;
        }
        throw new IllegalStateException("NavController is not available before onCreate()");
    }

    /**
     * These static bridges let the anonymous listeners and the package's listener classes reach
     * private members.
     */
    public static final boolean handleNavigationItem(NavDrawerController navDrawerController, MenuItem menuItem) {
        return navDrawerController.onItemSelected(menuItem);
    }

    public static final HomeViewModel getViewModel(NavDrawerController navDrawerController) {
        return navDrawerController.viewModel;
    }

    public static final boolean getShowUserSection(NavDrawerController navDrawerController) {
        return navDrawerController.showUserSection;
    }

    public static final ExpandableListView getUsernameList(NavDrawerController navDrawerController) {
        return navDrawerController.usernameList;
    }

    /**
     * Handles a selection from either menu. It clears the pending item, unwinds the current
     * fragment when its destination is reselected and closes the drawer. It then navigates,
     * returning true only when navigation happens.
     */
    private final boolean onItemSelected(MenuItem menuItem) {
        MainNavigationActivity mainNavigationActivity = this.activity;
        int itemId = menuItem.getItemId();
        // Clears any pending selection stored on the activity before the new one is handled.
        mainNavigationActivity.pendingItemId = null;
        NavController navController = mainNavigationActivity.navController;
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && itemId == currentDestination.getId()) {
            // Reselecting the current destination unwinds the fragment's own back stack
            BaseFragment baseFragment = mainNavigationActivity.currentFragment;
            if (baseFragment != null) {
                // Pops one entry per pass until the fragment reports an empty back stack, so
                // popBackStack must shrink it.
                while (baseFragment.hasBackStack()) {
                    baseFragment.popBackStack();
                }
            }
        }
        // Any selection closes an open drawer, even one that ends up not navigating.
        View drawerView = this.drawerLayout;
        boolean drawerOpen = drawerView != null ? this.drawerLayout.isDrawerOpen(8388611) : false;
        if (drawerOpen) {
            this.drawerLayout.closeDrawers();
        }
        int selectedItemId = menuItem.getItemId();
        NavController hostNavController = this.navHostFragment.getNavController();
        if (hostNavController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        NavDestination hostDestination = hostNavController.getCurrentDestination();
        // Returning false for the current destination skips navigating to it again.
        if (hostDestination != null && selectedItemId == hostDestination.getId()) {
            return false;
        }
        int groupId = menuItem.getGroupId();
        // Single-top stops a second copy of a destination being pushed onto the stack; the four
        // animations apply to push and pop.
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setLaunchSingleTop(true);
        builder.setEnterAnim(com.telteno.ms.elisa.yritystietoturva.R.anim.nav_enter);
        builder.setExitAnim(com.telteno.ms.elisa.yritystietoturva.R.anim.nav_exit);
        builder.setPopEnterAnim(com.telteno.ms.elisa.yritystietoturva.R.anim.nav_pop_enter);
        builder.setPopExitAnim(com.telteno.ms.elisa.yritystietoturva.R.anim.nav_pop_exit);
        NavOptions build = builder.build();
        try {
            // Items of the main group start from an empty back stack
            if (groupId == 0) {
                while (true) {
                    NavController popController = this.navHostFragment.getNavController();
                    if (popController == null) {
                        throw new IllegalStateException("NavController is not available before onCreate()");
                    }
                    // popBackStack returns false once nothing is left to pop, which ends the loop.
                    if (!popController.popBackStack()) {
                        break;
                    }
                    decodeString(new byte[]{}, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null).intern();
                }
            }
            NavController targetController = this.navHostFragment.getNavController();
            if (targetController == null) {
                throw new IllegalStateException("NavController is not available before onCreate()");
            }
            // The menu item id is used as the destination id, so menu ids must match destination
            // ids in the navigation graph.
            targetController.navigate(menuItem.getItemId(), null, build, null);
            return true;
        } catch (IllegalArgumentException e) {
            menuItem.getItemId();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            decodeString(new byte[]{}, null, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, null).intern();
            return false;
        }
    }

    /**
     * Walks the view tree depth first, making each TextView single line. Child views that are
     * neither TextView nor ViewGroup are left alone.
     */
    private final void setSingleLineRecursive(View view) {
        decodeString(new byte[]{}, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null).intern();
        if (view instanceof TextView) {
            ((TextView) view).setSingleLine(true);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = viewGroup.getChildAt(index);
                setSingleLineRecursive(childAt);
            }
        }
    }

    /**
     * Makes a single pass over the menu. When newItemId equals previousItemId and uncheckPrevious
     * is true, the item is unchecked and then checked in the same step, so it ends up checked. Ids
     * that match no item change nothing.
     */
    private static final void updateMenuChecked(Menu menu, int newItemId, int previousItemId, boolean uncheckPrevious) {
        int size = menu.size();
        for (int index = 0; index < size; index++) {
            MenuItem item = menu.getItem(index);
            if (item.getItemId() == previousItemId && uncheckPrevious) {
                item.setChecked(false);
            }
            if (item.getItemId() == newItemId) {
                item.setChecked(true);
            }
        }
    }

    /**
     * 1 is LOCK_MODE_LOCKED_CLOSED and 0 is LOCK_MODE_UNLOCKED. Locking always hides the bottom
     * bar and ignores hideBottomNavigation. Unlocking sets it GONE (8) or VISIBLE (0) from that
     * flag.
     */
    public final void setDrawerState(boolean locked, boolean hideBottomNavigation) {
        if (locked) {
            this.drawerLayout.setDrawerLockMode(1);
            this.bottomNavigation.setVisibility(8);
            return;
        }
        this.drawerLayout.setDrawerLockMode(0);
        BottomNavigationView bottomNavigationView = this.bottomNavigation;
        bottomNavigationView.setVisibility(hideBottomNavigation ? 8 : 0);
    }

    public static final void showLogoutDialog(NavDrawerController navDrawerController) {
        // Only a positive button is set; confirming runs LogoutClickListener, and the dialog is
        // otherwise dismissed without action.
        new MaterialAlertDialogBuilder((Context) navDrawerController.activity).setTitle((CharSequence) navDrawerController.activity.getString(2131886341)).setMessage((CharSequence) navDrawerController.activity.getString(2131886340)).setPositiveButton(navDrawerController.activity.getText(2131886339), (DialogInterface.OnClickListener) new LogoutClickListener(navDrawerController)).show();
    }

    public static final void updateMenuForUserType(NavDrawerController navDrawerController, UserType profile) {
        // Does nothing when the type has not changed, so repeated emissions for the same user
        // leave both menus as they are.
        if (profile != navDrawerController.userType) {
            navDrawerController.bottomNavigation.getMenu().clear();
            navDrawerController.navigationView.getMenu().clear();
            List list;
            boolean showUserSection = navDrawerController.showUserSection;
            // Candidate entries as (item id, title, icon); the second and fourth share an item id
            // and differ only in title and icon.
            MenuItemData menuItemData = new MenuItemData(2131296651, 2131886278, 2131231023);
            MenuItemData menuItemData2 = new MenuItemData(2131296980, 2131886282, 2131231025);
            MenuItemData menuItemData3 = new MenuItemData(2131297194, 2131886284, 2131231044);
            MenuItemData menuItemData4 = new MenuItemData(2131296980, 2131886280, 2131231015);
            if (showUserSection) {
                // With showUserSection true the menu gets one entry: mapped value 1 gives the
                // third candidate, and every other value gives the fourth.
                switch (UserTypeOrdinalMap.typeIndex[profile.ordinal()]) {
                    case 1:
                        list = CollectionUtils.arrayListOf(new MenuItemData[]{menuItemData3});
                        break;
                    case 2:
                    default:
                        list = CollectionUtils.arrayListOf(new MenuItemData[]{menuItemData4});
                        break;
                }
            } else {
                // Mapped value 1 gives the first and third candidates, 2 gives the third and
                // second, and 3 gives the fourth. Any other value throws
                // NoWhenBranchMatchedException.
                switch (UserTypeOrdinalMap.profileIndex[profile.ordinal()]) {
                    case 1:
                        list = CollectionUtils.arrayListOf(new MenuItemData[]{menuItemData, menuItemData3});
                        break;
                    case 2:
                        list = CollectionUtils.arrayListOf(new MenuItemData[]{menuItemData3, menuItemData2});
                        break;
                    case 3:
                        list = CollectionUtils.arrayListOf(new MenuItemData[]{menuItemData4});
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // Each entry goes into group 0 of both menus with its list position as order, and
            // lastOrder ends as the last position. For two entries the orders are 0 and 1, and
            // lastOrder is 1.
            Iterator iterator = list.iterator();
            int lastOrder = 0;
            int order = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // order is only negative after int overflow, which a list of one or two entries
                // cannot reach.
                if (order < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                MenuItemData itemData = (MenuItemData) next;
                navDrawerController.bottomNavigation.getMenu().add(0, itemData.id, order, itemData.title).setIcon(itemData.icon);
                navDrawerController.navigationView.getMenu().add(0, itemData.id, order, itemData.title).setIcon(itemData.icon);
                lastOrder = order++;
            }
            // Recorded after the main entries are added, so a throw above leaves the old type and
            // the next emission retries.
            navDrawerController.userType = profile;
            // USER gets an extra drawer entry right after the main ones. Its id depends on
            // isLoggedIn read now, not on the showUserSection snapshot. With two main entries it
            // takes order 2.
            if (profile == UserType.USER) {
                lastOrder++;
                if (navDrawerController.viewModel.isLoggedIn) {
                    navDrawerController.navigationView.getMenu().add(1, 2131297211, lastOrder, (CharSequence) navDrawerController.activity.getString(2131886285));
                } else {
                    navDrawerController.navigationView.getMenu().add(1, 2131297210, lastOrder, (CharSequence) navDrawerController.activity.getString(2131886285));
                }
            }
            // Continues after the last entry: for two main entries and USER, the entries get
            // orders 3 and 4, and otherwise 2 and 3. Being in group 1, they do not clear the back
            // stack in onItemSelected.
            int helpOrder = lastOrder + 1;
            navDrawerController.navigationView.getMenu().add(1, 2131297132, helpOrder, (CharSequence) navDrawerController.activity.getString(2131886283));
            navDrawerController.navigationView.getMenu().add(1, 2131296287, helpOrder + 1, (CharSequence) navDrawerController.activity.getString(2131886206));
            // The feedback entry is added only when the Boolean produced from feedbackFlow is
            // true. Its order 101 keeps it after the other entries, and id 0 matches no
            // destination.
            if (((Boolean) R.if_.IconCompatParcelizer(navDrawerController.viewModel.feedbackFlow.invoke(ebh.read), UnboxBooleanLambda2.INSTANCE, FalseErrorLambda.INSTANCE, FalseSupplier3.INSTANCE)).booleanValue()) {
                MenuItem add = navDrawerController.navigationView.getMenu().add(2, 0, 101, (CharSequence) "Send feedback");
                add.setIcon(2131230945);
                add.setOnMenuItemClickListener((MenuItem.OnMenuItemClickListener) null);
                // The item's own listener returns true, which consumes the tap, so this entry does
                // not navigate.
                add.setOnMenuItemClickListener((MenuItem.OnMenuItemClickListener) new FeedbackItemClickListener(navDrawerController));
            }
            // Re-applied after every rebuild, because the bottom bar's item views change when its
            // menu is repopulated.
            navDrawerController.setSingleLineRecursive(navDrawerController.bottomNavigation);
        }
    }

    public static final void setCheckedItem(NavDrawerController navDrawerController, int destinationId) {
        boolean inDrawerMenu;
        Menu menu = navDrawerController.navigationView.getMenu();
        int size = menu.size();
        int index = 0;
        // Linear search of the drawer menu for an item whose id equals the destination id.
        while (true) {
            if (index >= size) {
                inDrawerMenu = false;
                break;
            }
            MenuItem item = menu.getItem(index);
            if (item.getItemId() == destinationId) {
                inDrawerMenu = true;
                break;
            }
            index++;
        }
        Menu menu2 = navDrawerController.navigationView.getMenu();
        // The previous drawer item is unchecked only when the new destination is itself in the
        // drawer. For example, with A checked, going to drawer item B unchecks A, checks B and
        // stores B.
        updateMenuChecked(menu2, destinationId, navDrawerController.checkedItemId, inDrawerMenu);
        Menu menu3 = navDrawerController.bottomNavigation.getMenu();
        // The bottom bar never has its previous item unchecked here; only the item matching the
        // destination is checked.
        updateMenuChecked(menu3, destinationId, navDrawerController.checkedItemId, false);
        // Destinations outside the drawer leave checkedItemId unchanged, so the last drawer item
        // stays marked.
        if (inDrawerMenu) {
            navDrawerController.checkedItemId = destinationId;
        }
    }

    /**
     * Fills the header from the user: avatar, a title row and the child rows that onChildClick
     * maps by position.
     */
    public static final void bindUser(NavDrawerController navDrawerController, CurrentUser currentUser) {
        // A null URL shows a fixed drawable instead of starting a load.
        if (currentUser.avatarUrl != null) {
            navDrawerController.loadImageUseCase.load(new AvatarLoadRequest(currentUser.avatarUrl, navDrawerController.avatar));
        } else {
            ImageView imageView = navDrawerController.avatar;
            imageView.setImageDrawable(ColorResolver.getDrawable(imageView.getContext(), 2131230880));
        }
        boolean hasFirstName = currentUser.firstName != null && currentUser.firstName.length() != 0;
        boolean hasLastName = currentUser.lastName != null && currentUser.lastName.length() != 0;
        String title;
        // Both names give a formatted string. For "Ann" and a null last name the title is "Ann".
        // If the first name is empty or null, lastName is used as it is.
        if (hasFirstName && hasLastName) {
            title = navDrawerController.activity.getString(2131887068, currentUser.firstName, currentUser.lastName);
        } else if (hasFirstName) {
            title = currentUser.firstName;
        } else {
            title = currentUser.lastName;
        }
        // Only a null title falls back to the default string; an empty last name yields an empty
        // title.
        if (title == null) {
            title = navDrawerController.activity.getString(2131887280);
        }
        String subtitle;
        // Only sub-users with an email get the formatted subtitle; in all other cases the raw
        // email is used, or "" if it is null.
        if (currentUser.userType == UserType.SUB_USER && currentUser.email != null) {
            subtitle = navDrawerController.activity.getString(2131887023, currentUser.email);
        } else {
            subtitle = currentUser.email;
            if (subtitle == null) {
                subtitle = "";
            }
        }
        // One group row whose "title" and "subtitle" keys feed the adapter's from-keys below.
        Pair[] pair2Arr = {new Pair<>("title", title), new Pair<>("subtitle", subtitle)};
        HashMap hashMap = new HashMap<>(MapsKt.mapCapacity(2));
        MapsKt.putAll(hashMap, pair2Arr);
        List singletonList = Collections.singletonList(hashMap);
        String str2;
        if (currentUser.userType == UserType.SUB_USER) {
            str2 = navDrawerController.activity.getString(2131887022);
        } else {
            str2 = "";
        }
        Pair[] pair2Arr2 = {new Pair<>("title", navDrawerController.activity.getString(2131886287)), new Pair<>("subtitle", str2)};
        HashMap hashMap2 = new HashMap<>(MapsKt.mapCapacity(2));
        MapsKt.putAll(hashMap2, pair2Arr2);
        // One group holding child 0, the switch-user row; with a sub-user label as its subtitle,
        // or "" otherwise.
        List childData = CollectionUtils.mutableListOf(new List[]{CollectionUtils.mutableListOf(new HashMap[]{hashMap2})});
        // Only USER gets child 1, the logout row, matching position 1 in onChildClick.
        if (currentUser.userType == UserType.USER) {
            List children = (List) CollectionUtils.last(childData);
            Pair[] pair2Arr3 = {new Pair<>("title", navDrawerController.activity.getString(2131886286)), new Pair<>("subtitle", "")};
            HashMap hashMap3 = new HashMap<>(MapsKt.mapCapacity(2));
            MapsKt.putAll(hashMap3, pair2Arr3);
            children.add(hashMap3);
        }
        // The adapter is replaced on every call. Group rows use the platform two-line layout;
        // child rows use the app layout, and both map the two keys to text1 and text2.
        navDrawerController.usernameList.setAdapter((ExpandableListAdapter) new SimpleExpandableListAdapter((Context) navDrawerController.activity, singletonList, android.R.layout.simple_expandable_list_item_2, new String[]{"title", "subtitle"}, new int[]{android.R.id.text1, android.R.id.text2}, childData, 2131492951, new String[]{"title", "subtitle"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    /**
     * Picks one source by the flags: bytes when decodeFromBytes is set, else chars when
     * decodeFromChars is set, else ints. The source is read back to front and each value becomes
     * an index into keyChars. Bytes add offset and the other sources subtract it, then offsetValue
     * is taken from the looked-up char.
     */
    private static String decodeString(byte[] bytes, char[] chars, int offset, int[] ints) {
        char[] key = keyChars;
        int shift = offsetValue;
        if (decodeFromBytes) {
            int length = bytes.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                // For bytes {3, 7} and offset 10, result[0] is keyChars[17] - shift and result[1]
                // is keyChars[13] - shift.
                result[index] = (char) (key[bytes[length - 1 - index] + offset] - shift);
            }
            return new String(result);
        }
        if (decodeFromChars) {
            int length = chars.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (key[chars[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        }
        int length = ints.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (key[ints[length - 1 - index] - offset] - shift);
        }
        return new String(result);
    }

    /**
     * Sets both flags true, so decodeString always takes the byte branch.
     */
    static void initConstants() {
        offsetValue = 121;
        keyChars = new char[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
    }
}
