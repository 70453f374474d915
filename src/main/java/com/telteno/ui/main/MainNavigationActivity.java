package com.telteno.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telteno.ms.elisa.yritystietoturva.R;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.context.GlobalContext;

import app.core.BaseFragment;
import app.core.DeviceRepository;
import app.core.HomeViewModel;
import app.core.InAppPushMessageDialog;
import app.core.IntentRouter2;
import app.core.NavDrawerController;
import app.core.NavigationCallbacks;
import app.core.NavigationController;
import app.core.NavigationFragmentObserver;
import app.core.NavigationInstructions;
import app.core.SettingsFragment;
import app.core.StatusFragment;

/**
 * The launcher activity: hosts the navigation graph, the drawer and the bottom bar, and follows
 * the navigation instructions that HomeViewModel makes of the NavigationController's events.
 * The screens report to it as NavigationCallbacks; its action bar shows what a screen asks for.
 */
public final class MainNavigationActivity extends AppCompatActivity implements NavigationFragmentObserver, NavigationCallbacks {
    public BottomNavigationView bottomNavigationView;
    public NavController navController;
    public BaseFragment currentFragment;
    public Integer pendingItemId;
    private HomeViewModel viewModel;
    private NavDrawerController navDrawerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment);
        this.navController = navHostFragment.getNavController();
        this.bottomNavigationView = findViewById(R.id.bottom_navigation);
        this.viewModel = LifecycleOwnerExtKt.getViewModel(this, JvmClassMappingKt.getKotlinClass(HomeViewModel.class), null, null);
        DeviceRepository loadImageUseCase = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(DeviceRepository.class), null, null);
        this.navDrawerController = new NavDrawerController(this, this.viewModel, navHostFragment, loadImageUseCase);
        // The shown fragment, for the drawer's reselect (it unwinds that fragment's own back stack).
        navHostFragment.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                if (fragment instanceof BaseFragment) {
                    MainNavigationActivity.this.currentFragment = (BaseFragment) fragment;
                }
            }

            @Override
            public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
                // A settings screen's footer leaves with the screen.
                if (fragment instanceof SettingsFragment) {
                    ((ViewGroup) findViewById(R.id.main_nav_host_fragment).getParent()).removeView(((SettingsFragment) fragment).getFooterView());
                }
            }
        }, false);
        this.viewModel.navigationInstructions.observe(this, new Observer<NavigationInstructions[]>() {
            @Override
            public void onChanged(NavigationInstructions[] instructions) {
                if (instructions != null) {
                    for (NavigationInstructions instruction : instructions) {
                        follow(instruction);
                    }
                }
            }
        });
        handleDeepLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleDeepLink(intent);
    }

    // A corporate activation link leaves its activation info pending in the deep-link use case;
    // a notification's deep link (PendingIntentFactory) opens its target screen.
    private void handleDeepLink(Intent intent) {
        if (intent != null && intent.getData() != null) {
            this.viewModel.handleDeepLinkUseCase.handle(intent.getData());
        }
        Serializable target = intent != null ? intent.getSerializableExtra("intent_extra_deep_link") : null;
        if (target instanceof IntentRouter2.TargetScreen) {
            this.viewModel.openDeepLink((IntentRouter2.TargetScreen) target, intent.getBundleExtra("intent_extra_deep_link_arguments"));
        }
    }

    // The status screen first unwinds its own host (a status detail screen back to its cards; the
    // cards stay); a web screen whose page can go back asks its page to (AvenueWebFragment's navigateBack).
    @Override
    public void onBackPressed() {
        if (this.currentFragment != null && this.currentFragment.isBackEnabled() && this.currentFragment.hasBackStack() && this.currentFragment.onBackPressed()) {
            return;
        }
        if (this.currentFragment != null && this.currentFragment.canGoBackInWebView() && this.currentFragment.navigateBackInWebView()) {
            return;
        }
        super.onBackPressed();
    }

    /** Shows a settings screen's footer (TrustedWifiFragment's Save) below the screen; the screen sets it shown or gone. */
    @Override
    public void navigateTo(Fragment fragment) {
        View footer = fragment instanceof SettingsFragment ? ((SettingsFragment) fragment).getFooterView() : null;
        if (footer != null && footer.getParent() == null) {
            ((ViewGroup) findViewById(R.id.main_nav_host_fragment).getParent()).addView(footer, 1);
        }
    }

    @Override
    public void goBack() {
        this.navController.popBackStack();
    }

    /** The VPN upsell's loading step is done: back to the screen that reads its stored result (SubscriptionFragment). */
    @Override
    public void onNavigationDone() {
        this.navController.popBackStack();
    }

    // The navigation graph adds, replaces and shows the screens: nothing asks the host to.
    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void replaceFragment(BaseFragment fragment) {
    }

    @Override
    public void showFragment(BaseFragment fragment) {
    }

    @Override
    public void addFragment(BaseFragment fragment) {
    }

    /** A screen of a navigation host (not a dialog) sets the action bar as it asks, and the drawer
     *  and the bottom bar: only a screen that shows the bottom bar (the status cards, the child's
     *  family rules) leaves them to the user, so the onboarding's screens can't be skipped. */
    @Override
    public void registerFragment(BaseFragment fragment) {
        if (fragment.getParentFragment() instanceof NavHostFragment) {
            showToolbar(fragment);
            boolean bottomBar = fragment.showsBottomNavigation() || fragment.isBottomNavVisible();
            this.navDrawerController.setDrawerState(!bottomBar, !bottomBar);
        }
    }

    @Override
    public void unregisterFragment(BaseFragment fragment) {
        // The next screen sets the action bar.
    }

    /** A status detail screen has given the status screen its title and action view (DetailStatusFragment). */
    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        showToolbar(fragment);
    }

    // The web screens that report their state here ask nothing of the action bar.
    @Override
    public void onFragmentReady(BaseFragment fragment) {
    }

    @Override
    public void onNavigationChanged(BaseFragment fragment) {
    }

    // The action bar shows a screen's title() where it asks for the bar (showsToolbar(), or the same
    // under the names showsActionBar() and hasToolbar() that some screens override; else the app's
    // title), and the status screen's shown detail screen's action view (AntivirusScanFragment's
    // settings button) at its end.
    private void showToolbar(BaseFragment screen) {
        ActionBar bar = getSupportActionBar();
        bar.setTitle(screen.showsToolbar() || screen.showsActionBar() || screen.hasToolbar() ? screen.title() : getTitle());
        View action = screen.showsToolbar() && screen instanceof StatusFragment ? ((StatusFragment) screen).getStatusDetail() : null;
        if (action != null) {
            bar.setCustomView(action, new ActionBar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));
        }
        bar.setDisplayShowCustomEnabled(action != null);
    }

    private void follow(NavigationInstructions instruction) {
        if (instruction.dialog != null) {
            instruction.dialog.setArguments(instruction.parameters);
            getSupportFragmentManager().beginTransaction().add(instruction.dialog, instruction.dialog.getClass().getSimpleName()).commitAllowingStateLoss();
        } else if (instruction.targetId != null) {
            NavOptions.Builder options = new NavOptions.Builder().setLaunchSingleTop(true);
            if (instruction.shouldClearBackStack) {
                options.setPopUpTo(this.navController.getGraph().getId(), true);
            }
            NavDestination shown = this.navController.getCurrentDestination();
            if (instruction.statusTargetId == null || shown == null || shown.getId() != instruction.targetId) {
                this.navController.navigate(instruction.targetId, instruction.parameters, options.build());
            }
            if (instruction.statusTargetId != null) {
                // A status detail screen opens in the status screen's own host.
                FragmentManager fragments = getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment).getChildFragmentManager();
                fragments.executePendingTransactions();
                ((StatusFragment) fragments.getPrimaryNavigationFragment()).navigate(instruction.statusTargetId, instruction.parameters);
            }
        } else if (instruction.customNavigationTarget == NavigationController.DialogKind.IN_APP_PUSH_MESSAGE_DIALOG) {
            // The in-app push message has no screen of its own: its dialog opens over this one.
            InAppPushMessageDialog dialog = new InAppPushMessageDialog();
            dialog.setArguments(instruction.parameters);
            getSupportFragmentManager().beginTransaction().add(dialog, InAppPushMessageDialog.class.getSimpleName()).commitAllowingStateLoss();
        } else if (instruction.customNavigationTarget == null) {
            // No destination: one step back (Screen.ACTION_BACK).
            this.navController.popBackStack();
        }
    }
}
