package app.core;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * The form of a URL that a reputation lookup is asked about: resolved against the given base (if
 * any), with the scheme and host in lower case and no fragment. A URL that does not parse comes
 * back unchanged.
 */
final class UrlNormalizer {

    private UrlNormalizer() {
    }

    static String normalize(String url) {
        return normalize(url, null);
    }

    static String normalize(String url, String base) {
        if (url == null) {
            return null;
        }
        try {
            URI uri = new URI(url.trim());
            if (base != null) {
                uri = new URI(base).resolve(uri);
            }
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null) {
                return url;
            }
            return new URI(scheme.toLowerCase(Locale.ROOT), uri.getUserInfo(), host.toLowerCase(Locale.ROOT),
                    uri.getPort(), uri.getPath(), uri.getQuery(), null).toString();
        } catch (URISyntaxException e) {
            return url;
        }
    }
}
