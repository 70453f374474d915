/*
 * Keeps one wrapper per MenuItemKey or SubMenuBuilder, so wrapping the same object again returns
 * the same wrapper. Any other item or submenu is returned unchanged. Both caches are created on
 * first use. Clear, removeGroup and removeItem trim the item cache, and clear also empties the
 * submenu cache.
 */
package app.core;
import androidx.appcompat.view.menu.SubMenuBuilder;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Iterator;
import java.util.Map;

public abstract class MenuWrapperBase {
    private Map<MenuItemKey, MenuItem> menuItemWrappers;
    private Map<SubMenuBuilder, SubMenu> subMenuWrappers;
    public Context context;

    public MenuWrapperBase() {}

    public MenuWrapperBase(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        // A MenuItem that is not a MenuItemKey skips the cache and comes back as passed in.
        if (menuItem instanceof MenuItemKey) {
            MenuItemKey menuItemKey = (MenuItemKey) menuItem;
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new ExtendedArrayMap();
            }
            // The lookup key is the same object that the put below stores, so a second call with
            // that item finds the wrapper created the first time.
            menuItem = (MenuItem) this.menuItemWrappers.get(menuItem);
            if (menuItem == null) {
                menuItem = new MenuItemWrapper(this.context, menuItemKey);
                this.menuItemWrappers.put(menuItemKey, menuItem);
            }
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SubMenuBuilder) {
            SubMenuBuilder subMenuBuilder = (SubMenuBuilder) subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new ExtendedArrayMap();
            }
            SubMenu subMenu2 = (SubMenu) this.subMenuWrappers.get(subMenuBuilder);
            if (subMenu2 == null) {
                subMenu2 = new SubMenuWrapper(this.context, subMenuBuilder);
                this.subMenuWrappers.put(subMenuBuilder, subMenu2);
            }
            return subMenu2;
        }
        return subMenu;
    }

    /**
     * Each map may still be null if nothing was wrapped, so each is checked before it is cleared.
     */
    protected final void clear() {
        if (this.menuItemWrappers != null) {
            this.menuItemWrappers.clear();
        }
        if (this.subMenuWrappers != null) {
            this.subMenuWrappers.clear();
        }
    }

    protected final void removeGroup(int i) {
        if (this.menuItemWrappers != null) {
            Iterator it = this.menuItemWrappers.keySet().iterator();
            while (it.hasNext()) {
                // Every key in the group is removed. Removing through the key set's iterator also
                // removes the cached wrapper from the map.
                if (i == ((MenuItem) it.next()).getGroupId()) {
                    it.remove();
                }
            }
        }
    }

    protected final void removeItem(int i) {
        if (this.menuItemWrappers != null) {
            Iterator it = this.menuItemWrappers.keySet().iterator();
            while (it.hasNext()) {
                // Only the first key with this item id is removed, and the loop then returns. Any
                // other keys with the same id stay cached.
                if (i == ((MenuItem) it.next()).getItemId()) {
                    it.remove();
                    return;
                }
            }
        }
    }
}
