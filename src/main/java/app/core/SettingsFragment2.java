/*
 * Builds the settings screen and binds each row to the lazily created PrivacyViewModel2.
 * onCreateView inflates the layout and sets up three feature rows with icons, titles, navigation
 * targets and availability observers. It then wires the tracking switch, the notifications
 * section, the uninstall rows and the switch-user button to LiveData observers and use cases, all
 * scoped to the view lifecycle owner. The model reloads its state on every resume, and tapping a
 * link in the notification text opens the system notification settings for this app.
 */
package app.core;
import androidx.navigation.Navigator;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.telteno.ms.elisa.yritystietoturva.R;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SettingsFragment2 extends BaseFragment implements UrlClickListener {

    // Property metadata for the lazily created view model.
    static {
        Reflect.property(new PropertyRef(Reflect.classOf(SettingsFragment2.class), "viewModel", "getViewModel()Lcom/telteno/ui/settings/SettingsViewModel;"));
    }

    private HashMap viewCache;

    /**
     * Resolved on the first getValue(); every later access, including the static getViewModel used
     * by listeners and observers, returns that same instance.
     */
    private final Lazy viewModel;

    public SettingsFragment2() {
        Lookup.Key qualifier = null;
        Function0 parameters = null;
        Function0 initializer = new SettingsViewModelInitializer(this, qualifier, parameters);
        Checks.argNotNull(initializer, "initializer");
        this.viewModel = LazyKt.lazy(initializer);
    }

    @Override
    public final CharSequence getTitle() {
        String string = getString(R.string.settings_title);
        Checks.valueNotNull(string, "getString(R.string.settings_title)");
        return string;
    }

    @Override
    public final boolean shouldTrackScreen() {
        return true;
    }

    @Override
    public final String getScreenName() {
        return "settings_view";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.paramNotNull(inflater, "inflater");
        // Inflated without attaching it to container, because the fragment framework attaches the
        // returned view itself.
        View settingsLayout = inflater.inflate(2131492973, container, false);
        View layoutAvSelection = settingsLayout.findViewById(2131297121);
        Checks.valueNotNull(layoutAvSelection, "avSelectionView");
        View avSelectionView = layoutAvSelection;
        // Captured by the anonymous listeners, which reach the view model through the static
        // getViewModel.
        final SettingsFragment2 fragment = this;
        // Each feature row gets an icon, a title, a click that navigates to its own Screen, and an
        // observer that hides the row while its state is NOT_AVAILABLE.
        setupFeatureRow(avSelectionView, 2131886426, 2131230924, ((PrivacyViewModel2) this.viewModel.getValue()).antivirusState, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsFragment2.getViewModel(fragment).navigateManually.navigate(new NavigationParams(Screen.SETTINGS_AV));
            }
        });
        View layoutFinderSelection = settingsLayout.findViewById(2131297122);
        Checks.valueNotNull(layoutFinderSelection, "finderSelectionView");
        View finderSelectionView = layoutFinderSelection;
        setupFeatureRow(finderSelectionView, 2131886766, 2131230994, ((PrivacyViewModel2) this.viewModel.getValue()).finderState, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsFragment2.getViewModel(fragment).navigateManually.navigate(new NavigationParams(Screen.SETTINGS_FINDER));
            }
        });
        View layoutPrivacySelection = settingsLayout.findViewById(2131297123);
        Checks.valueNotNull(layoutPrivacySelection, "privacySelectionView");
        View privacySelectionView = layoutPrivacySelection;
        setupFeatureRow(privacySelectionView, 2131886773, 2131231059, ((PrivacyViewModel2) this.viewModel.getValue()).privacyState, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsFragment2.getViewModel(fragment).navigateManually.navigate(new NavigationParams(Screen.SETTINGS_PRIVACY));
            }
        });
        // The tracking row is a generic setting row, so the shared ids locate its title,
        // description and switch.
        View layoutTracking = settingsLayout.findViewById(2131297298);
        View trackingTitleView = layoutTracking.findViewById(2131297126);
        TextView trackingTitle = (TextView) trackingTitleView;
        Checks.valueNotNull(trackingTitle, "trackingTitle");
        trackingTitle.setText(getResources().getString(2131887273));
        View trackingDescriptionView = layoutTracking.findViewById(R.id.setting_description);
        Checks.valueNotNull(trackingDescriptionView, "trackingDescription");
        ((TextView) trackingDescriptionView).setText(getResources().getString(2131887272));
        View trackingSwitchView = layoutTracking.findViewById(2131297125);
        Switch switchView = (Switch) trackingSwitchView;
        // A tap anywhere on the row toggles the switch, which fires the checked-change listener
        // below; the row itself is shown only while inProductAllowed is true, and a null value
        // leaves its visibility unchanged.
        layoutTracking.setOnClickListener(new SwitchRowClickListener(switchView));
        ((PrivacyViewModel2) this.viewModel.getValue()).inProductAllowed.observe(getViewLifecycleOwner(), new TrackingVisibilityObserver(layoutTracking));
        Checks.valueNotNull(switchView, "trackingSwitch");
        Boolean trackingAllowed = (Boolean) ((PrivacyViewModel2) this.viewModel.getValue()).trackingAllowed.getValue();
        // Preset from the current value before the checked-change listener is attached, so this
        // first setChecked runs no use case.
        switchView.setChecked(Checks.areEqual(trackingAllowed, Boolean.TRUE));
        ((PrivacyViewModel2) this.viewModel.getValue()).trackingAllowed.observe(getViewLifecycleOwner(), new TrackingSwitchObserver(switchView));
        // Fires on any change of the checked state, whether from a tap or from
        // TrackingSwitchObserver pushing a different model value; setting the same state again
        // does not fire it.
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PrivacyViewModel2 viewModel = SettingsFragment2.getViewModel(fragment);
                viewModel.setTrackingAllowedUseCase.execute(new SetTrackingAllowedParams(isChecked));
                // Writing the value back into trackingAllowed keeps the LiveData in step; its
                // observer then calls setChecked with the unchanged state, so this listener does
                // not run a second time.
                viewModel.trackingAllowed.setValue(Boolean.valueOf(isChecked));
            }
        });
        // The host layout is shown or hidden by the user-type observer, while
        // NotificationsObserver picks which of the two inner sections appears.
        ConstraintHostLayout layoutNotifications = (ConstraintHostLayout) settingsLayout.findViewById(2131297118);
        View notificationViewDevicesWithNotificationChannels = settingsLayout.findViewById(2131297117);
        View notificationViewDevicesWithoutNotificationChannels = settingsLayout.findViewById(2131297120);
        ((PrivacyViewModel2) this.viewModel.getValue()).notificationAvailable.observe(getViewLifecycleOwner(), new NotificationsObserver(this, settingsLayout, notificationViewDevicesWithNotificationChannels, notificationViewDevicesWithoutNotificationChannels));
        getResources();
        String appName = "Yritystietoturva";
        Checks.valueNotNull(appName, "resources.getString(R.string.APP_NAME)");
        View layoutUninstall = settingsLayout.findViewById(2131297127);
        View uninstallTitleView = layoutUninstall.findViewById(2131297126);
        TextView uninstallTitle = (TextView) uninstallTitleView;
        Checks.valueNotNull(uninstallTitle, "uninstallTitle");
        uninstallTitle.setText(getResources().getString(2131887271));
        View uninstallDescriptionView = layoutUninstall.findViewById(R.id.setting_description);
        TextView uninstallDescription = (TextView) uninstallDescriptionView;
        Checks.valueNotNull(uninstallDescription, "uninstallDescriptionLabel");
        // The app name fills the format argument of the uninstall description, and the child
        // variant below uses the same name.
        uninstallDescription.setText(getResources().getString(2131887269, appName));
        // A tap on the uninstall row runs the view model's uninstallSelfUseCase, which takes no
        // input.
        layoutUninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyViewModel2 viewModel = SettingsFragment2.getViewModel(fragment);
                int seed = KeyEvent.normalizeMetaState(0) - 2112755164;
                char[] chars = {};
                float minVolume = AudioTrack.getMinVolume();
                // The decoded value is not used.
                PrivacyViewModel2.decode(seed, chars, (char) (64058 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), new char[]{}, new char[]{}).intern();
                viewModel.uninstallSelfUseCase.execute(NoValue.INSTANCE);
            }
        });
        // Alternative uninstall row; the isUserType observer at the end shows it in place of the
        // regular uninstall row and the notifications section whenever the value is not TRUE.
        ConstraintHelperView layoutUninstallForChild = (ConstraintHelperView) settingsLayout.findViewById(2131297128);
        View childDescriptionView = settingsLayout.findViewById(R.id.child_uninstall_description);
        TextView childDescription = (TextView) childDescriptionView;
        Checks.valueNotNull(childDescription, "uninstallDescriptionChild");
        childDescription.setText(getResources().getString(2131887270, appName));
        View switchUserView = settingsLayout.findViewById(R.id.switch_user_button);
        View switchUserTitleView = switchUserView.findViewById(2131297126);
        View switchUserDescription = switchUserView.findViewById(R.id.setting_description);
        Checks.valueNotNull(switchUserDescription, "switchUserView.findViewB\u2026R.id.setting_description)");
        // The switch-user row reuses the setting-row layout but hides its description, leaving
        // only the title.
        switchUserDescription.setVisibility(8);
        TextView switchUserTitle = (TextView) switchUserTitleView;
        Checks.valueNotNull(switchUserTitle, "switchUserTitle");
        switchUserTitle.setText(getResources().getString(2131886287));
        switchUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavigateAction navigator = SettingsFragment2.getViewModel(fragment).navigateManually;
                Screen screen = Screen.SWITCH_USER_LOGIN_VIEW;
                SafeLoginFragment.Companion companion = SafeLoginFragment.Companion;
                ProvisioningFlow loginType = ProvisioningFlow.SWITCH_USER;
                Checks.paramNotNull(loginType, "loginType");
                Bundle args = new Bundle();
                // The login flow is passed as its enum ordinal under the LoginType key, so
                // reordering the ProvisioningFlow constants changes what the login screen
                // receives.
                args.putInt("LoginType", loginType.ordinal());
                navigator.navigate(new NavigationParams(screen, args));
            }
        });
        ((PrivacyViewModel2) this.viewModel.getValue()).isUserType.observe(getViewLifecycleOwner(), new UninstallStateObserver<>(layoutUninstall, layoutNotifications, layoutUninstallForChild));
        return settingsLayout;
    }

    /**
     * Shared setup for the three feature rows; the icon is set to null when the fragment has no
     * context, and from then on the row's visibility follows data for the lifetime of the view.
     */
    private final void setupFeatureRow(View settingsRow, int settingsTitleId, int iconRes, LiveData<AvState> data, View.OnClickListener clickListener) {
        ImageView icon = (ImageView) settingsRow.findViewById(2131296655);
        Context context = getContext();
        icon.setImageDrawable(context != null ? context.getDrawable(iconRes) : null);
        View titleView = settingsRow.findViewById(2131296662);
        Checks.valueNotNull(titleView, "featureTitle");
        ((TextView) titleView).setText(getResources().getString(settingsTitleId));
        settingsRow.setOnClickListener(clickListener);
        data.observe(getViewLifecycleOwner(), new FeatureAvailabilityObserver(settingsRow));
    }

    @Override
    public final void onResume() {
        // The view model is asked to reload its state after every resume, once the view and all
        // its observers already exist.
        super.onResume();
        ((PrivacyViewModel2) this.viewModel.getValue()).loadState();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onUrlClick(View view, URLSpan span) {
        Checks.paramNotNull(view, "view");
        Checks.paramNotNull(span, "span");
        // Opens the same system page whatever link was tapped, because the span's URL is never
        // read; with no context the package extra is null.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        Context context = getContext();
        intent.putExtra("android.provider.extra.APP_PACKAGE", context != null ? context.getPackageName() : null);
        // The tracking event is sent after startActivity returns, with no parameters.
        startActivity(intent);
        ((PrivacyViewModel2) this.viewModel.getValue()).tracking.trackEvent("settings_view", "open_app_notification_settings_action", null, null, false);
    }

    /**
     * Static accessor for the listeners and observers in this package, which hold the fragment
     * rather than the view model.
     */
    public static final PrivacyViewModel2 getViewModel(SettingsFragment2 fragment) {
        return (PrivacyViewModel2) fragment.viewModel.getValue();
    }

    @Override
    public final void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
