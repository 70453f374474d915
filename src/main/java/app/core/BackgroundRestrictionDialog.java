/*
 * Shows a dialog fragment that warns about background restriction and lets the user either cancel
 * or open the battery system settings. onCreateView binds the views, obtains a
 * BatteryOptimizationViewModel and observes two LiveData values: a boolean that is stored in
 * checked, and the restriction state, whose every emission redraws the dialog through
 * access$updateContent. Each redraw picks one of three sets of text and icon, sets
 * ignoreBatteryOptimizations and logs the variant shown. The primary button later reads that same
 * flag for its tracking payload and for the settings launch. onResume re-runs the restriction use
 * case, and onDismiss calls the notification removal use case with 15.
 */
package app.core;
import kotlin.LazyKt;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.HashMap;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class BackgroundRestrictionDialog extends BaseFragment {

    private Button cancelButton;
    private Button primaryButton;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView icon;
    private BatteryOptimizationViewModel viewModel;
    /**
     * Only ever cleared, in clearCache and onDestroyView, and each of them skips the clear when
     * the map is null.
     */
    private HashMap cache;
    /**
     * Resolved on the first getValue() through BackgroundRestrictionTrackingInitializer, which
     * looks up AnalyticsTracker in the Koin root scope using this fragment as the
     * ComponentCallbacks, with a null qualifier and null parameters.
     */
    private final Lazy analyticsTracker = LazyKt.lazy(new BackgroundRestrictionTrackingInitializer(this, null, null));
    /**
     * Every updateContent pass writes this flag, setting it true only in the branch for a
     * restricted state that is not yet ignoring optimizations; trackWarningUi and the primary
     * button handler both read it.
     */
    private boolean ignoreBatteryOptimizations;
    /**
     * Holds the latest isIgnoreBatteryOptimizationsRequestEnabled value; a change here does not
     * redraw by itself and only takes effect on the next state emission.
     */
    private boolean checked;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131492941, container, false);
        View cancel = view.findViewById(R.id.cancel_button);
        Intrinsics.checkNotNullExpressionValue(cancel, "view.findViewById(R.id.cancel_button)");
        this.cancelButton = (Button) cancel;
        View primary = view.findViewById(R.id.primary_button);
        Intrinsics.checkNotNullExpressionValue(primary, "view.findViewById(R.id.primary_button)");
        this.primaryButton = (Button) primary;
        View title = view.findViewById(R.id.error_title);
        Intrinsics.checkNotNullExpressionValue(title, "view.findViewById(R.id.error_title)");
        this.titleView = (TextView) title;
        View description = view.findViewById(R.id.error_description);
        Intrinsics.checkNotNullExpressionValue(description, "view.findViewById(R.id.error_description)");
        this.descriptionView = (TextView) description;
        View icon = view.findViewById(R.id.error_icon);
        Intrinsics.checkNotNullExpressionValue(icon, "view.findViewById(R.id.error_icon)");
        this.icon = (ImageView) icon;
        // These null checks act as lateinit guards: each one throws
        // UninitializedPropertyAccessException naming the field when it was never assigned.
        ImageView imageView = this.icon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }
        imageView.setVisibility(View.VISIBLE);
        Button button = this.primaryButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
        }
        button.setVisibility(View.VISIBLE);
        BackgroundRestrictionDialog dialog = this;
        // viewModel has to be assigned here before onResume, onDismiss or any click runs, since
        // every one of those reads it through the same guard and throws otherwise.
        this.viewModel = (BatteryOptimizationViewModel) androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this,
                Reflection.getOrCreateKotlinClass(BatteryOptimizationViewModel.class), null, null);
        BatteryOptimizationViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Both observers use the view lifecycle owner, so their callbacks stop once the view is
        // destroyed.
        model.isIgnoreBatteryOptimizationsRequestEnabled.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // A null Boolean fails this check and throws, so checked is only ever set from a
                // real value.
                Intrinsics.checkNotNullExpressionValue(it, "");
                BackgroundRestrictionDialog.access$setChecked(dialog, it.booleanValue());
            }
        });
        BatteryOptimizationViewModel model2 = this.viewModel;
        if (model2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The emitted value is ignored; updateContent re-reads backgroundRestrictionState itself,
        // so the redraw always uses the value stored at that moment.
        model2.backgroundRestrictionState.observe(getViewLifecycleOwner(), new Observer<BackgroundRestrictionState>() {
            @Override
            public final void onChanged(BackgroundRestrictionState it) {
                BackgroundRestrictionDialog.access$updateContent(dialog);
            }
        });
        Button button2 = this.cancelButton;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
        }
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Logs the cancel event under TRACKING_NAME with no payload, then dismissing runs
                // onDismiss.
                BackgroundRestrictionDialog.access$getViewModel$p(dialog).tracking.trackEvent(TRACKING_NAME,
                        "backgroud_restricted_warning_cancel_button_action", null, null, false);
                dialog.dismiss();
            }
        });
        Button button3 = this.primaryButton;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
        }
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Example: if the last redraw took the first branch, ignoreOptimizations is true,
                // so the payload maps requesting_to_ignore_battery_optimizations to true and the
                // settings use case also receives true.
                BatteryOptimizationViewModel currentViewModel = BackgroundRestrictionDialog.access$getViewModel$p(dialog);
                boolean ignoreOptimizations = BackgroundRestrictionDialog.access$getIgnoreBatteryOptimizations$p(dialog);
                JSONObject createPayload = currentViewModel.tracking.createPayload("requesting_to_ignore_battery_optimizations", Boolean.valueOf(ignoreOptimizations));
                currentViewModel.tracking.trackEvent(TRACKING_NAME, "backgroud_restricted_warning_primary_button_action", createPayload, null, false);
                currentViewModel.launchBatterySystemSettingsUseCase.execute(Boolean.valueOf(ignoreOptimizations));
                dialog.dismiss();
            }
        });
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BatteryOptimizationViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Runs again on every resume, with ebh.read and the model's backgroundRestrictionResult as
        // arguments.
        model.backgroundRestrictionUseCase.execute(ebh.read, model.backgroundRestrictionResult);
    }

    /**
     * Maps to the variant label: variant true with the flag true gives
     * requesting_to_ignore_battery_optimizations, variant true with the flag false gives
     * should_check_settings, and variant false gives background_restricted_no_more whatever the
     * flag is. Callers must set the flag before calling.
     */
    private final void trackWarningUi(boolean variant) {
        JSONObject descriptiveVariant = ((AnalyticsTracker) analyticsTracker.getValue()).createPayload("background_restriction_warning_ui_variant",
                variant && this.ignoreBatteryOptimizations ? "requesting_to_ignore_battery_optimizations"
                : variant && !this.ignoreBatteryOptimizations ? "should_check_settings"
                : "background_restricted_no_more");
        ((AnalyticsTracker) analyticsTracker.getValue()).trackAction("displaying_background_restriction_warning_dialog_action", descriptiveVariant, null, false);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        BatteryOptimizationViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The decoded string is interned but not used further.
        BatteryOptimizationViewModel.decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 317822934,
                new char[]{},
                (char) (ExpandableListView.getPackedPositionChild(0L) + 26049),
                new char[]{}, new char[]{}).intern();
        // Runs after super.onDismiss, on every dismissal, whether it came from cancel or from the
        // primary button.
        model.removeNotificationUseCase.execute(15);
    }

    @Override
    public final void clearCache() {
        HashMap it = this.cache;
        if (it != null) {
            it.clear();
        }
    }

    /**
     * Clears the same map as clearCache once the view is torn down.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        HashMap it = this.cache;
        if (it != null) {
            it.clear();
        }
    }

    /**
     * The same name is used as the event category in both button handlers.
     */
    @Override
    public final String getTrackingName() {
        return TRACKING_NAME;
    }

    /**
     * Static accessors let the anonymous listeners reach private state; this one applies the same
     * uninitialized-property guard to viewModel.
     */
    public static final BatteryOptimizationViewModel access$getViewModel$p(BackgroundRestrictionDialog $this) {
        BatteryOptimizationViewModel batteryOptimizationViewModel = $this.viewModel;
        if (batteryOptimizationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return batteryOptimizationViewModel;
    }

    public static final boolean access$getIgnoreBatteryOptimizations$p(BackgroundRestrictionDialog $this) {
        return $this.ignoreBatteryOptimizations;
    }

    public static final void access$setChecked(BackgroundRestrictionDialog $this, boolean it) {
        $this.checked = it;
    }

    /**
     * Picks one of three UI states. First: checked is true, the state is restricted and it is not
     * ignoring optimizations. Second: the state is restricted otherwise. Third: everything else,
     * including a null state. Example: checked false with a restricted state skips the first block
     * and lands in the second, which sets the flag false and logs should_check_settings.
     */
    public static final void access$updateContent(BackgroundRestrictionDialog $this) {
        BatteryOptimizationViewModel model;
        if ($this.checked) {
            model = $this.viewModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            BackgroundRestrictionState state = (BackgroundRestrictionState) model.backgroundRestrictionState.getValue();
            // A null state falls through here to the later checks rather than failing.
            if (state != null && state.isBackgroundRestricted) {
                model = $this.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                BackgroundRestrictionState state2 = (BackgroundRestrictionState) model.backgroundRestrictionState.getValue();
                if (state2 != null && !state2.isIgnoringBatteryOptimizations) {
                    TextView textView = $this.titleView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("titleView");
                    }
                    textView.setText($this.getString(2131887003));
                    TextView textView2 = $this.descriptionView;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
                    }
                    textView2.setText($this.getString(2131886731, new Object[]{$this.getString(2131886088)}));
                    Button button = $this.primaryButton;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
                    }
                    button.setText($this.getString(2131886274));
                    ImageView imageView = $this.icon;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icon");
                    }
                    imageView.setImageResource(2131230971);
                    // The flag has to be set before trackWarningUi, because that method reads it
                    // to pick the label, and the primary button later sends it to the settings use
                    // case.
                    $this.ignoreBatteryOptimizations = true;
                    $this.trackWarningUi(true);
                    return;
                }
            }
        }
        model = $this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        BackgroundRestrictionState state3 = (BackgroundRestrictionState) model.backgroundRestrictionState.getValue();
        // Reached when the state is restricted but either checked is false or optimizations are
        // already being ignored.
        if (state3 != null && state3.isBackgroundRestricted) {
            TextView textView3 = $this.titleView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleView");
            }
            textView3.setText($this.getString(2131887002));
            TextView textView4 = $this.descriptionView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
            }
            textView4.setText($this.getString(2131886729, new Object[]{$this.getString(2131886088)}));
            Button button2 = $this.primaryButton;
            if (button2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
            }
            button2.setText($this.getString(2131886270));
            ImageView imageView2 = $this.icon;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("icon");
            }
            imageView2.setImageResource(2131230971);
            $this.ignoreBatteryOptimizations = false;
            $this.trackWarningUi(true);
            return;
        }
        // Fallback when the state is null or not restricted; it uses a different icon and logs
        // variant false.
        TextView textView5 = $this.titleView;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
        }
        textView5.setText($this.getString(2131887004));
        TextView textView6 = $this.descriptionView;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
        }
        textView6.setText($this.getString(2131886730, new Object[]{$this.getString(2131886088)}));
        Button button3 = $this.primaryButton;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
        }
        button3.setText($this.getString(2131886270));
        ImageView imageView3 = $this.icon;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }
        imageView3.setImageResource(2131230967);
        $this.ignoreBatteryOptimizations = false;
        $this.trackWarningUi(false);
    }

    private static final String TRACKING_NAME = "background_restricted_error";

    static {
        // Metadata of the delegated "tracking" property; the result is not kept.
        KProperty1 trackingProperty = (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BackgroundRestrictionDialog.class), "tracking", "getTracking()Lcom/telteno/ucf/interfaces/Tracking;"));
    }
}
