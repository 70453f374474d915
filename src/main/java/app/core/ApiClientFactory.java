/*
 * Builds a PermissionStore.ServiceConfig for one tenant by putting the tenant id into the base URL
 * format, taking the token provider from the session when there is one, and adding a user agent
 * built by UserAgentBuilder.
 */
package app.core;

import android.content.Context;

import java.util.Arrays;

public final class ApiClientFactory {
    private final UserAgentBuilder userAgentUtil;
    private final boolean enabled;

    public ApiClientFactory(UserAgentBuilder userAgentUtil, boolean enabled) {
        this.userAgentUtil = userAgentUtil;
        // Always disabled, regardless of the argument.
        this.enabled = false;
    }

    public final PermissionStore.ServiceConfig create(Context context,
                                                      SessionProvider session,
                                                      String authUrl,
                                                      String clientId,
                                                      String cosmosBaseUrl,
                                                      String redirectUri,
                                                      String tenantId) {
        // cosmosBaseUrl must be a format string with one specifier for tenantId. For example,
        // "%s/api" with tenant "t1" gives "t1/api".
        String baseUrl = String.format(cosmosBaseUrl, Arrays.copyOf(new Object[]{tenantId}, 1));

        // With a null session, the config is built with a null token provider.
        ControlStatusProvider token = session != null ? session.controlStatus() : null;
        return new PermissionStore.ServiceConfig(
                context,
                baseUrl,
                redirectUri,
                token,
                authUrl,
                clientId,
                enabled,
                userAgentUtil.build("COSMOS/na", null)
        );
    }
}
