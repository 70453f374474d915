/*
 * Builds a full-screen promotional screen. onCreateView inflates the layout and gives three views
 * one computed background color. It fills four title-only rows, then binds three expandable rows
 * and attaches a click listener to each. Each listener calls the static toggleLearnMore with its
 * row's description, arrow and the shared NestedScrollView. When a description appears,
 * toggleLearnMore chains a ScrollToBottomListener. The other overrides return fixed values to
 * BaseFragment.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.core.widget.NestedScrollView;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

public final class VpnUpsellPromoteFragment extends BaseFragment {
    /**
     * Companion holds no members; its byte constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion((byte)0);
    private HashMap cache;
    private GroupViewModel2 viewModel;

    @Override
    public final CharSequence getTitle() {
        String str;
        Context context = getContext();
        // Before the fragment is attached, getContext returns null, and the title falls back to an
        // empty string instead of throwing.
        if (context == null || (str = context.getString(2131887524)) == null) {
            str = "";
        }
        return str;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The map is only cleared, never replaced, so the null check guards the first call before
        // any map exists.
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToRoot is false, so the parent container adds the view itself; the fragment only
        // returns it.
        View inflate = layoutInflater.inflate(2131492990, viewGroup, false);
        this.viewModel = (GroupViewModel2) R.if_.RemoteActionCompatParcelizer(this, Reflection.getOrCreateKotlinClass(GroupViewModel2.class), null, null);
        View findViewById = inflate.findViewById(2131297380);
        View findViewById2 = inflate.findViewById(2131297287);
        View findViewById3 = inflate.findViewById(2131297379);
        // The color and a float read from a value resource (references resolved) go through
        // R.if_.write. Its single int result backs three separate ColorDrawable instances.
        int color = ColorResolver.getColor(requireContext(), 2131099885);
        Resources resources = getResources();
        TypedValue typedValue = new TypedValue();
        resources.getValue(2131165618, typedValue, true);
        int write = R.if_.write(color, typedValue.getFloat());
        findViewById.setBackground(new ColorDrawable(write));
        findViewById3.setBackground(new ColorDrawable(write));
        findViewById2.setBackground(new ColorDrawable(write));
        NestedScrollView nestedScrollView2 = (NestedScrollView) inflate.findViewById(2131297385);
        // These four rows set only the title view; they get no listener and do not expand.
        ConstraintHostLayout constraintHostLayout4 = (ConstraintHostLayout) inflate.findViewById(2131297378);
        String string = getString(2131887516);
        View findViewById4 = constraintHostLayout4.findViewById(2131297351);
        ((TextView) findViewById4).setText(string);
        ConstraintHostLayout constraintHostLayout5 = (ConstraintHostLayout) inflate.findViewById(2131297376);
        String string2 = getString(2131887513);
        View findViewById5 = constraintHostLayout5.findViewById(2131297351);
        ((TextView) findViewById5).setText(string2);
        ConstraintHostLayout constraintHostLayout6 = (ConstraintHostLayout) inflate.findViewById(2131297377);
        String string3 = getString(2131887514);
        View findViewById6 = constraintHostLayout6.findViewById(2131297351);
        ((TextView) findViewById6).setText(string3);
        ConstraintHostLayout constraintHostLayout7 = (ConstraintHostLayout) inflate.findViewById(2131297375);
        String string4 = getString(2131887511);
        View findViewById7 = constraintHostLayout7.findViewById(2131297351);
        ((TextView) findViewById7).setText(string4);
        // These three rows receive a title and a description. Each gets its own listener, and all
        // share nestedScrollView2 so expanding any row can scroll the same container.
        ConstraintHostLayout constraintHostLayout8 = (ConstraintHostLayout) inflate.findViewById(2131297381);
        String string5 = getString(2131887519);
        String string6 = getString(2131887518);
        bindLearnMoreItem(constraintHostLayout8, string5, string6);
        constraintHostLayout8.setOnClickListener(new LearnMoreEncryptedDataClickListener(this, constraintHostLayout8, nestedScrollView2));
        ConstraintHostLayout constraintHostLayout9 = (ConstraintHostLayout) inflate.findViewById(2131297382);
        String string7 = getString(2131887521);
        String string8 = getString(2131887520);
        bindLearnMoreItem(constraintHostLayout9, string7, string8);
        // This row is built with the same three arguments as the other two listeners.
        constraintHostLayout9.setOnClickListener(new LearnMoreToggleListener(this, constraintHostLayout9, nestedScrollView2));
        ConstraintHostLayout constraintHostLayout10 = (ConstraintHostLayout) inflate.findViewById(2131297383);
        String string9 = getString(2131887523);
        String string10 = getString(2131887522);
        bindLearnMoreItem(constraintHostLayout10, string9, string10);
        // This is a plain alias; the listener gets the same layout object as the line before.
        ConstraintHostLayout constraintHostLayout11 = constraintHostLayout10;
        constraintHostLayout11.setOnClickListener(new LearnMorePublicWifiClickListener(this, constraintHostLayout11, nestedScrollView2));
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean("92279dae-c99d-42fc-abbf-d903867ac331", false);
        }
        return inflate;
    }

    @Override
    public final void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    @Override
    public final String getViewName() {
        return "vpn_upsell_promote_view";
    }

    @Override
    public final boolean isNavigable() {
        return true;
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final boolean isHideable() {
        return true;
    }

    @Override
    public final boolean isDraggable() {
        return true;
    }

    /**
     * The first string goes to the title view and the second to the description view that
     * toggleLearnMore later shows or hides. Either cast throws ClassCastException if the id is not
     * a TextView.
     */
    private static void bindLearnMoreItem(ConstraintHostLayout constraintHostLayout, String str, String str2) {
        View findViewById = constraintHostLayout.findViewById(2131297365);
        ((TextView) findViewById).setText(str);
        View findViewById2 = constraintHostLayout.findViewById(2131297364);
        ((TextView) findViewById2).setText(str2);
    }

    // Shows or hides the item description and flips the arrow; scrolls down after showing it.
    public static final void toggleLearnMore(TextView textView, ImageView imageView, NestedScrollView nestedScrollView) {
        // 8 is View.GONE and 0 is View.VISIBLE. A GONE description becomes visible; a VISIBLE or
        // INVISIBLE one becomes GONE.
        int i = textView.getVisibility() == 8 ? 0 : 8;
        ViewPropertyAnimator animate = textView.animate();
        // Visibility changes at once, so hiding has no animation.
        textView.setVisibility(i);
        // The scroll listener is attached only when showing, so it fires about 500 ms after the
        // description reappears.
        if (i == 0) {
            animate.alpha(1.0f).setDuration(500).setListener(new ScrollToBottomListener(nestedScrollView));
        }
        ViewPropertyAnimator animate2 = imageView.animate();
        animate2.setDuration(500);
        // The target is chosen from the current angle: 180 goes to 0, and anything else goes to
        // 180. A click during the animation, say at 90, also goes to 180.
        animate2.rotation(imageView.getRotation() == 180.0f ? 0.0f : 180.0f);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
