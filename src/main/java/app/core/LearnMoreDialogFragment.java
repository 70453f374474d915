/*
 * Shows a dialog-style fragment whose body text is a string resource chosen by an id passed in its
 * arguments under "LearnMoreTextIdKey". The text is rendered through ContentFormatter, and a
 * single button dismisses the fragment. Before the view is returned, the dialog window (when
 * present) gets a transparent background and a title-free feature request.
 */
package app.core;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

public final class LearnMoreDialogFragment extends BaseFragment {
    public static final Companion Companion = new Companion((byte) 0);
    private HashMap cache;
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View rootView = layoutInflater.inflate(2131492945, viewGroup, false);
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so the inflated layout alone defines the
                // dialog's visible shape.
                window.setBackgroundDrawable((Drawable)new ColorDrawable(0));
            }
        }
        final Dialog featureDialog = this.getDialog();
        if (featureDialog != null) {
            final Window featureWindow = featureDialog.getWindow();
            if (featureWindow != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE; a window feature must be requested before
                // the dialog's content is set, which this point in onCreateView precedes.
                featureWindow.requestFeature(1);
            }
        }
        // Without arguments, the text view keeps its layout text. Callers must put a valid string
        // resource id under the key, since getInt returns 0 when it is absent.
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            final int textId = arguments.getInt("LearnMoreTextIdKey");
            final TextView textView = rootView.findViewById(2131296826);
            Intrinsics.checkNotNullExpressionValue(textView, "textView");
            final String htmlString = this.getString(textId);
            Intrinsics.checkNotNullExpressionValue(htmlString, "getString(textId)");
            ContentFormatter.setFormattedText(textView, htmlString, null);
        }
        ((Button)rootView.findViewById(2131296510)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                LearnMoreDialogFragment.this.dismiss();
            }
        });
        return rootView;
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
        return "learn_more_view";
    }

    /**
     * Holds no members; the byte constructor only delegates to the private one to build the static
     * Companion instance.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(final byte b) {
            this();
        }
    }
}
