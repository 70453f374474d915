package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telteno.ui.main.MainNavigationActivity;

/**
 * One-shot listener that sets the content padding once the view has a real size.
 */
public final class ChildRulesPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private ChildFamilyRulesFragment fragment;
    private View view;

    public ChildRulesPaddingListener(View view2, ChildFamilyRulesFragment childFamilyRulesFragment) {
        this.view = view2;
        this.fragment = childFamilyRulesFragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Layout passes with a zero width or height are ignored. Removing the listener first makes
        // the padding apply only once per listener.
        if (this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Top padding is half the header height. Bottom padding is the bottom navigation
            // height.
            ChildFamilyRulesFragment.access$getViewContents$p(this.fragment).setPadding(0, this.fragment.getActionBarSize() / 2, 0, getBottomNavHeight());
        }
    }

    private final int getBottomNavHeight() {
        Context context = this.fragment.getContext();
        // Returns 0 when the host is not a MainNavigationActivity or has no context. It throws if
        // that activity's navigation view is not set.
        if (context instanceof MainNavigationActivity) {
            View view2 = ((MainNavigationActivity) context).bottomNavigationView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationView");
            }
            return view2.getHeight();
        }
        return 0;
    }
}
