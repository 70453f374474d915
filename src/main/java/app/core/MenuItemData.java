/*
 * Immutable triple of ints describing a menu entry. The id, title and icon fields hold the same
 * values as fragmentId, textId and iconId, since all six are final and set together in the
 * constructor. equals and hashCode read only the first three, which stays consistent because the
 * copies can never differ from them.
 */
package app.core;

/**
 * Data class to carry information of a menu item.
 */
public final class MenuItemData
{
    public final int fragmentId;
    public final int textId;
    
    public final int iconId;
    

    // The same values under the names the navigation menus read.
    public final int id;
    public final int title;
    public final int icon;

    public MenuItemData(final int fragmentId, final int textId, final int iconId) {
        this.fragmentId = fragmentId;
        this.textId = textId;
        this.iconId = iconId;
        this.id = fragmentId;
        this.title = textId;
        this.icon = iconId;
    }
    
    
    
    @Override // java.lang.Object
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof MenuItemData) {
                final MenuItemData menuItemData = (MenuItemData)o;
                if (this.fragmentId == menuItemData.fragmentId && this.textId == menuItemData.textId && this.iconId == menuItemData.iconId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the three ints with multiplier 31. For example, 1, 2 and 3 give (1 * 31 + 2) * 31
        // + 3 = 1026. Large ids overflow and wrap in int arithmetic, which still yields the same
        // hash for equal objects.
        return (this.fragmentId * 31 + this.textId) * 31 + this.iconId;
    }
    
    @Override // java.lang.Object
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MenuItemData(fragmentId=");
        sb.append(this.fragmentId);
        sb.append(", textId=");
        sb.append(this.textId);
        sb.append(", iconId=");
        sb.append(this.iconId);
        sb.append(")");
        return sb.toString();
    }
}
