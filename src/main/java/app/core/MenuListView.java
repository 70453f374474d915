/*
 * Displays menu items in a ListView and sends clicks to the MenuBuilder set by initialize. The
 * constructor registers the view as its own click listener and applies an optional background and
 * divider from the theme. onItemClick takes the clicked adapter item and hands it to invokeItem,
 * which asks the menu to perform that item's action. initialize must run before any click, because
 * invokeItem dereferences the stored builder.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.widget.TintTypedArray;

/**
 * A {@link ListView} that shows the items of a menu and invokes an item when it is clicked.
 */
public final class MenuListView extends ListView implements MenuBuilder.ItemInvoker, MenuView, AdapterView.OnItemClickListener {

	public MenuListView(Context c, AttributeSet a) {
		this(c, a, android.R.attr.listViewStyle);
	}

	/**
	 * defStyle is only used to resolve the styled attributes; the superclass constructor receives
	 * just context and attrs.
	 */
	public MenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		setOnItemClickListener(this);

		TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, ATTRS, defStyle,
				0);

		// Indexes 0 and 1 follow the order of ATTRS, background then divider. A missing value
		// leaves the ListView default in place.
		if (a.hasValue(0)) {
			setBackgroundDrawable(a.getDrawable(0));
		}

		if (a.hasValue(1)) {
			setDivider(a.getDrawable(1));
		}

		a.recycle();
	}

	@Override
	public final void initialize(MenuBuilder menu) {
		this.menuBuilder = menu;
	}

	@Override
	public final boolean invokeItem(MenuItemImpl item) {
		return menuBuilder.performItemAction(item, 0);
	}

	/** No window animations of its own. */
	@Override
	public final int getWindowAnimations() {
		return 0;
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		setChildrenDrawingCacheEnabled(false);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must supply MenuItemImpl objects, otherwise this cast throws
		// ClassCastException.
		invokeItem((MenuItemImpl) getAdapter().getItem(position));
	}

	
	private MenuBuilder menuBuilder;
	

	private static final int[] ATTRS = {
		android.R.attr.background,
		android.R.attr.divider
	};

}
