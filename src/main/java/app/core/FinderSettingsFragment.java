/*
 * Builds the finder settings screen from a FinderViewModel obtained in onCreateView: a main on/off
 * switch, three permission rows (locate, alarm, lock), an instruction label and an
 * allow-permissions button. LiveData observers push finderEnabled and switchEnabled into the
 * switch. Changes to finderEnabled, the three permission values and permissionsMissing all end in
 * refreshTitle, which rewrites every row from the model's current values. The switch listener
 * writes user toggles back to the model, may route to the subscription or permission dialog
 * screen, and logs an analytics event. onResume re-runs the locate request and fires
 * refreshTrigger each time the screen returns.
 */
package app.core;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import java.util.HashMap;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.Observer;
import android.util.Pair;

public final class FinderSettingsFragment extends SettingsFragment {
    /**
     * Cleared by clearCache and onDestroyView, both of which accept it being null.
     */
    private HashMap cache;
    /**
     * Each ConstraintHelperView field is the missing-permissions group of one row, taken from
     * bindRow in onCreateView and shown or hidden by bindStatus.
     */
    private ConstraintHelperView alarmGroup;
    private FinderViewModel viewModel;
    private Switch finderMainSwitch;
    private TextView finderMainTitleLabel;
    private TextView locateStatusLabel;
    private ConstraintHelperView locateGroup;
    /**
     * Status labels come from bindRow in onCreateView; bindStatus rewrites their text on every
     * refreshTitle.
     */
    private TextView alarmStatusLabel;
    private TextView lockStatusLabel;
    private ConstraintHelperView lockGroup;
    private Button permissionsButton;

    /**
     * Static accessor that lets the anonymous listeners reach the private field; it runs the
     * uninitialized-property check, so callers must come after onCreateView has assigned
     * viewModel.
     */
    public static final FinderViewModel getViewModel(final FinderSettingsFragment fragment) {
        final FinderViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    /**
     * Same pattern as getViewModel: valid only once onCreateView has assigned the switch.
     */
    public static final Switch getFinderMainSwitch(final FinderSettingsFragment fragment) {
        final Switch finderMainSwitch = fragment.finderMainSwitch;
        if (finderMainSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
        }
        return finderMainSwitch;
    }

    /**
     * Lets the switch listener reach the private updateTitle.
     */
    public static final void updateTitleLabel(final FinderSettingsFragment fragment) {
        fragment.updateTitle();
    }
    
    /**
     * The not-null check guards the platform string before it is returned as the screen title.
     */
    @Override
    public final CharSequence getTitle() {
        final String string = this.getString(2131886766);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.feature_title_finder)");
        return (CharSequence)string;
    }
    
