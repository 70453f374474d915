/*
 * Builds the HTML pages that a WebView shows in place of a blocked request, and remembers which
 * browsing-protection pages were shown. A BlockResultHandler receives one lookup result and clears
 * any state held for its callback. It maps the error code or status to a BlockType and asks the
 * shared manager to assemble the page from asset templates, base64 resources and html-encoded
 * localized strings. For browsing-protection pages, the random id written into the page is stored
 * with the URL under the callback, so resolveFragmentId can later match a URL whose fragment
 * carries that id. Both maps share the manager's monitor.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.PointF;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceResponse;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telteno.ucf.services.browser.connection.SafeBrowserTracker;
import com.telteno.ucf.utils.FileUtility;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;

final class BlockPageManager {

    /**
     * Fixed at 250 by the static initializer.
     */
    public static final int LIMIT;

    /**
     * Maps a callback to the page id and blocked URL of its last browsing-protection page.
     * onResult writes it and resolveFragmentId reads it through getCacheEntry. Every access in
     * this class holds the manager's monitor.
     */
    public final HashMap<ReputationCallback, Pair<Long, String>> cacheMap;

    /**
     * Within this class, entries are only removed, by removePendingHtml and at the start of
     * onResult. It is guarded by the same monitor as cacheMap.
     */
    final HashMap<ReputationCallback, String> pendingHtml;

    private final Context context;
    private final Random random;

    private static boolean decodeFromChars;
    private static int charOffset;
    private static char[] charTable;
    private static boolean decodeFromBytes;
    /**
     * Filled by the static initializer. decodeBytes walks it as running offsets, and byteTable[16]
     * seeds every decodeBytes call here.
     */
    private static byte[] byteTable;
    // Rolling counters; their parity guards branches that are never taken.
    private static int counter;
    private static int counterAlt;

    /**
     * Each constant names an HTML template under inline/. The icon is chosen by showsWarningIcon,
     * except for ABOUT_BANKING_PROTECTION, which always gets its own icon.
     */
    enum BlockType {
        BROWSINGPROTECTION("inline_blockpage.html"),
        PARENTAL_CONTROL("inline_pc_blockpage.html"),
        IMSI_NOT_ALLOWED("inline_imsi_not_allowed.html"),
        NOT_ACTIVATED("inline_subscription_not_activated.html") {
            @Override
            final boolean showsWarningIcon() {
                return false;
            }
        },
        SUBSCRIPTION_EXPIRED("inline_subscription_expired.html") {
            @Override
            final boolean showsWarningIcon() {
                return false;
            }
        },
        ABOUT_BANKING_PROTECTION("inline_banking_protection.html");
        /**
         * Holds "inline/" plus the template name, built once per constant. buildBlockPage reads it
         * with toString.
         */
        StringBuilder assetPath;
        boolean showsWarningIcon() {
            return true;
        }
        BlockType(String str) {
            StringBuilder builder = new StringBuilder();
            this.assetPath = builder;
            builder.append("inline/").append(str);
        }
    }

    private static BlockPageManager instance;

    /**
     * Creates the single instance lazily under the class lock and keeps only the application
     * context. Later calls ignore their argument and return the first instance.
     */
    static BlockPageManager getInstance(Context context) {
        synchronized (BlockPageManager.class) {
            if (instance == null) {
                instance = new BlockPageManager(context.getApplicationContext());
            }

            return instance;
        }
    }

    private BlockPageManager(Context context) {
        this.context = context;
        // SecureRandom supplies the page ids, so a page id is hard to predict from earlier ones.
        this.random = new SecureRandom();
        this.cacheMap = new HashMap<>();
        this.pendingHtml = new HashMap<>();
    }

    /**
     * Returns the stored id only when three things hold: a cache entry exists for the callback,
     * the URL's host equals the host rebuilt by decodeBytes, and the fragment parses to that
     * entry's id. Any other case returns 0. For example, with a stored id of 42, a fragment of
     * "42" gives 42, while "43" or "abc" give 0. Zero works as "no match" because generated ids
     * start at 1.
     */
    final long resolveFragmentId(ReputationCallback callback, String url) {
        Pair<Long, String> cacheEntry = this.getCacheEntry(callback);
        if (cacheEntry == null) {
            return 0L;
        }
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            if (host == null) {
                return 0L;
            }
            byte seed = byteTable[16];
            byte lengthKey = (byte) (seed - 1);
            if (!decodeBytes(seed, lengthKey, (byte) (lengthKey | 0x2c)).equals(host)) {
                return 0L;
            }
            int check = counterAlt + 49;
            counter = check % 128;
            String fragment = uri.getFragment();
            if (fragment == null) {
                return 0L;
            }
            // A non-numeric fragment, or one beyond the long range, throws NumberFormatException,
            // which the catch below turns into 0.
            long fragmentId = Long.parseLong(fragment);
            if (fragmentId != cacheEntry.first.longValue()) {
                return 0L;
            }
            check = counterAlt + 9;
            counter = check % 128;
            if (check % 2 == 0) {
                int unused = 70 / 0;
            }
            return fragmentId;
        } catch (URISyntaxException | NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Returns null when the callback has no entry.
     */
    final Pair<Long, String> removeCacheEntry(ReputationCallback ref) {
        synchronized (this) {
            return this.cacheMap.remove(ref);
        }
    }

    final String removePendingHtml(ReputationCallback ref) {
        synchronized (this) {
            return this.pendingHtml.remove(ref);
        }
    }

    /**
     * Reads the stylesheet, footer, icon and template from assets, then fills the template's
     * placeholders. Returns null for a null type or when any asset read throws IOException. Any
     * other throwable is rethrown unchanged through sneakyThrow.
     */
    final WebResourceResponse buildBlockPage(BlockType type, String url, long viewId) {
        try {
            if (type == null) {
                return null;
            }
            String style;
            String footer;
            String icon;
            String html = "";
            // One variable holds whichever stream is open, so the finally block closes the last
            // one. Earlier streams are closed before the variable is reassigned.
            InputStream stream = null;
            try {
                stream = context.getAssets().open("inline/inline_style.css");
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // asset. An empty asset yields "" through the hasNext check.
                Scanner styleScanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
                style = styleScanner.hasNext() ? styleScanner.next() : "";
                FileUtility.closeQuietly(stream);
                stream = context.getAssets().open("inline/inline_footer.base64");
                Scanner footerScanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
                footer = footerScanner.hasNext() ? footerScanner.next() : "";
                FileUtility.closeQuietly(stream);
                if (type == BlockType.ABOUT_BANKING_PROTECTION) {
                    int check = counter + 83;
                    counterAlt = check % 128;
                    stream = context.getAssets().open("inline/inline_banking_protection_icon.base64");
                } else {
                    AssetManager assets = context.getAssets();
                    // showsWarningIcon is false only for NOT_ACTIVATED and SUBSCRIPTION_EXPIRED,
                    // which get the attention icon. All other types get the warning icon.
                    String iconPath = type.showsWarningIcon()
                            ? "inline/inline_warning_icon.base64"
                            : "inline/inline_attention_icon.base64";
                    try {
                        // The icon stream comes from a static method, taking an AssetManager and a
                        // String, on the class returned by ClassRegistry.lookup. It is called
                        // reflectively with the asset manager and the chosen path.
                        stream = (InputStream) ((Class<?>) ClassRegistry.lookup(TextUtils.getTrimmedLength(""),
                                (char) (9045 - TextUtils.lastIndexOf("", '0', 0)),
                                5 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                .getMethod("RemoteActionCompatParcelizer", AssetManager.class, String.class)
                                .invoke(null, assets, iconPath);
                    } catch (Throwable e) {
                        // Reflective invoke wraps the target's exception, so the cause is rethrown
                        // instead. An IOException from opening the asset thus reaches the
                        // IOException handler below and yields null.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                Scanner iconScanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
                if (iconScanner.hasNext()) {
                    int check = counter + 5;
                    counterAlt = check % 128;
                    icon = iconScanner.next();
                } else {
                    icon = "";
                }
                FileUtility.closeQuietly(stream);
                AssetManager pageAssets = context.getAssets();
                String pagePath = type.assetPath.toString();
                try {
                    // The lookup key is built from platform calls with fixed inputs. The sign
                    // expression adds -1, 0 or 1 to 5, depending on the length of the zero vector.
                    int defaultSize = View.getDefaultSize(0, 0);
                    char classKey = (char) (AndroidCharacter.getEastAsianWidth('0') + 9042);
                    float length = PointF.length(0.0F, 0.0F);
                    stream = (InputStream) ((Class<?>) ClassRegistry.lookup(defaultSize, classKey,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5))
                            .getMethod("RemoteActionCompatParcelizer", AssetManager.class, String.class)
                            .invoke(null, pageAssets, pagePath);
                } catch (Throwable e) {
                    // Unwraps the reflective wrapper as above, so asset failures still end in the
                    // null return.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // If the template is empty, html keeps its initial "" and the page ends up empty.
                Scanner pageScanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
                if (pageScanner.hasNext()) {
                    html = pageScanner.next();
                }
            } catch (IOException e) {
                return null;
            } finally {
                // Runs on both success and the IOException return, closing the last opened stream.
                FileUtility.closeQuietly(stream);
            }

            // String.replace swaps every occurrence. Each later replacement also scans text
            // inserted by earlier ones, so the order of these steps decides what inserted content
            // can affect.
            String page = html.replace("/*style*/", style);
            // Builds a JavaScript object literal of localized strings. htmlEncode turns a single
            // quote into an entity, so a translation cannot end the single-quoted value early.
            StringBuffer resources = new StringBuffer().append("var StringResources = {").append("TITLE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886576)))
                    .append("',PARENTAL_CONTROL_TITLE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131887026))).append("',ALT_WARNING:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886567))).append("',HEADING:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886572)))
                    .append("',PARENTAL_CONTROL_HEADING:'")
                    .append(TextUtils.htmlEncode(context.getString(2131887024))).append("',MESSAGE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886574)))
                    .append("',PARENTAL_CONTROL_MESSAGE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131887025))).append("',BACK:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886568)));
            // Three of the separators between entries come from decodeBytes instead of literals,
            // each seeded from byteTable[16].
            byte seed = byteTable[16];
            resources.append(decodeBytes(seed, (byte) (seed | 0x26), 29))
                    .append(TextUtils.htmlEncode(context.getString(2131886570))).append("',GO_HOME:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886571)));
            seed = byteTable[16];
            resources.append(decodeBytes(seed, (byte) (seed | 0x26), (byte) -byteTable[16]))
                    .append(TextUtils.htmlEncode(context.getString(2131886575)))
                    .append("',IMSI_NOT_ALLOWED_TITLE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886882)))
                    .append("',APP_NAME_LONG:'").append(TextUtils.htmlEncode("Northwind Business Security"));
            seed = byteTable[16];
            resources.append(decodeBytes(seed, (byte) (seed | 0x26), (byte) byteTable[21]))
                    .append(TextUtils.htmlEncode("Northwind Secure Browser"))
                    .append("',IMSI_NOT_ALLOWED:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886881)))
                    .append("',TITLE_ACTIVATE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886310)))
                    .append("',CONTENT_ACTIVATE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131887070)))
                    .append("',BUTTON_ACTIVATE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886304)))
                    .append("',TITLE_EXPIRED:'")
                    .append(TextUtils.htmlEncode(context.getString(2131887437)))
                    .append("',CONTENT_EXPIRED_BUY1:'")
                    .append(TextUtils.htmlEncode(context.getString(2131887311)))
                    .append("',CONTENT_EXPIRED_BUY2:'")
                    .append(TextUtils.htmlEncode(context.getString(2131887436)))
                    .append("',BUTTON_EXPIRED_BUY:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886581)))
                    .append("',ABOUT_BANKING_TITLE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886559)))
                    .append("',ABOUT_BANKING_MESSAGE:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886557)))
                    .append("',ABOUT_BANKING_BUTTON_TEXT:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886275)))
                    .append("',ABOUT_BANKING_MESSAGE_2:'")
                    .append(TextUtils.htmlEncode(context.getString(2131886558))).append("'}");
            // The StringBuffer is accepted as a CharSequence, so its current content is inserted.
            page = page.replace("/*StringResources*/", resources);
            page = page.replace("/*icon*/", icon);
            // The id is inserted as plain decimal. It is the same number onResult stores in
            // cacheMap for browsing-protection pages.
            String viewIdText = Long.toString(viewId);
            int check = counterAlt + 125;
            counter = check % 128;
            page = page.replace("/*viewId*/", viewIdText);
            String origin = toOrigin(url);
            page = page.replace("blockedSiteUrl", origin);
            page = page.replace("/*footer*/", footer);
            // An orientation of 2 is Configuration.ORIENTATION_LANDSCAPE and gives "l". Every
            // other value gives "p".
            String orientation = context.getResources().getConfiguration().orientation == 2 ? "l" : "p";
            check = counter + 33;
            counterAlt = check % 128;
            page = page.replace("initialBodyOrientaion", orientation);
            // Masking with 0xffffff drops the alpha byte, so %06X always prints six digits. For
            // example, 0xFF2196F3 becomes "#2196F3".
            Object[] colorArgs = {ContextCompat.getColor(context, 2131099886) & 0xffffff};
            check = counterAlt + 79;
            counter = check % 128;
            String color = String.format("#%06X", colorArgs);
            page = page.replace("/*color_primary*/", color);
            Charset charset = StandardCharsets.UTF_8;
            byte[] pageBytes;
            try {
                // The page is turned into bytes by a String method that takes a Charset and is
                // found by a name built with decodeBytes. It is passed UTF-8, matching the
                // encoding declared in the response.
                pageBytes = (byte[]) String.class
                        .getMethod(decodeBytes((byte) (byteTable[16] - 1), (byte) byteTable[36], 59), Charset.class)
                        .invoke(page, charset);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ByteArrayInputStream pageStream = new ByteArrayInputStream(pageBytes);
            return new WebResourceResponse("text/html", "UTF-8", pageStream);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions without wrapping or declaring them. The
            // throw statement only satisfies the compiler's return analysis.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a page that refreshes at once to the given URL. The URL is html-encoded so quotes
     * cannot end the content attribute. A null URL is formatted as the text "null".
     */
    static WebResourceResponse buildRedirect(String redirectUrl) {
        String html = String.format("<html> <head><meta http-equiv=\"refresh\" content=\"0; url=%s\" /></head></html>",
                redirectUrl == null ? null : TextUtils.htmlEncode(redirectUrl));
        WebResourceResponse response;
        try {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(html.getBytes("UTF-8"));
            response = new WebResourceResponse("text/html", "UTF-8", inputStream);
        } catch (UnsupportedEncodingException e) {
            decodeChars(null, 127 - TextUtils.getOffsetAfter("", 0),
                    new byte[]{-116, -123, -117, -125, -123, -118, -119, -120, -121, -125, -122, -123, -126, -124, -125,
                    -126, -127}, null).intern();
            return null;
        }
        int check = counter + 51;
        counterAlt = check % 128;
        if (check % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
        return response;
    }

    /**
     * The URL is html-encoded before parsing, so the origin is safe to insert into the page.
     * Strings that java.net.URI rejects fall back to android.net.Uri. A missing scheme or host is
     * appended as "null".
     */
    private static String toOrigin(String url) {
        StringBuilder builder = new StringBuilder();
        try {
            URI uri = new URI(TextUtils.htmlEncode(url));
            builder.append(uri.getScheme());
            builder.append("://");
            builder.append(uri.getHost());
            int check = counter + 53;
            counterAlt = check % 128;
        } catch (URISyntaxException e) {
            Uri uri = Uri.parse(TextUtils.htmlEncode(url));
            builder.append(uri.getScheme());
            builder.append("://");
            builder.append(uri.getHost());
        }
        String origin = builder.toString();
        int check = counterAlt + 3;
        counter = check % 128;
        return origin;
    }

    /**
     * Exact, case-sensitive match with a fixed sentinel URL, including its trailing slash. Null
     * gives false.
     */
    static boolean isLaunchUrl(String url) {
        int check = counter + 35;
        counterAlt = check % 128;
        boolean result = "http://urltolaunchfsmsbuyintent/".equals(url);
        if (check % 2 != 0) {
            int unused = 50 / 0;
        }
        return result;
    }

    /**
     * Takes the same monitor as the writers, so it never sees a half-updated map.
     */
    private Pair<Long, String> getCacheEntry(ReputationCallback callback) {
        synchronized (this) {
            return this.cacheMap.get(callback);
        }
    }

    /**
     * Called from the static initializer. Both flags are only ever set here to true, so
     * decodeChars always takes its byte-array branch.
     */
    static void initTables() {
        charOffset = 165;
        charTable = new char[]{'\u00ee', '\u0113', '\u0111', '\u010e', '\u010a', '\u00e7', '\u0114', '\u0108',
                '\u0110', '\u00ed', '\u0115', '\u0117'};
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    // Decodes an obfuscated string by indexing into the character table.
    private static String decodeChars(char[] chars, int key, byte[] bytes, int[] codes) {
        char[] table = charTable;
        int offset = charOffset;
        int index = 0;
        if (decodeFromBytes) {
            int length = bytes.length;
            char[] decoded = new char[length];
            while (index < length) {
                decoded[index] = (char) (table[bytes[length - 1 - index] + key] - offset);
                index++;
            }
            return new String(decoded);
        }
        if (decodeFromChars) {
            int length = chars.length;
            char[] decoded = new char[length];
            while (index < length) {
                int check = counter + 99;
                counterAlt = check % 128;
                decoded[index] = (char) (table[chars[length - 1 - index] - key] - offset);
                index++;
            }
            return new String(decoded);
        }
        int length = codes.length;
        char[] decoded = new char[length];
        while (index < length) {
            int check = counterAlt + 9;
            counter = check % 128;
            if (check % 2 != 0) {
                decoded[index] = (char) (table[codes[length - 1 - index] - key] - offset);
                index++;
            } else {
                decoded[index] = (char) (table[codes[(length - 1) / index] / key] % offset);
                index += 77;
            }
            check = counter + 5;
            counterAlt = check % 128;
        }
        return new String(decoded);
    }

    // Decodes an obfuscated string as running sums over the byte table.
    private static String decodeBytes(byte lengthKey, int startKey, int indexKey) {
        int check = counter + 95;
        counterAlt = check % 128;
        int value = 117 - startKey * 2;
        byte[] table = byteTable;
        int index = indexKey + 4;
        int length = (lengthKey << 3) + 8;
        byte[] decoded = new byte[length];
        int position = -1;
        int last = length - 1;
        if (table == null) {
            check = counter + 121;
            counterAlt = check % 128;
            if (check % 2 != 0) {
                int unused = 53 / 0;
            }
            value = index + value + 2;
        }
        // Each value is written before the end check, so the last byte written is the one reached
        // at position length - 1. The table is read only for bytes after the first.
        while (true) {
            index++;
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                return new String(decoded, 0);
            }
            value = value + table[index] + 2;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        counter = 1;
        initTables();
        byteTable = new byte[]{118, -18, 40, -35, 3, 37, -16, 13, -2, -13, 3, -9, 22, -13, -13, 5, 1, -27, -21, 3, 20, 14, -5, 6, -6, -16, 11, 11, -19, -15, 10, -10, -13, -21, 3, 23, 7, 4, -17, 11, 11, -32, 11, 9, -4, -24, 22, -33, -21, -5, -8, 6, -7, -12, 7, 4, -17, 11, -19
                , 11, 9, -4, -24, 22, -4, 13, -52, 53, -7, -17, 12};
        LIMIT = 250;
        int check = counterAlt + 29;
        counter = check % 128;
    }

    /**
     * Handles one lookup result. Its latch has a count of 1, so the first onResult releases every
     * thread waiting on it. Later calls overwrite response and redirectUrl without blocking.
     */
    final class BlockResultHandler implements ResponseListener {
        WebResourceResponse response;
        final CountDownLatch latch;
        String redirectUrl;
        private String blockTypeName;
        private BlockPageManager blockPageManager;

        BlockResultHandler() {
            this.blockPageManager = BlockPageManager.this;
            this.latch = new CountDownLatch(1);
            this.response = null;
        }

        @Override
        public final void onResult(ResponseListener.ResponseInfo responseInfo) {
            BlockType blockType = null;
            this.response = null;
            this.redirectUrl = null;
            this.blockTypeName = null;
            ReputationCallback ref = responseInfo.getCallback();
            // The URL handed to the page builder and stored in the cache is taken from
            // getContentType.
            String url = responseInfo.getContentType();

            try {
                // Clears earlier entries first, so an id from a previous page for the same
                // callback no longer matches in resolveFragmentId.
                synchronized (this.blockPageManager) {
                    this.blockPageManager.cacheMap.remove(ref);
                    this.blockPageManager.pendingHtml.remove(ref);
                }

                switch (responseInfo.getErrorCode()) {
                    case -8:
                        blockType = BlockType.SUBSCRIPTION_EXPIRED;
                        break;
                    case -7:
                        blockType = BlockType.NOT_ACTIVATED;
                        break;
                    case -6:
                        blockType = BlockType.IMSI_NOT_ALLOWED;
                }

                if (blockType == null) {
                    switch (responseInfo.getStatus()) {
                        case 2:
                            blockType = BlockType.PARENTAL_CONTROL;
                            this.blockTypeName = "blocked_by_parental_control";
                            break;
                        case 3:
                            blockType = BlockType.BROWSINGPROTECTION;
                            this.blockTypeName = "malicious_block_type";
                            break;
                        case 6:
                            String deRedirect = responseInfo.getContentType();
                            String encoded = UrlNormalizer.normalize(deRedirect);
                            // A redirect is set only when normalizing yields a non-null URL that
                            // differs from the input.
                            if (encoded != null && !encoded.equals(deRedirect)) {
                                this.redirectUrl = encoded;
                            }
                    }
                }

                WebResourceResponse response;
                if (blockType != null) {
                    // nextDouble is below 1, so the cast is below 2^63 and adding 1 cannot
                    // overflow. The id lies between 1 and Long.MAX_VALUE. For example, 0.5 gives
                    // 4611686018427387905.
                    long hash = (long) (this.blockPageManager.random.nextDouble() * 9.223372036854776E18d) + 1L;
                    response = this.blockPageManager.buildBlockPage(blockType, url, hash);
                    if (response != null) {
                        this.response = response;
                        // Only browsing-protection pages are stored, so resolveFragmentId matches
                        // no other type.
                        if (blockType == BlockType.BROWSINGPROTECTION) {
                            synchronized (this.blockPageManager) {
                                this.blockPageManager.cacheMap.put(ref, new Pair<>(hash, url));
                            }
                        }
                    }

                    // blockTypeName is set only for parental-control and browsing-protection
                    // pages. The tracking service is therefore started only for those two types,
                    // and only when a page was built.
                    if (this.blockTypeName != null && response != null) {
                        String typeName = this.blockTypeName;
                        Context localContext = this.blockPageManager.context;
                        Intent trackIntent = new Intent(localContext, SafeBrowserTracker.class);
                        trackIntent.setAction("com.telteno.ms.tracking.TRACK_BLOCK_PAGE_SHOWN");
                        trackIntent.putExtra("block.type", typeName);
                        trackIntent.putExtra("blocked.browser", "safe_browser");
                        localContext.startService(trackIntent);
                    }

                }
            } finally {
                // Counting down in finally releases waiters even when page building throws.
                this.latch.countDown();
            }

        }

    }
}
