/*
 * HurlStack that opens connections on the Network reported by the VPN callbacks, unless the URL
 * targets gatewayHost, the callbacks are null or no Network is available; in those cases it falls
 * back to HurlStack's own connection.
 */
package app.core;

import android.net.Network;
import android.text.TextUtils;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;

final class NetworkBoundHurlStack extends HurlStack
{
    private ApiRequestQueue.VpnRoutingStack stack;
    private String gatewayHost;

    NetworkBoundHurlStack(ApiRequestQueue.VpnRoutingStack stack, HurlStack.UrlRewriter rewriter, SSLSocketFactory factory, String gatewayHost)
    {
        super(rewriter, factory);
        this.stack = stack;
        this.gatewayHost = gatewayHost;
    }

    @Override
    public HttpURLConnection createConnection(URL url) throws IOException
    {
        if (stack.networkCallbacks != null && !TextUtils.equals(gatewayHost, url.getAuthority()))
        {
            Network network = stack.networkCallbacks.getNetwork();
            if (network != null)
            {
                HttpURLConnection connection = (HttpURLConnection) network.openConnection(url);
                // Network.openConnection skips HurlStack's setup, so the process-wide redirect
                // setting is applied here, as HurlStack does for its own connections.
                connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
                return connection;
            }
        }
        return super.createConnection(url);
    }
}
