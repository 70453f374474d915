package app.core;

/**
 * Callback for an action view being expanded or collapsed
 */

public interface ActionViewListener {

    void onActionViewExpanded();
    void onActionViewCollapsed();
}
