/*
 * Shows a dialog offering to switch on privacy protection, backed by a lazily created
 * PrivacyViewModel. onCreateView inflates the layout, fills the icon and texts, and wires two
 * buttons: the primary one toggles protection, attaches the status and error streams to the view
 * model's mediators and starts them, while the cancel one navigates to the main status view and
 * closes. Observers of those mediators pick the outcome: any error emission leads to the
 * setup-failed screen, and connection states pass through VpnConnectionObserver and
 * VpnConnectionResultObserver. onResume updates two promotion flags each time the dialog comes to
 * the foreground.
 */
package app.core;
import androidx.lifecycle.LifecycleOwner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.util.HashMap;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;

public final class PrivacyProtectionUnlockedDialogFragment extends BaseFragment {
    static {
        KProperty1 viewModelProperty = (KProperty1) Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(PrivacyProtectionUnlockedDialogFragment.class), "viewModel",
                "getViewModel()Lcom/telteno/ui/privacy/PrivacyProtectionUnlockedViewModel;"));
    }
    /**
     * Built on the first getValue through PrivacyViewModelInitializer, so nothing is created until
     * onCreateView, onResume or a listener asks for it.
     */
    private final Lazy viewModel;
    /**
     * primaryButton, cancelButton and progressBar are set in onCreateView; showLoading throws
     * through throwUninitializedPropertyAccessException if they are read before then.
     */
    private Button primaryButton;
    private Button cancelButton;
    private ProgressBar progressBar;
    private HashMap tags;

    public PrivacyProtectionUnlockedDialogFragment() {
        Function0 viewModelInitializer = new PrivacyViewModelInitializer(this, null, null);
        Intrinsics.checkNotNullParameter(viewModelInitializer, "initializer");
        this.viewModel = LazyKt.lazy(viewModelInitializer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the dialog spans the
                // width but is only as tall as its content; if the dialog or its window is null,
                // nothing is resized.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflated with attachToRoot false so the fragment adds the root view itself.
        View inflate = layoutInflater.inflate(2131492946, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.privacy_protection_unlocked_icon);
        // checkExpressionValueIsNotNull throws if the id is not found in the inflated layout,
        // before the cast is used.
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.p…protection_unlocked_icon)");
        ImageView m = (ImageView)findViewById;
        ImageView imageView = m;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("icon");
        }
        imageView.setImageDrawable(getResources().getDrawable(2131230973, null));
        View findViewById2 = inflate.findViewById(R.id.privacy_protection_unlocked_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.p…rotection_unlocked_title)");
        TextView textView = (TextView)findViewById2;
        TextView textView2 = textView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
        }
        textView2.setText(getString(2131887508));
        View findViewById3 = inflate.findViewById(R.id.privacy_protection_unlocked_description);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.p…ion_unlocked_description)");
        TextView textView3 = (TextView)findViewById3;
        TextView textView4 = textView3;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
        }
        textView4.setText(getString(2131887507));
        View findViewById4 = inflate.findViewById(R.id.privacy_protection_unlocked_loading_progressbar);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById(R.id.p…cked_loading_progressbar)");
        ProgressBar progressBar = (ProgressBar)findViewById4;
        // The progress bar is kept in a field because showLoading toggles it later; the icon and
        // text views stay local.
        this.progressBar = progressBar;
        View findViewById5 = inflate.findViewById(R.id.primary_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById(R.id.primary_button)");
        Button button = (Button)findViewById5;
        this.primaryButton = button;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Order matters: both streams are attached as sources of the mediators before
                // execute starts them, so emissions triggered by execute reach the observers
                // registered further down in this method.
                PrivacyViewModel viewModel = PrivacyProtectionUnlockedDialogFragment.getViewModel(PrivacyProtectionUnlockedDialogFragment.this);
                viewModel.togglePrivacyActiveUseCase.invoke(Unit.INSTANCE);
                viewModel.dismissRequested.addSource((LiveData) viewModel.observePrivacyErrorUseCase.liveData, new PrivacyErrorObserver(viewModel));
                viewModel.connectionStatus.addSource((LiveData) viewModel.observePrivacyStatusUseCase.liveData, new PrivacyConnectionStatusObserver(viewModel));
                viewModel.observePrivacyStatusUseCase.execute(Unit.INSTANCE);
                viewModel.observePrivacyErrorUseCase.execute(Unit.INSTANCE);
                // The payload records vpn_activated true and is_child_profile false, and is sent
                // under the same screen name that getScreenName returns.
                JSONObject buildEvent = viewModel.tracking.buildEvent("vpn_activated", Boolean.TRUE, "is_child_profile", Boolean.FALSE);
                viewModel.tracking.sendEvent("vpn_unlock_view", "vpn_switch_action", buildEvent, null, false);
            }
        });
        View findViewById6 = inflate.findViewById(R.id.cancel_button);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById(R.id.cancel_button)");
        Button button2 = (Button)findViewById6;
        this.cancelButton = button2;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
        }
        button2.setText(getString(2131886258));
        Button button3 = this.cancelButton;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
        }
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyViewModel viewModel = PrivacyProtectionUnlockedDialogFragment.getViewModel(PrivacyProtectionUnlockedDialogFragment.this);
                // Cancel navigates to the main status view and logs the later-action event before
                // the dialog is dismissed.
                viewModel.navigation.setValue(new NavigationParams(Screen.MAIN_STATUS_VIEW));
                viewModel.tracking.sendEvent("vpn_unlock_view", "vpn_unlock_later_action", null, null, false);
                dismiss();
            }
        });
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and is registered again for a new view.
        LiveData<Boolean> liveData = (LiveData) ((PrivacyViewModel) this.viewModel.getValue()).dismissRequested;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        liveData.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // The emitted value is ignored: any change of dismissRequested, whether true or
                // false, leads to the setup-failed screen and closes the dialog.
                PrivacyProtectionUnlockedDialogFragment.getViewModel(PrivacyProtectionUnlockedDialogFragment.this).navigation.setValue(new NavigationParams(Screen.PRIVACY_PROTECTION_SETUP_FAILED));
                dismiss();
            }
        });
        LiveData<ConnectionStatus> liveData2 = (LiveData) ((PrivacyViewModel) this.viewModel.getValue()).connectionStatus;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner2, "viewLifecycleOwner");
        // VpnConnectionObserver reacts only to CONNECTING; the final result is handled by the
        // observer it registers.
        liveData2.observe(viewLifecycleOwner2, new VpnConnectionObserver(this));
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrivacyViewModel viewModel = (PrivacyViewModel) this.viewModel.getValue();
        // Runs on every resume: the promote flag is set to TRUE directly on its LiveData, and
        // FALSE is passed to the show-dialog use case.
        viewModel.setShouldPromotePrivacyProtectionInMainViewUseCase.setValue(Boolean.TRUE);
        viewModel.setShouldShowPrivacyProtectionUnlockedDialogUseCase.execute(Boolean.FALSE);
    }

    /**
     * Static accessor through which the listeners, VpnConnectionObserver and
     * VpnConnectionResultObserver reach the lazy view model; the first call creates it.
     */
    public static final PrivacyViewModel getViewModel(PrivacyProtectionUnlockedDialogFragment privacyProtectionUnlockedDialogFragment) {
        return (PrivacyViewModel)privacyProtectionUnlockedDialogFragment.viewModel.getValue();
    }

    public static final void showLoading(PrivacyProtectionUnlockedDialogFragment privacyProtectionUnlockedDialogFragment) {
        Button button = privacyProtectionUnlockedDialogFragment.primaryButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primaryButton");
        }
        // 4 is INVISIBLE, so the button keeps its layout space while the progress bar is made
        // VISIBLE (0) in its place.
        button.setVisibility(4);
        ProgressBar progressBar2 = privacyProtectionUnlockedDialogFragment.progressBar;
        if (progressBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        progressBar2.setVisibility(0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // tags is cleared if present; onDestroyView and clearTags do the same and do nothing while
        // it is null.
        HashMap hashMap = this.tags;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final String getScreenName(){
        // The same string is used as the event category in both button tracking calls.
        return "vpn_unlock_view";
    }

    @Override
    public final void clearTags() {
        HashMap hashMap = this.tags;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
