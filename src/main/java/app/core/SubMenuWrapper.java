/*
 * Presents the `ek` instance given at construction as a platform SubMenu. Each header and icon
 * setter forwards to that instance and returns this wrapper, so calls can be chained. The same
 * instance is also passed to the bc superclass constructor, and getItem sends the item it returns
 * through the inherited MediaBrowserCompat$CustomActionResultReceiver method.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import app.core.bc;
import app.core.ek;

public final class SubMenuWrapper extends bc implements SubMenu {
    /**
     * Kept as its own field so the SubMenu calls reach it with its ek type. It is the same object
     * handed to the superclass.
     */
    private final ek builder;

    @Override
    public final SubMenu setHeaderTitle(int resid) {
        this.builder.setHeaderTitle(resid);
        return this;
    }

    @Override
    public final SubMenu setHeaderTitle(CharSequence title) {
        this.builder.setHeaderTitle(title);
        return this;
    }

    @Override
    public final SubMenu setHeaderIcon(int resid) {
        this.builder.setHeaderIcon(resid);
        return this;
    }

    @Override
    public final SubMenu setHeaderIcon(Drawable icon) {
        this.builder.setHeaderIcon(icon);
        return this;
    }

    @Override
    public final SubMenu setHeaderView(View view) {
        this.builder.setHeaderView(view);
        return this;
    }

    @Override
    public final void clearHeader() {
        // The SubMenu interface declares clearHeader as void, so this one call cannot be chained.
        this.builder.clearHeader();
    }

    @Override
    public final SubMenu setIcon(int iconRes) {
        this.builder.setIcon(iconRes);
        return this;
    }

    @Override
    public final SubMenu setIcon(Drawable icon) {
        this.builder.setIcon(icon);
        return this;
    }

    @Override
    public final MenuItem getItem() {
        // Returns what the inherited method gives back for the builder's item, not the raw item
        // itself.
        return this.MediaBrowserCompat$CustomActionResultReceiver(this.builder.getItem());
    }

    public SubMenuWrapper(Context context, ek subMenuBuilder) {
        super(context, subMenuBuilder);
        this.builder = subMenuBuilder;
    }
}
