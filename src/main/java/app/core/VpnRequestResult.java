/*
 * Package-private extension of the SDK's RequestResult, implemented here by VolleyErrorResult.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

interface VpnRequestResult extends FSVpn.RequestResult {
}
