/*
 * Shows a MenuBuilder's items as a list while hiding the one item the menu reports as expanded.
 * Items come from either the non-action list or the visible list, depending on showNonActionItems.
 * updateExpandedPosition finds the expanded item's index, and getCount and getItemAt use it to
 * remove that slot. The constructor and notifyDataSetChanged both recompute the index before the
 * list is read, so count and positions stay in step with the menu.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

public final class MenuListAdapter extends BaseAdapter {
    /**
     * When this is true, items come from getNonActionItems; otherwise they come from
     * getVisibleItems. The choice is fixed for the adapter's lifetime.
     */
    private final boolean showNonActionItems;
    private final LayoutInflater inflater;
    private final int itemLayoutRes;
    /**
     * This holds the index of the expanded item within getNonActionItems, or -1 when no item is
     * expanded or the expanded item is not in that list.
     */
    private int expandedPosition = -1;
    /**
     * This can only switch icons on for a row; getView never turns setForceShowIcon off.
     */
    boolean forceShowIcon;
    public MenuBuilder menu;

    public MenuListAdapter(MenuBuilder menu, LayoutInflater inflater, boolean showNonActionItems, int itemLayoutRes) {
        this.showNonActionItems = showNonActionItems;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        this.updateExpandedPosition();
    }

    @Override
    public final int getCount() {
        AbstractCollection<MenuItemImpl> items;

        if (this.showNonActionItems) {
            items = this.menu.getNonActionItems();
        } else {
            items = this.menu.getVisibleItems();
        }

        // When an item is hidden, the count drops by one. For example, four items with the
        // expanded item at index 1 give a count of 3.
        if (this.expandedPosition < 0) {
            return items.size();
        } else {
            return items.size() - 1;
        }
    }

    @Override
    public final Object getItem(int position) {
        return this.getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across changes to the menu.
        return position;
    }

    public final MenuItemImpl getItemAt(int position) {
        AbstractList<MenuItemImpl> items;
        if (this.showNonActionItems) {
            items = this.menu.getNonActionItems();
        } else {
            items = this.menu.getVisibleItems();
        }

        // Positions at or after the hidden slot shift up by one to skip it. With items [A, B, C,
        // D] and expandedPosition 1, positions 0, 1 and 2 map to A, C and D.
        if (this.expandedPosition >= 0 && position >= this.expandedPosition) {
            position++;
        }

        return items.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // A new row view is inflated only when no recycled view is offered; otherwise
            // convertView is reused.
            view = this.inflater.inflate(this.itemLayoutRes, parent, false);
        } else {
            view = convertView;
        }

        int parentGroupId = this.getItemAt(position).getGroupId();
        // The first row has no previous row, so it compares against its own group, and no divider
        // is drawn above it.
        int previousGroupId = position - 1 >= 0 ? this.getItemAt(position - 1).getGroupId() : parentGroupId;

        ListMenuItemView groupView = ((ListMenuItemView)view);
        // A divider is shown only when the menu enables group dividers and this row's group
        // differs from the row above.
        groupView.setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && parentGroupId != previousGroupId);

        MenuView.ItemView itemView = (MenuView.ItemView)view;
        if (this.forceShowIcon) {
            groupView.setForceShowIcon(true);
        }
        // Binding goes through getItemAt, so the hidden expanded item is never bound to a row.
        itemView.initialize(this.getItemAt(position), 0);
        return view;
    }

    private void updateExpandedPosition() {
        MenuItemImpl expandedItem = this.menu.getExpandedItem();
        // When no item is expanded, or the item is not found in the list, control falls through to
        // the -1 reset below.
        if (expandedItem != null) {

            ArrayList<MenuItemImpl> items = this.menu.getNonActionItems();
            int count = items.size();

            for(int i = 0; i < count; ++i) {
                MenuItemImpl itemObj = items.get(i);
                if (itemObj == expandedItem) {
                    this.expandedPosition = i;
                    return;
                }
            }
        }

        this.expandedPosition = -1;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index is refreshed before super notifies observers, so any getCount or getView they
        // call reflects the menu's current state.
        this.updateExpandedPosition();
        super.notifyDataSetChanged();
    }

}
