/*
 * Shows a dialog-style fragment with three instruction texts and two buttons. One button opens
 * accessibility settings through the view model's use case and then dismisses; the other only
 * dismisses. The view model sits behind a Lazy built in the constructor and is first created when
 * the confirm handler calls getViewModel. onCreateView expects getContext() to be non-null,
 * because each step string is loaded through it.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

public final class AccessibilityInstructionsDialog extends BaseFragment {
    /**
     * Both onDestroyView and clearCache check this map for null before clearing it.
     */
    private HashMap viewCache;

    /**
     * LazyKt.lazy with no mode argument returns a synchronized Lazy, so the initializer runs at
     * most once even if several threads read it.
     */
    private final Lazy viewModel$delegate;

    /**
     * The first call runs the initializer set up in the constructor, and every later call returns
     * that same instance.
     */
    public static final OpenAccessibilityViewModel getViewModel(AccessibilityInstructionsDialog dialog) {
        return (OpenAccessibilityViewModel) dialog.viewModel$delegate.getValue();
    }

    static {
        // Property reference for the lazily delegated view model.
        Reflection.property1(new PropertyReference(Reflection.getOrCreateKotlinClass(AccessibilityInstructionsDialog.class), "viewModel", "getViewModel()Lcom/telteno/ui/permission/AppControlAccessibilityInstructionsViewModel;"));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window backgroundWindow;
        Window featureWindow;
        View view = layoutInflater.inflate(2131492940, viewGroup, false);
        Dialog backgroundDialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, so the window changes
        // are skipped in that case. Colour value 0 has zero alpha, which leaves the window
        // background fully transparent.
        if (!(backgroundDialog == null || (backgroundWindow = backgroundDialog.getWindow()) == null)) {
            backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog featureDialog = getDialog();
        if (!(featureDialog == null || (featureWindow = featureDialog.getWindow()) == null)) {
            // Window.requestFeature must be called before the window's content is set, and calling
            // it after that throws.
            featureWindow.requestFeature(1);
        }
        TextView instructionsStep1 = view.findViewById(2131297322);
        Context step1Context = getContext();
        String step1Text = step1Context.getString(2131887044);
        // Each step text goes through ContentFormatter.setText with a null third argument instead
        // of a plain TextView.setText.
        ContentFormatter.setText(instructionsStep1, step1Text, null);
        TextView instructionsStep2 = view.findViewById(2131297323);
        Context step2Context = getContext();
        // This resource takes one format argument, which is filled with a fixed literal.
        String step2Text = step2Context.getString(2131887045, "Yritystietoturva");
        ContentFormatter.setText(instructionsStep2, step2Text, null);
        TextView instructionsStep3 = view.findViewById(2131297324);
        Context step3Context = getContext();
        String step3Text = step3Context.getString(2131887046);
        ContentFormatter.setText(instructionsStep3, step3Text, null);
        AccessibilityInstructionsDialog dialog = this;
        ((Button) view.findViewById(2131296532)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                OpenAccessibilityViewModel viewModel = getViewModel(dialog);
                FragmentActivity activity = dialog.getActivity();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The decoded string is not used.
                OpenAccessibilityViewModel.transform((char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        KeyEvent.keyCodeFromString(""), 44 - View.MeasureSpec.getSize(0)).intern();
                // The host activity is passed so the use case has something to start settings
                // from. getActivity() is null if the fragment is detached.
                viewModel.openAccessibilitySettingsUseCase.invoke(activity);
                dialog.dismiss();
            }
        });
        ((Button) view.findViewById(2131296480)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // The cancel path never reads the Lazy, so on its own it never creates the view
                // model.
                dialog.dismiss();
            }
        });
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached view references are dropped here because the fragment's views no longer exist
        // after super.onDestroyView.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final String getScreenName() {
        // A fixed screen name returned through the BaseFragment override.
        return "app_control_accessibility_instructions_view";
    }

    @Override
    public final void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public AccessibilityInstructionsDialog() {
        CreationExtras extras = null;
        Function0 parameters = null;
        // Extras and parameters are null, and only this fragment is passed in. Nothing is built
        // until the Lazy is first read.
        Function0 initializer = new AccessibilityInstructionsViewModelInitializer(this, extras, parameters);
        Lazy synchronizedLazy = LazyKt.lazy(initializer);
        this.viewModel$delegate = synchronizedLazy;
    }
}