    /**
     * Order matters: viewModel is fetched first because every later step reads it, and the switch,
     * title label, status labels, groups and button are all assigned before the observers are
     * registered, since refreshTitle dereferences each of them.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Koin resolves the FinderViewModel with this fragment as the lifecycle owner, passing no
        // qualifier and no parameters.
        this.viewModel = (FinderViewModel)org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this,
                Reflection.getOrCreateKotlinClass(FinderViewModel.class), null, null);
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        final View rootView = layoutInflater.inflate(2131492975, viewGroup, false);
        final NestedScrollView scrollView = rootView.findViewById(2131297083);
        // The switch, title and description are looked up inside the main row, not rootView,
        // because the permission rows reuse the same title and description ids (bindRow looks up
        // the same ids inside each row).
        final View mainSwitchView = rootView.findViewById(2131296677);
        final View switchView = mainSwitchView.findViewById(2131297125);
        Intrinsics.checkNotNullExpressionValue(switchView, "mainSwitchView.findViewById(R.id.setting_switch)");
        this.finderMainSwitch = (Switch)switchView;
        final View titleView = mainSwitchView.findViewById(2131297126);
        Intrinsics.checkNotNullExpressionValue(titleView, "mainSwitchView.findViewById(R.id.setting_title)");
        this.finderMainTitleLabel = (TextView)titleView;
        final TextView finderMainDescriptionLabel = mainSwitchView.findViewById(2131297115);
        Intrinsics.checkNotNullExpressionValue(finderMainDescriptionLabel, "finderMainDescriptionLabel");
        // 8 is View.GONE; the main row shows only its title and switch.
        finderMainDescriptionLabel.setVisibility(8);
        final Switch finderMainSwitch = this.finderMainSwitch;
        if (finderMainSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
        }
        final FinderViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Object finderEnabled = viewModel.finderEnabled.getValue();
        if (finderEnabled == null) {
            finderEnabled = null;
        }
        // Only an explicit TRUE checks the switch; a missing value (null) or FALSE leaves it off.
        finderMainSwitch.setChecked(Intrinsics.areEqual((Boolean)finderEnabled, (Object)true));
        final FinderViewModel finderEnabledModel = this.viewModel;
        if (finderEnabledModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Keeps the switch in step with later finderEnabled changes. If the checked-change
        // listener runs for such a programmatic change, isPressed is false and the stored value
        // already equals isChecked, so it only updates the title.
        finderEnabledModel.finderEnabled.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(final Object value) {
                final Boolean enabled = (Boolean)value;
                final Switch mainSwitch = FinderSettingsFragment.getFinderMainSwitch(FinderSettingsFragment.this);
                Intrinsics.checkNotNullExpressionValue(enabled, "");
                mainSwitch.setChecked(enabled);
            }
        });
        final FinderViewModel switchEnabledModel = this.viewModel;
        if (switchEnabledModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // switchEnabled decides whether the user can toggle the switch at all; the checked state
        // is left untouched.
        switchEnabledModel.switchEnabled.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(final Object value) {
                final Boolean enabled = (Boolean)value;
                final Switch mainSwitch = FinderSettingsFragment.getFinderMainSwitch(FinderSettingsFragment.this);
                Intrinsics.checkNotNullExpressionValue(enabled, "");
                mainSwitch.setEnabled(enabled);
            }
        });
        // Sets the title once from the initial checked state; later changes reach it through the
        // listener below.
        this.updateTitle();
        Intrinsics.checkNotNullExpressionValue(mainSwitchView, "mainSwitchView");
        final Switch mainSwitch = this.finderMainSwitch;
        if (mainSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
        }
        bindSwitch(mainSwitchView, (Switch)mainSwitch, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
                // A press while the feature is in the AVAILABLE state opens the subscription view and leaves the switch off.
                if (FinderSettingsFragment.getFinderMainSwitch(FinderSettingsFragment.this).isPressed()
                        && FinderSettingsFragment.getViewModel(FinderSettingsFragment.this).featureState == AvState.AVAILABLE) {
                    FinderSettingsFragment.getViewModel(FinderSettingsFragment.this).navigation
                            .setValue(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
                    FinderSettingsFragment.getFinderMainSwitch(FinderSettingsFragment.this).setChecked(false);
                    return;
                }
                // The title follows the switch on every path that gets past the AVAILABLE check.
                FinderSettingsFragment.updateTitleLabel(FinderSettingsFragment.this);
                final Object currentValue = FinderSettingsFragment.getViewModel(FinderSettingsFragment.this).finderEnabled.getValue();
                // Only a real change from the stored value goes on. Example: stored TRUE and the
                // observer sets the switch to true, so nothing is written or logged. Stored null
                // and isChecked false gives areEqual(null, FALSE) false, so it counts as a change
                // and FALSE is written.
                if (!Intrinsics.areEqual((Boolean)(currentValue == null ? null : currentValue),
                        Boolean.valueOf(isChecked))) {
                    final FinderViewModel model = FinderSettingsFragment.getViewModel(FinderSettingsFragment.this);
                    FinderViewModel.decode(new char[]{}).intern();
                    // The new value is stored before the locate request runs in the model's scope,
                    // so that request sees the updated state.
                    model.finderEnabled.setValue(isChecked);
                    model.locateRequest.execute(Unit.INSTANCE, model.scope);
                    // showDialog starts true and is handed by reference to OnContent, so folding
                    // the last permissionDialogEvent can change it. With no event stored yet, it
                    // stays true.
                    final Ref.BooleanRef showDialog = new Ref.BooleanRef();
                    showDialog.element = true;
                    final Object dialogValue = model.permissionDialogEvent.getValue();
                    final Event event = (Event)(dialogValue == null ? null : dialogValue);
                    if (event != null) {
                        FragmentViewModels.fold(event, new FinderViewModel.OnContent(showDialog),
                                FinderViewModel.OnOther.INSTANCE, FinderViewModel.OnEmpty.INSTANCE);
                    }
                    // Opens the permission dialog only when turning on, permissions are needed and
                    // showDialog survived. It then stores a Content(TRUE) event, which the fold
                    // above sees on the next toggle.
                    if (showDialog.element && model.needsPermissions() && isChecked) {
                        FinderViewModel.decode(new char[]{}).intern();
                        model.navigation.setValue(new NavigationParams(Screen.FINDER_PERMISSION_DIALOG, null));
                        model.permissionDialogEvent.setValue(new Event.Content<>(Boolean.TRUE));
                    }
                    // finderPreference is written after the dialog decision, then the toggle is
                    // logged with finder_enabled set to the new state.
                    model.finderPreference.setValue(isChecked);
                    final JSONObject properties = model.analytics.createProperties("finder_enabled",
                            Boolean.valueOf(isChecked));
                    model.analytics.log("settings_finder_view", "finder_main_switch_toggled_action", properties, null,
                            false);
                }
            }
        });
        final TextView instructionsLabel = rootView.findViewById(2131296675);
        Intrinsics.checkNotNullExpressionValue(instructionsLabel, "instructionsLabel");
        final Resources resources = this.getResources();
        this.getResources();
        // The instruction string is a format resource filled with a fixed literal argument.
        instructionsLabel.setText((CharSequence)resources.getString(2131886793, new Object[] { "Yritystietoturva" }));
        // Locate and alarm pass a null description, so bindRow hides it; the lock row passes a
        // description id and shows it.
        final View locateView = rootView.findViewById(2131296679);
        Intrinsics.checkNotNullExpressionValue(locateView, "locateView");
        final Pair<TextView, ConstraintHelperView> locateRow = this.bindRow(locateView, 2131886787, null);
        this.locateStatusLabel = locateRow.first;
        this.locateGroup = locateRow.second;
        final View alarmView = rootView.findViewById(2131296678);
        Intrinsics.checkNotNullExpressionValue(alarmView, "alarmView");
        final Pair<TextView, ConstraintHelperView> alarmRow = this.bindRow(alarmView, 2131886786, null);
        this.alarmStatusLabel = alarmRow.first;
        this.alarmGroup = alarmRow.second;
        final View lockView = rootView.findViewById(2131296680);
        Intrinsics.checkNotNullExpressionValue(lockView, "lockView");
        final Pair<TextView, ConstraintHelperView> lockRow = this.bindRow(lockView, 2131886789, 2131886788);
        this.lockStatusLabel = lockRow.first;
        this.lockGroup = lockRow.second;
        final View buttonView = rootView.findViewById(2131296371);
        Intrinsics.checkNotNullExpressionValue(buttonView, "view.findViewById(R.id.allow_permissions_button)");
        final Button permissionsButton = (Button)buttonView;
        if ((this.permissionsButton = permissionsButton) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsButton");
        }
        // Each tap opens the permission dialog unconditionally, unlike the switch path, and logs
        // the tap.
        permissionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final FinderViewModel model = FinderSettingsFragment.getViewModel(FinderSettingsFragment.this);
                FinderViewModel.decode(new char[]{}).intern();
                model.navigation.setValue(new NavigationParams(Screen.FINDER_PERMISSION_DIALOG, null));
                model.analytics.log("settings_finder_view", "finder_allow_permissions_action", null, null, false);
            }
        });
        final FinderViewModel statusModel = this.viewModel;
        if (statusModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // These four observers all call refreshTitle, so a change to finderEnabled or to any one
        // permission rewrites the switch, all three rows and the button together.
        statusModel.finderEnabled.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(final Object value) {
                FinderSettingsFragment.refreshTitle(FinderSettingsFragment.this);
            }
        });
        final FinderViewModel locateModel = this.viewModel;
        if (locateModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        locateModel.locatePermission.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(final Object value) {
                FinderSettingsFragment.refreshTitle(FinderSettingsFragment.this);
            }
        });
        final FinderViewModel alarmModel = this.viewModel;
        if (alarmModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        alarmModel.alarmPermission.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(final Object value) {
                FinderSettingsFragment.refreshTitle(FinderSettingsFragment.this);
            }
        });
        final FinderViewModel lockModel = this.viewModel;
        if (lockModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        lockModel.lockPermission.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(final Object value) {
                FinderSettingsFragment.refreshTitle(FinderSettingsFragment.this);
            }
        });
        final FinderViewModel missingModel = this.viewModel;
        if (missingModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // permissionsMissing gets its own observer, which refreshes the rows and also scrolls when
        // permissions are missing.
        missingModel.permissionsMissing.observe(getViewLifecycleOwner(), new ScrollIntoViewListener(this, scrollView));
        return rootView;
    }
    
    /**
     * Chooses between two title strings from the switch's own checked state, not the view model.
     * The title therefore matches the switch even before finderEnabled is written.
     */
    private final void updateTitle() {
        final Switch finderMainSwitch = this.finderMainSwitch;
        if (finderMainSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
        }
        final boolean checked = finderMainSwitch.isChecked();
        final TextView finderMainTitleLabel = this.finderMainTitleLabel;
        if (finderMainTitleLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finderMainTitleLabel");
        }
        final CharSequence string;
        if (checked) {
            string = (CharSequence)this.getResources().getString(2131886791);
        }
        else {
            string = (CharSequence)this.getResources().getString(2131886790);
        }
        finderMainTitleLabel.setText(string);
    }
    
