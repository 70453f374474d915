/*
 * Serves as a bottom-sheet fragment base that reports each screen to analytics and to its host,
 * and gives subclasses many overridable hooks with fixed defaults. In onActivityCreated a host
 * implementing NavigationCallbacks gets registerFragment, then an AnalyticsTracker from Koin's
 * root scope logs getScreenName with getTrackingProperties; onDestroyView undoes the registration
 * and calls clearCache. The screen name and the properties are each picked by firstNonNull from a
 * fixed list of hooks, so a subclass sets them by overriding any one. Layout helpers measure the
 * host's bottom navigation view and the theme's action bar size in pixels, falling back to 0.
 */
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.telteno.ui.main.MainNavigationActivity;

import java.util.HashMap;

import org.json.JSONObject;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public abstract class BaseFragment extends BottomSheetDialogFragment {

    /**
     * Final, so a subclass changes what getTitle and title() return only by overriding getTitle.
     */
    private final CharSequence title = "";

    private boolean attached;

    private boolean pending;

    private boolean visible;

    private View anchorView;

    private boolean firstRun;

    /**
     * Emptied by clearCache, which skips it while it is still null; clearCache empties it in place
     * and never replaces it.
     */
    private HashMap cache;

    /**
     * When non-null it wins over every properties hook in getTrackingProperties.
     */
    private JSONObject arguments;

    private boolean resumed;

    private boolean hidden;

    public Drawable icon;

    /** The screen's background, set by a screen that warns about unsaved changes; null for none. */
    public Drawable background;

    public JSONObject getTrackingProperties() {
        // With arguments null, getAnalyticsProperties returning null and
        // getScreenTrackingProperties returning an object, that object is returned and
        // getArguments2's answer is not used; when all three hooks give null the screen view
        // carries null properties.
        return this.arguments != null ? this.arguments : firstNonNull(getAnalyticsProperties(), getScreenTrackingProperties(), getArguments2());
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
     * Gives 0 when the fragment's context isn't a MainNavigationActivity, including while detached
     * when getContext is null; the view's height is itself 0 until it has been laid out.
     */
    public final int getBottomNavigationHeight() {
        Context context = getContext();
        if (context instanceof MainNavigationActivity) {
            View view = ((MainNavigationActivity) context).bottomNavigationView;
            // A null bottomNavigationView is reported through
            // throwUninitializedPropertyAccessException rather than returning a height.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomNavigationView");
            }
            return view.getHeight();
        }
        return 0;
    }

    /**
     * Reads android.R.attr.actionBarSize from the activity's theme, following references, and
     * converts the dimension to whole pixels; for 56dp on a 2.0-density display that is 112.
     * Detached fragments and themes without the attribute give 0.
     */
    public final int getActionBarSize() {
        TypedValue typedValue = new TypedValue();
        Context activity = getActivity();
        if (activity != null) {
            Resources.Theme theme = activity.getTheme();
            if (theme != null && theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                int complexToDimensionPixelSize = typedValue.data;
                // The activity's theme supplies the value, but the fragment's own resources supply
                // the display metrics for the conversion.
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
        Context context = getContext();
        // Hosts that don't implement NavigationCallbacks are skipped silently, and onDestroyView
        // checks the same type before unregistering.
        if (context instanceof NavigationCallbacks) {
            ((NavigationCallbacks) context).registerFragment(this);
        }
        Qualifier creationExtras = null;
        Function0 initializer = null;
        // Looks up AnalyticsTracker in Koin's root scope by class alone, with no qualifier and no
        // parameters.
        AnalyticsTracker tracker = (AnalyticsTracker) ComponentCallbackExtKt.getKoin((ComponentCallbacks) this).getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), creationExtras, initializer);
        // Runs on each onActivityCreated call, so a fragment whose activity is recreated logs
        // another screen view; the name and the properties may both be null.
        tracker.trackScreenView(getScreenName(), getTrackingProperties(), null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Context context = getContext();
        if (context instanceof NavigationCallbacks) {
            ((NavigationCallbacks) context).unregisterFragment(this);
        }
        // Runs after super and after unregistering, so subclass view caches are emptied once the
        // view is gone.
        clearCache();
    }

    /**
     * The name screen views are logged under. Screens give it here or through one of the other
     * name hooks below (getAnalyticsName, getPageName, ...); the first one that is set wins.
     */
    public String getScreenName() {
        // If screenName() returns null and getPageName returns a name, that name is used even when
        // getViewTag also returns one; every hook is still called, since all arguments are
        // evaluated before firstNonNull looks at them.
        return firstNonNull(screenName(), getAnalyticsName(), getPageName(), getTrackingName(), getViewTag(), getViewName(), getTrackingId());
    }

    public String screenName() {
        return null;
    }

    public String getAnalyticsName() {
        return null;
    }

    public String getPageName() {
        return null;
    }

    public String getTrackingName() {
        return null;
    }

    public String getViewTag() {
        return null;
    }

    public String getViewName() {
        return null;
    }

    public String getTrackingId() {
        return null;
    }

    public JSONObject getAnalyticsProperties() {
        return null;
    }

    public JSONObject getScreenTrackingProperties() {
        return null;
    }

    public JSONObject getArguments2() {
        return null;
    }

    /**
     * Every screen view is logged (onActivityCreated), so the tracking hooks answer true.
     */
    public boolean shouldTrack() {
        return true;
    }

    public boolean isTrackable() {
        return true;
    }

    public boolean needsTracking() {
        return true;
    }

    public boolean shouldTrackScreen() {
        return true;
    }

    public boolean isAnalyticsScreen() {
        return true;
    }

    public boolean isTrackingEnabled() {
        return true;
    }

    public boolean shouldLinkClicks() {
        return false;
    }

    public CharSequence title() {
        // Delegates to getTitle, so overriding getTitle changes both.
        return getTitle();
    }

    public boolean showsActionBar() {
        return false;
    }

    public boolean hasToolbar() {
        return false;
    }

    public boolean showsToolbar() {
        return false;
    }

    public boolean isToolbarVisible() {
        return false;
    }

    public boolean isNavigationVisible() {
        return false;
    }

    public boolean isBottomNavVisible() {
        return false;
    }

    public boolean showsBottomNavigation() {
        return false;
    }

    public boolean shouldShowToolbar() {
        return false;
    }

    public boolean hasBackButton() {
        return false;
    }

    public boolean shouldShowBackButton() {
        return false;
    }

    public boolean isBackNavigationEnabled() {
        return false;
    }

    public boolean isAnalyticsEnabled() {
        return true;
    }

    public boolean drawsUnderStatusBar() {
        return false;
    }

    public boolean shouldHideBottomPadding() {
        return false;
    }

    public boolean hasBottomView() {
        return false;
    }

    /** The bottom navigation's height, which the status cards keep free below them. */
    public final int statusBarHeight() {
        return getBottomNavigationHeight();
    }

    /** The action bar's height, which the status banners keep free above them. */
    public final int toolbarMargin() {
        return getActionBarSize();
    }

    /**
     * The padding a screen keeps free at its bottom: the bottom navigation's height.
     */
    public final int getBottomInset() {
        return getBottomNavigationHeight();
    }

    /** The padding a list keeps free at its bottom: the bottom navigation's height. */
    public final int getBottomPadding() {
        return getBottomNavigationHeight();
    }

    /** The height of the screen's header bar: the action bar's size. */
    public final int getHeaderHeight() {
        return getActionBarSize();
    }

    public boolean isTopLevel() {
        return false;
    }

    public boolean isTopLevelScreen() {
        return false;
    }

    public boolean hasNavigationButton() {
        return false;
    }

    public boolean showsUpButton() {
        return false;
    }

    public boolean isNavigable() {
        return false;
    }

    public boolean isNestedScreen() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isFullscreen() {
        return false;
    }

    public boolean isHideable() {
        return false;
    }

    public boolean isDraggable() {
        return false;
    }

    public boolean isPersistent() {
        return false;
    }

    public boolean isRefreshEnabled() {
        return false;
    }

    public boolean isContentReady() {
        return true;
    }

    public boolean isWebContent() {
        return false;
    }

    /**
     * getView is null before the view is created and after onDestroyView.
     */
    public View getContentView() {
        return getView();
    }

    public boolean allowsBack() {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }

    public boolean canGoBack() {
        return false;
    }

    public boolean canGoBackInWebView() {
        return false;
    }

    public boolean navigateBackInWebView() {
        return false;
    }

    public boolean onBackPressed() {
        // Overriding isBackHandled alone changes this answer; by default it is false.
        return isBackHandled();
    }

    /**
     * The fragment's own (child) back stack, which the drawer unwinds when its destination is
     * selected again.
     */
    public boolean hasBackStack() {
        // True once at least one transaction has been added to the child back stack.
        return getChildFragmentManager().getBackStackEntryCount() > 0;
    }

    public void popBackStack() {
        // Pops the top child entry synchronously; with an empty stack nothing is popped and the
        // returned flag is dropped.
        getChildFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the fragment is already in the resumed state when
        // subclasses adjust their layout.
        onResumeLayout();
    }

    /**
     * Called on every onResume, once the view exists.
     */
    public void onResumeLayout() {
    }

    public void clearViewCache() {
    }

    public void clearFindViewByIdCache() {
    }

    public void onClearViews() {
    }

    public void clearTags() {
    }

    /**
     * Returns the first non-null value in argument order, or null when every value is null or none
     * is given.
     */
    @SafeVarargs
    private static <T> T firstNonNull(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public boolean isBackHandled() {
        return false;
    }

    public void onPageShown() {
    }

    public void clearCache() {
        // Copied to a local before the null check; the map is emptied in place rather than set to
        // null.
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }
        // Subclasses keep their own view caches under these names.
        clearViewCache();
        clearFindViewByIdCache();
        onClearViews();
        clearTags();
    }
}
