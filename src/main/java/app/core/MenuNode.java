/*
 * Abstract tree node. Subclasses supply its children, title and flags, and a parent may be given
 * at construction.
 */
package app.core;

public abstract class MenuNode {
    private MenuNode parent;

    public abstract MenuNode[] children();

    public abstract boolean isEnabled();

    public abstract boolean isLeaf();

    public abstract String title();

    public MenuNode() {}

    public MenuNode(MenuNode menuNode) {
        this.parent = menuNode;
    }
}