    /**
     * Fills one permission row's title and optional description (0 is VISIBLE, 8 is GONE), then
     * returns its status label and missing-permissions group for the caller to keep in fields.
     */
    private final Pair<TextView, ConstraintHelperView> bindRow(final View view, final int titleId, final Integer descriptionId) {
        final TextView titleLabel = view.findViewById(2131297126);
        Intrinsics.checkNotNullExpressionValue(titleLabel, "titleLabel");
        titleLabel.setText((CharSequence)this.getResources().getString(titleId));
        final TextView descriptionLabel = view.findViewById(2131297115);
        if (descriptionId != null) {
            Intrinsics.checkNotNullExpressionValue(descriptionLabel, "descriptionLabel");
            descriptionLabel.setText((CharSequence)this.getResources().getString((int)descriptionId));
            descriptionLabel.setVisibility(0);
        }
        else {
            Intrinsics.checkNotNullExpressionValue(descriptionLabel, "descriptionLabel");
            descriptionLabel.setVisibility(8);
        }
        final TextView statusLabel = (TextView)view.findViewById(2131297124);
        final ConstraintHelperView permissionsMissingGroup = (ConstraintHelperView)view.findViewById(2131296983);
        return new Pair<>(statusLabel, permissionsMissingGroup);
    }
    
