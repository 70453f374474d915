package app.core;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import com.telteno.ui.main.MainNavigationActivity;

import java.util.HashMap;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment extends Fragment {

    /**
     * Always empty unless a subclass overrides getTitle.
     */
    private final CharSequence title = "";

    private boolean attached;

    private boolean pending;

    private boolean visible;

    private View anchorView;

    private boolean firstRun;

    private HashMap cache;

    private JSONObject arguments;

    private boolean resumed;

    private boolean hidden;

    public Drawable icon;

    public JSONObject getTrackingProperties() {
        return this.arguments;
    }

    public boolean isFirstRun() {
        return this.firstRun;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public boolean isScreenResumed() {
        return this.resumed;
    }

    public boolean isScreenHidden() {
        return this.hidden;
    }

    public boolean isAttached() {
        return this.attached;
    }

    public boolean isScreenVisible() {
        return this.visible;
    }

    public View getAnchorView() {
        return this.anchorView;
    }

    public boolean isPending() {
        return this.pending;
    }

    /**
     * Returns 0 when the fragment is not hosted by MainNavigationActivity, or before the view has
     * been laid out.
     */
    public final int getBottomNavigationHeight() {
        Context context = getContext();
        if (context instanceof MainNavigationActivity) {
            View view = ((MainNavigationActivity) context).bottomNavigationView;
            // Accessing the view before the activity sets it throws instead of returning 0.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationView");
            }
            return view.getHeight();
        }
        return 0;
    }

    /**
     * Returns 0 when detached or when the theme lacks actionBarSize. For example, 56dp at density
     * 2.0 gives 112 px.
     */
    public final int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        Context activity = getActivity();
        if (activity != null) {
            Resources.Theme theme = activity.getTheme();
            if (theme != null && theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                int complexToDimensionPixelSize = typedValue.data;
                Resources resources = getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                return TypedValue.complexToDimensionPixelSize(complexToDimensionPixelSize, resources.getDisplayMetrics());
            }
        }
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Registration here must be matched by unregisterFragment in onDestroyView, so the host
        // never keeps a fragment whose view is gone.
        Context context = getContext();
        if (context instanceof NavigationCallbacks) {
            ((NavigationCallbacks) context).registerFragment(this);
        }
        Injection.CreationExtras creationExtras = null;
        Function0 initializer = null;
        // The tracker is looked up from the fragment's root scope on every call, with no extras or
        // initializer.
        AnalyticsTracker tracker = (AnalyticsTracker) R.if_.MediaBrowserCompat$CustomActionResultReceiver((ComponentCallbacks) this).rootScope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), creationExtras, initializer);
        // One screen view is logged per onActivityCreated, using the subclass's screen name.
        tracker.trackScreenView(getScreenName(), getTrackingProperties(), null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Context context = getContext();
        if (context instanceof NavigationCallbacks) {
            ((NavigationCallbacks) context).unregisterFragment(this);
        }
        // The cache is tied to the view lifetime and is emptied along with it.
        clearCache();
    }

    public abstract String getScreenName();

    public boolean isBackHandled() {
        return false;
    }

    public void onPageShown() {
    }

    public void clearCache() {
        HashMap map = this.cache;
        // The map may never have been created, so a null cache is skipped.
        if (map != null) {
            map.clear();
        }
    }
}
