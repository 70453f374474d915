/*
 * Declares menu view contracts: au is initialized with a whole MenuBuilder, and iF with one
 * MenuItemImpl plus an int type.
 */
package o;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface au {
   void initialize(MenuBuilder menu);

   public interface iF {
      MenuItemImpl getItemData();

      void initialize(MenuItemImpl item, int type);

      boolean prefersCondensedTitle();
   }
}
