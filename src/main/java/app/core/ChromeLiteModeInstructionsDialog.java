/*
 * Shows a non-cancelable dialog with four numbered instruction steps and two buttons, backed by a
 * lazily created view model. onCreateView binds the views, attaches the click listeners, sets the
 * button and title text, inflates one row per step into the steps container, reads the launch-flow
 * flag from the arguments and observes childUser to swap the description and icon. The primary
 * button records that the dialog was shown, advances the launch flow when shownInLaunchFlow is
 * set, and then dismisses. The cancel button only runs launchChromeUseCase. The view fields are
 * assigned only in onCreateView, so the accessors and addStep throw if they run before it.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;
import kotlin.Unit;

/**
 * Dialog to give instructions to the user how to enable the Chrome Lite Mode switch.
 */
public final class ChromeLiteModeInstructionsDialog extends BaseFragment {
    /**
     * View references bound in onCreateView; they stay null until then, and each read site throws
     * an uninitialized-property exception instead of passing null on.
     */
    private Button cancelButton;
    private TextView descriptionView;
    private ImageView icon;
    private Button primaryButton;
    private LinearLayout stepsContainer;
    private TextView titleView;
    /**
     * Built on the first getValue through ChromeLiteModeViewModelInitializer, so the view model
     * does not exist until onCreateView, a listener or the observer asks for it.
     */
    private final Lazy viewModel = LazyKt.lazy(new ChromeLiteModeViewModelInitializer(this, null, null));
    /**
     * Nothing in this class puts entries here; onDestroyView and clearViewCache clear it only when
     * it is non-null.
     */
    private HashMap viewCache;

