/*
 * Runs a contextual action mode on an ActionBarContextView, forwarding title, subtitle,
 * title-optional and custom-view calls to that view and passing menu events to the callback given
 * at construction. The menu is built here with this object as its callback, so item selection and
 * mode changes come back through onMenuItemSelected and onMenuModeChange. Finishing happens once,
 * guarded by a flag.
 */
package app.core;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import app.core.ad;
import app.core.ai;
import app.core.ar;

public final class ToolbarActionMode extends ad implements ar.aux {

    private Context mContext;
    private ActionBarContextView mContextView;
    private ad.aux mCallback;
    private ar mMenu;
    private WeakReference<View> mCustomView;
    /**
     * Set by the first write() call; later calls return early, so the callback's write runs at
     * most once.
     */
    private boolean mFinished;

    public ToolbarActionMode(Context context, ActionBarContextView contextView,
        ad.aux callback) {
        mContext = context;
        mContextView = contextView;
        mCallback = callback;
        mMenu = new ar(contextView.getContext())
            .setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mMenu.setCallback(this);
    }

    @Override public final void write(CharSequence title) {
        mContextView.setTitle(title);
    }

    @Override public final void MediaBrowserCompat$CustomActionResultReceiver(CharSequence subtitle) {
        mContextView.setSubtitle(subtitle);
    }

    /**
     * Resource IDs are resolved through the context given to the constructor, then set like a
     * plain title.
     */
    @Override public final void read(int resId) {
        String title = mContext.getString(resId);
        mContextView.setTitle(title);
    }

    @Override public final void MediaBrowserCompat$CustomActionResultReceiver(int resId) {
        String subtitle = mContext.getString(resId);
        mContextView.setSubtitle(subtitle);
    }

    @Override public final void read(boolean titleOptional) {
        super.read(titleOptional);
        mContextView.setTitleOptional(titleOptional);
    }

    @Override public final boolean MediaDescriptionCompat() {
        return mContextView.isTitleOptional();
    }

    @Override public final void read(View view) {
        mContextView.setCustomView(view);
        // Held weakly so this mode does not keep the view alive; a null view clears the reference,
        // and the getter then returns null.
        mCustomView = view != null ? new WeakReference<>(view) : null;
    }

    @Override public final void MediaBrowserCompat$ItemReceiver() {
        mCallback.IconCompatParcelizer(this, mMenu);
    }

    @Override public final void write() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        // AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
        mContextView.sendAccessibilityEvent(32);
        mCallback.write(this);
    }

    @Override public final Menu IconCompatParcelizer() {
        return mMenu;
    }

    @Override public final CharSequence MediaBrowserCompat$MediaItem() {
        return mContextView.getTitle();
    }

    @Override public final CharSequence MediaMetadataCompat() {
        return mContextView.getSubtitle();
    }

    @Override public final View MediaBrowserCompat$CustomActionResultReceiver() {
        return mCustomView != null ? mCustomView.get() : null;
    }

    @Override public final MenuInflater RemoteActionCompatParcelizer() {
        // Returns a fresh inflater bound to the context view's context on every call.
        return new ai(mContextView.getContext());
    }

    @Override
    public final boolean onMenuItemSelected(ar menu, MenuItem item) {
        return mCallback.MediaBrowserCompat$CustomActionResultReceiver(this, item);
    }

    @Override public final void onMenuModeChange(ar menu) {
        // Passes the menu to the callback first, then opens the overflow menu on the context view.
        mCallback.IconCompatParcelizer(this, mMenu);
        mContextView.showOverflowMenu();
    }
}
