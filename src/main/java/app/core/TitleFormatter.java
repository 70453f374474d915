package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * URL helpers of the secure browser: which URLs the browser itself loads, and how a URL is shown
 * as a tab title when the page has no title.
 */
public final class TitleFormatter {

    /** URLs the browser loads itself: http(s) and file URLs, inline data and about/javascript. */
    public static final Pattern urlPattern = Pattern.compile(
            "(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|javascript):|(?:.*:.*@))(.*)");

    private static final Pattern stripPattern = Pattern.compile("^https?://(.*?)/?$", Pattern.CASE_INSENSITIVE);

    private TitleFormatter() {
    }

    /** The URL without its http:// or https:// prefix and without a trailing slash. */
    public static String formatUrl(String url) {
        Matcher matcher = stripPattern.matcher(url);
        return matcher.matches() ? matcher.group(1) : url;
    }
}
