/*
 * Immutable value pairing a required UpsellAction with an optional url string. Two instances are
 * equal when both the action and the url match, and a null url matches only another null url.
 */
package app.core;

public final class ActionButtonState {
    final UpsellAction textState;
    private final String url;

    public ActionButtonState(UpsellAction textState, String url) {
        Intrinsics.checkNotNullParameter(textState, "textState");
        this.textState = textState;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionButtonState) {
                ActionButtonState other = (ActionButtonState) obj;
                if (!Intrinsics.areEqual(this.textState, other.textState) || !Intrinsics.areEqual((Object) this.url, (Object) other.url)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * The hash is the action's hash times 31 plus the url's hash, or plus 0 when the url is null;
     * an action hash of 5 with no url gives 155.
     */
    @Override
    public final int hashCode() {
        UpsellAction upsellAction = this.textState;
        int i = 0;
        int i2 = (upsellAction != null ? upsellAction.hashCode() : 0) * 31;
        String str = this.url;
        if (str != null) {
            i = str.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "ActionButtonState(textState=" + this.textState + ", url=" + this.url + ")";
    }
}
