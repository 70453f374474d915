/*
 * Holds one UserAgentBuilder, rejects null at construction, and exposes the builder as a public
 * final field.
 */
package app.core;

public class UserAgentHolder {
    public final UserAgentBuilder userAgentUtil;

    public UserAgentHolder(UserAgentBuilder userAgentBuilder) {
        NullCheck.checkNotNull(userAgentBuilder, "userAgentUtil");
        this.userAgentUtil = userAgentBuilder;
    }
}
