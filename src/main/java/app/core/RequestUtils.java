/*
 * Builds OkHttp POST requests whose body is the parameter map as JSON and whose headers come from
 * fixed values plus JSON header maps. It also joins a path segment onto a URL, keeping the URL's
 * scheme, host, port and query.
 */
package app.core;

import android.text.TextUtils;

import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class RequestUtils {
	private static final Pattern TRAILING_SLASHES = Pattern.compile("/*$");

	/**
	 * Headers are appended in this order: User-Agent, Authorization, proxy headers, then custom
	 * headers. addHeader never replaces a header, so a name repeated across sources is sent
	 * several times. A null url or params throws before the try, and any later failure is rethrown
	 * wrapped.
	 */
	public static Request buildPostRequest(String url, Map<String, String> params, String userAgent, String scanToken, String proxyHeaders, String customHeaders) {
		if (url == null) {
			throw new NullPointerException("url");
		} else if (params == null) {
			throw new NullPointerException("params");
		}
		try {
			JSONObject json = new JSONObject(params);
			Request.Builder builder = new Request.Builder().url(url);

			MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
			RequestBody body = RequestBody.create(mediaType, json.toString());
			builder = builder.method("POST", body);

			if (!TextUtils.isEmpty(userAgent)) {
				builder.addHeader("User-Agent", userAgent);
			}
			if (!TextUtils.isEmpty(scanToken)) {
				// For a scanToken of "abc", the header value is "Bearer abc".
				builder.addHeader("Authorization", "Bearer " + scanToken);
			}

			if (!TextUtils.isEmpty(proxyHeaders)) {
				Map<String, String> headers = parseHeaders(proxyHeaders);
				if (headers != null) {
					for (Map.Entry<String, String> entry : headers.entrySet()) {
						builder.addHeader(entry.getKey(), entry.getValue());
					}
				}
			}

			if (!TextUtils.isEmpty(customHeaders)) {
				Map<String, String> headers = parseHeaders(customHeaders);
				if (headers != null) {
					for (Map.Entry<String, String> entry : headers.entrySet()) {
						builder.addHeader(entry.getKey(), entry.getValue());
					}
				}
			}

			return builder.build();
		} catch (final Exception e) {
			throw new RuntimeException("Checked exception as unchecked", e);
		}
	}

	/**
	 * Example: a path of "/api//" with query "x=1" and segment "scan" becomes "/api/scan?x=1"
	 * after the host and any explicit port. User info and the fragment are not carried over, and
	 * the segment is not encoded.
	 */
	public static String appendPathSegment(String url, String pathSegment) {
		if (url == null) {
			throw new NullPointerException("url");
		} else if (url.isEmpty()) {
			throw new IllegalArgumentException("Empty url");
		} else if (pathSegment.isEmpty()) {
			// An empty segment returns url without parsing it, so even a malformed url passes
			// through here.
			return url;
		} else {
			URL urls;
			try {
				urls = new URL(url);
			} catch (final MalformedURLException e) {
				throw new IllegalArgumentException("Invalid url", e);
			}
			String path = urls.getPath().replaceFirst(TRAILING_SLASHES.pattern(), "");
			String s = path + '/' + pathSegment;
			StringBuilder builder = new StringBuilder();
			builder.append(urls.getProtocol())
					.append("://")
					.append(urls.getHost());
			int port = urls.getPort();
			// A port of -1 means the url named no port, so none is added.
			if (port != -1) {
				builder.append(':');
				builder.append(port);
			}

			builder.append(s);
			String query = urls.getQuery();
			if (query != null && !query.isEmpty()) {
				builder.append('?');
				builder.append(query);
			}
			return builder.toString();
		}
	}

	// Parses a JSON object string into a header map; a null string yields null.
	private static Map<String, String> parseHeaders(String headerStr) {
		Map<String, String> headers = new HashMap<>();
		try {
			Gson gson = new GsonBuilder().create();
			Object parsed = headerStr == null ? null : gson.fromJson(new StringReader(headerStr), Map.class);
			return (Map) Primitives.wrap(Map.class).cast(parsed);
		} catch (Exception e) {
			// Parse errors are rethrown wrapped, and buildPostRequest wraps them once more.
			throw new RuntimeException("Checked exception as unchecked", e);
		}
	}

}