    /**
     * Runs on every resume, including the first; it re-executes the locate request and emits Unit
     * on refreshTrigger so the model can reload its values.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final FinderViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.locateRequest.execute(Unit.INSTANCE, viewModel.scope);
        final FinderViewModel refreshModel = this.viewModel;
        if (refreshModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        refreshModel.refreshTrigger.setValue(Unit.INSTANCE);
    }

    // The status text reads as active only with the permission granted and the finder on;
    // the missing-permissions group shows only when the permission is denied and the finder is on.
    private final void bindStatus(final TextView statusLabel, final ConstraintHelperView permissionsMissingGroup,
            final Boolean permissionGranted, final boolean enabled) {
        // Example: permission TRUE with the finder on gives the active string. If the permission
        // is null (not yet known), the inactive string is shown and the group stays hidden,
        // because areEqual(null, FALSE) is false.
        statusLabel.setText((CharSequence)this.getResources()
                .getString(Intrinsics.areEqual(permissionGranted, Boolean.TRUE) && enabled ? 2131886802
                : 2131886801));
        if (Intrinsics.areEqual(permissionGranted, Boolean.FALSE) && enabled) {
            permissionsMissingGroup.setVisibility(0);
            return;
        }
        permissionsMissingGroup.setVisibility(8);
    }

    // Brings the switch, the three permission rows and the permissions button in line with the view model.
    public static final void refreshTitle(final FinderSettingsFragment fragment) {
        final FinderViewModel model = fragment.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Only an explicit TRUE counts as enabled; null and FALSE both give false, which every row
        // below then uses.
        final Object finderEnabled = model.finderEnabled.getValue();
        final boolean enabled = Intrinsics.areEqual((Boolean)(finderEnabled == null ? null : finderEnabled),
                Boolean.TRUE);
        final Switch finderMainSwitch = fragment.finderMainSwitch;
        if (finderMainSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finderMainSwitch");
        }
        // The switch is re-synced before the rows so all of them reflect the same enabled value.
        finderMainSwitch.setChecked(enabled);
        final TextView locateStatusLabel = fragment.locateStatusLabel;
        if (locateStatusLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locateStatusLabel");
        }
        final ConstraintHelperView locateGroup = fragment.locateGroup;
        if (locateGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locatePermissionsMissingGroup");
        }
        final FinderViewModel locateModel = fragment.viewModel;
        if (locateModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        final Object locatePermission = locateModel.locatePermission.getValue();
        fragment.bindStatus(locateStatusLabel, locateGroup,
                (Boolean)(locatePermission == null ? null : locatePermission), enabled);
        final TextView alarmStatusLabel = fragment.alarmStatusLabel;
        if (alarmStatusLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmStatusLabel");
        }
        final ConstraintHelperView alarmGroup = fragment.alarmGroup;
        if (alarmGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmPermissionsMissingGroup");
        }
        final FinderViewModel alarmModel = fragment.viewModel;
        if (alarmModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        final Object alarmPermission = alarmModel.alarmPermission.getValue();
        fragment.bindStatus(alarmStatusLabel, alarmGroup,
                (Boolean)(alarmPermission == null ? null : alarmPermission), enabled);
        final TextView lockStatusLabel = fragment.lockStatusLabel;
        if (lockStatusLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lockStatusLabel");
        }
        final ConstraintHelperView lockGroup = fragment.lockGroup;
        if (lockGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lockPermissionsMissingGroup");
        }
        final FinderViewModel lockModel = fragment.viewModel;
        if (lockModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        final Object lockPermission = lockModel.lockPermission.getValue();
        fragment.bindStatus(lockStatusLabel, lockGroup,
                (Boolean)(lockPermission == null ? null : lockPermission), enabled);
        // The button depends only on permissionsMissing, not on enabled: it is visible (0) for
        // TRUE and gone (8) for null or FALSE.
        final View permissionsButton = fragment.permissionsButton;
        if (permissionsButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsButton");
        }
        final FinderViewModel missingModel = fragment.viewModel;
        if (missingModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        final Object permissionsMissing = missingModel.permissionsMissing.getValue();
        permissionsButton.setVisibility(Intrinsics.areEqual(
                (Boolean)(permissionsMissing != null ? permissionsMissing : null), Boolean.TRUE) ? 0 : 8);
    }
    
    @Override
    public final void clearCache() {
        final HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        final HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @Override
    public final String getAnalyticsName() {
        return "settings_finder_view";
    }
    
    @Override
    public final boolean shouldTrackScreen() {
        return true;
    }
}
