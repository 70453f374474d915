/*
 * Picks one of three HTTP stacks for each request. URLs addressed to gatewayHost, or to "*" while
 * the tunnel is ready, go to the gateway stack. When VPN callbacks exist and the tunnel is
 * started, or the last attempt failed on DNS, the request goes to the network-bound stack;
 * otherwise it goes to the default stack. Every route gets the headers from
 * VpnRoutingStack.decorateHeaders. AssertionError, and ClassCastException on API 26, surface as
 * SocketException, so they reach Volley as I/O failures.
 */
package app.core;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Map;

final class FallbackHttpStack extends BaseHttpStack
{
    private static char[] decodeTable = {};

    private ApiRequestQueue.VpnRoutingStack vpnStack;
    private String gatewayHost;
    private BaseHttpStack gatewayStack;
    private BaseHttpStack boundStack;
    private BaseHttpStack defaultStack;

    FallbackHttpStack(ApiRequestQueue.VpnRoutingStack vpnStack, String gatewayHost, BaseHttpStack gatewayStack,
                      BaseHttpStack boundStack, BaseHttpStack defaultStack)
    {
        this.vpnStack = vpnStack;
        this.gatewayHost = gatewayHost;
        this.gatewayStack = gatewayStack;
        this.boundStack = boundStack;
        this.defaultStack = defaultStack;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError
    {
        if (request.getUrl() == null)
            throw new IOException("no url");
        // True only when RetryPolicyWrapper last saw an UnknownHostException, so a DNS retry moves
        // to the bound stack.
        boolean handleDnsException = (request.getRetryPolicy() instanceof ApiRequestQueue.VpnRoutingStack.RetryPolicyWrapper) ?
                (((ApiRequestQueue.VpnRoutingStack.RetryPolicyWrapper) request.getRetryPolicy()).lastError != null &&
                        ((ApiRequestQueue.VpnRoutingStack.RetryPolicyWrapper) request.getRetryPolicy()).lastError.getCause() instanceof UnknownHostException)
                : false;
        Uri uri = Uri.parse(request.getUrl());
        boolean hasTunnel = vpnStack.networkCallbacks != null && vpnStack.networkCallbacks.isReady();
        boolean isGateway = (TextUtils.equals(gatewayHost, uri.getAuthority()) || (hasTunnel && "*".equals(uri.getAuthority())));
        boolean isBound = !isGateway && vpnStack.networkCallbacks != null &&
                (vpnStack.networkCallbacks.isStarted() || handleDnsException);
        // A gateway URL without a ready tunnel fails as UnknownHostException, which
        // VpnRoutingStack treats as a DNS failure and retries through the policy.
        if (isGateway && !hasTunnel)
            throw new UnknownHostException("no tunnel, gw-local unavailable");
        Logger.debug(decode("").intern(), String.format(Locale.US,
                "performRequest: %s [%s] [%s] [%s]", ApiRequestQueue.describe(request),
                (isGateway) ? "gateway" : "master",
                (isBound) ? "bound" : "default", "" ));
        try
        {
            if (isGateway)
                return gatewayStack.executeRequest(request, vpnStack.decorateHeaders(additionalHeaders));
            else if (isBound)
                return boundStack.executeRequest(request, vpnStack.decorateHeaders(additionalHeaders));
            else
                return defaultStack.executeRequest(request, vpnStack.decorateHeaders(additionalHeaders));
        }
        catch (AssertionError e)
        {
            throw new SocketException();
        }
        catch (ClassCastException e)
        {
            // on API 26 a class cast failure is reported as a socket error
            if (Build.VERSION.SDK_INT == 26)
                throw new SocketException();
            throw e;
        }
    }

    /**
     * Reads the string as ISO-8859-1 bytes, walks them backwards, and maps each one through
     * decodeTable offset by 127, then shifts it down by 226.
     */
    private static String decode(String data) throws UnsupportedEncodingException
    {
        byte[] bytes = data.getBytes("ISO-8859-1");
        char[] table = decodeTable;
        int length = bytes.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++)
            out[i] = (char) (table[bytes[length - 1 - i] + 127] - 226);
        return new String(out);
    }
}