    static {
        KProperty1 viewModelProperty = (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChromeLiteModeInstructionsDialog.class), "viewModel", "getViewModel()Lcom/telteno/ui/instructions/ChromeLiteModeInstructionsViewModel;"));
    }

    /**
     * Static accessor used by the childUser observer; it throws rather than returning null when
     * called before onCreateView has bound the view.
     */
    public static final TextView getDescriptionView(ChromeLiteModeInstructionsDialog dialog) {
        TextView descriptionView = dialog.descriptionView;
        if (descriptionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
        }
        return descriptionView;
    }

    /**
     * Same guard as getDescriptionView, for the icon the observer shows or hides.
     */
    public static final ImageView getIcon(ChromeLiteModeInstructionsDialog dialog) {
        ImageView icon = dialog.icon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }
        return icon;
    }

    /**
     * Builds one step row and appends it to the container, so rows appear in call order;
     * addStep(2, text) gives a row whose label reads "2" and whose body is text.
     */
    private final void addStep(int stepNumber, String description) {
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "layoutInflater");
        LinearLayout linearLayout = this.stepsContainer;
        if (linearLayout != null) {
            // Passing the container as parent lets the row's layout params resolve against the
            // LinearLayout, while false leaves attaching to the addView call below so the row is
            // not added twice.
            View inflate = layoutInflater.inflate(2131492950, (ViewGroup) linearLayout, false);
            View findViewById = inflate.findViewById(2131296817);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "stepLabel");
            ((TextView) findViewById).setText(String.valueOf(stepNumber));
            View findViewById2 = inflate.findViewById(2131296628);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "step");
            ((TextView) findViewById2).setText(description);
            ViewGroup viewGroup = this.stepsContainer;
            if (viewGroup != null) {
                viewGroup.addView(inflate);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stepsContainer");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stepsContainer");
        }
    }

    /**
     * The first call forces the lazy view model; later calls return the same instance.
     */
    public static final ChromeLiteModeInstructionsViewModel getViewModel(ChromeLiteModeInstructionsDialog dialog) {
        return (ChromeLiteModeInstructionsViewModel) dialog.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = inflater.inflate(2131492941, container, false);
        // Back presses and outside taps cannot close the dialog; in this class it closes only
        // through the primary button's dismiss.
        setCancelable(false);
        View findViewById = inflate.findViewById(2131296480);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.cancel_button)");
        this.cancelButton = (Button) findViewById;
        View findViewById2 = inflate.findViewById(2131297004);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.primary_button)");
        this.primaryButton = (Button) findViewById2;
        View findViewById3 = inflate.findViewById(2131296629);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.error_title)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(2131296626);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.error_description)");
        this.descriptionView = (TextView) findViewById4;
        View findViewById5 = inflate.findViewById(2131297200);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.steps_container)");
        this.stepsContainer = (LinearLayout) findViewById5;
        View findViewById6 = inflate.findViewById(2131296627);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById(R.id.error_icon)");
        this.icon = (ImageView) findViewById6;
        // Each step below re-reads its field and throws if it is null; the findViewById results
        // were already checked non-null, so these checks pass once the assignments above have run.
        Button button = this.primaryButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The shown flag is recorded on every press, while the launch target advances
                    // only when the dialog was opened inside the launch flow; dismiss comes last,
                    // after both use cases have run.
                    ChromeLiteModeInstructionsViewModel viewModel = getViewModel(ChromeLiteModeInstructionsDialog.this);
                    ChromeLiteModeInstructionsViewModel.decode(new char[]{}).intern();
                    viewModel.setShownUseCase.execute(Boolean.TRUE);
                    if (viewModel.shownInLaunchFlow) {
                        ChromeLiteModeInstructionsViewModel.decode(new char[]{}).intern();
                        viewModel.advanceToNextLaunchTargetUseCase.execute(Boolean.TRUE);
                    }
                    ChromeLiteModeInstructionsDialog.this.dismiss();
                }
            });
            Button button2 = this.cancelButton;
            if (button2 != null) {
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The launch use case runs only while the fragment is attached to a
                        // context, and this listener leaves the dialog open afterward.
                        if (ChromeLiteModeInstructionsDialog.this.getContext() != null) {
                            ChromeLiteModeInstructionsViewModel viewModel = getViewModel(ChromeLiteModeInstructionsDialog.this);
                            ChromeLiteModeInstructionsViewModel.decode(new char[]{}).intern();
                            viewModel.launchChromeUseCase.execute(Unit.INSTANCE);
                        }
                    }
                });
                Button button3 = this.primaryButton;
                if (button3 != null) {
                    button3.setText(getString(2131886249));
                    Button button4 = this.cancelButton;
                    if (button4 != null) {
                        button4.setText(getString(2131886328));
                        Button button5 = this.primaryButton;
                        if (button5 != null) {
                            button5.setVisibility(View.VISIBLE);
                            TextView textView = this.titleView;
                            if (textView != null) {
                                textView.setText(getString(2131886327));
                                String string = getString(2131886323);
                                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.andro\u2026_chrome_lite_mode_step_1)");
                                // Steps 1 to 4 are added in order, each row going below the
                                // previous one.
                                addStep(1, string);
                                String string2 = getString(2131886324);
                                Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.andro\u2026_chrome_lite_mode_step_2)");
                                addStep(2, string2);
                                String string3 = getString(2131886325);
                                Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.andro\u2026_chrome_lite_mode_step_3)");
                                addStep(3, string3);
                                // The step 4 text is a format string whose argument is another
                                // string resource.
                                String string4 = getString(2131886326, getString(2131886088));
                                Intrinsics.checkExpressionValueIsNotNull(string4, "getString(\n             \u2026g.APP_NAME)\n            )");
                                addStep(4, string4);
                                LinearLayout linearLayout = this.stepsContainer;
                                if (linearLayout != null) {
                                    linearLayout.setVisibility(View.VISIBLE);
                                    Bundle arguments = getArguments();
                                    if (arguments != null) {
                                        // A missing key gives true, the same as the view model's
                                        // own default; with no arguments bundle the view model
                                        // keeps its current value.
                                        getViewModel(this).shownInLaunchFlow = arguments.getBoolean("shown_in_launch_flow_key", true);
                                    }
                                    // Tied to the view lifecycle owner, so delivery stops when the
                                    // view is destroyed and a new observer is registered each time
                                    // onCreateView runs.
                                    getViewModel(this).childUser.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                                        @Override // androidx.lifecycle.Observer
                                        public final void onChanged(Boolean obj) {
                                            Boolean bool = obj;
                                            Intrinsics.checkExpressionValueIsNotNull(bool, "childUser");
                                            // True sets the child-user description and shows the
                                            // icon with its image; false sets the other
                                            // description and hides the icon with GONE so it takes
                                            // no space.
                                            if (bool.booleanValue()) {
                                                getDescriptionView(ChromeLiteModeInstructionsDialog.this).setText(ChromeLiteModeInstructionsDialog.this.getString(2131886322));
                                                getIcon(ChromeLiteModeInstructionsDialog.this).setVisibility(View.VISIBLE);
                                                getIcon(ChromeLiteModeInstructionsDialog.this).setImageResource(2131231063);
                                                return;
                                            }
                                            getDescriptionView(ChromeLiteModeInstructionsDialog.this).setText(ChromeLiteModeInstructionsDialog.this.getString(2131886321));
                                            getIcon(ChromeLiteModeInstructionsDialog.this).setVisibility(View.GONE);
                                        }
                                    });
                                    return inflate;
                                }
                                // The branches from here down are the null-field fallbacks of the
                                // nested checks; throwUninitializedPropertyAccessException always
                                // throws, so the throw null after it is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("stepsContainer");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("titleView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        // The cache is cleared after the superclass has torn down the view, so no entry outlives
        // it.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final String getScreenName() {
        // Constant identifier returned through BaseFragment's getScreenName.
        return "chrome_lite_mode_instructions_view";
    }

    @Override
    public final void clearViewCache() {
        // Same clearing as onDestroyView, called through BaseFragment; a null cache is left alone.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
