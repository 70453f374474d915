/*
 * Immutable value pairing an ActionState with a URL string. The constructor null-checks both, and
 * equals, hashCode and toString are built from exactly those two fields, so buttons with the same
 * state and url are interchangeable as map keys or list entries.
 */
package app.core;

/**
 * An action button with its state and URL.
 */
public final class ActionButton
{
    final ActionState state;
    
    private final String url;
    
    public ActionButton(final ActionState state, final String url) {
        NullChecks.checkNotNullParameter(state, "state");
        NullChecks.checkNotNullParameter((Object)url, "url");
        this.state = state;
        this.url = url;
    }
    
    
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ActionButton) {
                final ActionButton actionButton = (ActionButton)o;
                if (NullChecks.areEqual(this.state, actionButton.state) && NullChecks.areEqual((Object)this.url, (Object)actionButton.url)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final ActionState state = this.state;
        int hashCode = 0;
        int hashCode2;
        if (state != null) {
            hashCode2 = state.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final String url = this.url;
        if (url != null) {
            hashCode = url.hashCode();
        }
        // Combines the two field hashes as state * 31 + url. For example, a state hash of 5 and a
        // url hash of 2 give 157. The null branches count a missing field as 0, although the
        // constructor checks both fields for null.
        return hashCode2 * 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActionButton(state=");
        sb.append(this.state);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(")");
        return sb.toString();
    }
    
    public enum ActionState
    {
        ADD_DEVICE,
        PROTECT_MORE,
        VIEW_SUBSCRIPTION;
    }
}
