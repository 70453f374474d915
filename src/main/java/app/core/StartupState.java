package app.core;

/**
 * What the start-up use case has seen of the protections it follows: whether the browser
 * connection is active, whether privacy protection is on, and whether device admin is active.
 */
public final class StartupState {
    private boolean active;
    private boolean visible;
    private boolean activeState;

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isActiveState() {
        return activeState;
    }

    public final void setActiveState(boolean activeState) {
        this.activeState = activeState;
    }
}
