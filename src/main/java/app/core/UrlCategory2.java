/*
 * Lists URL categories, each with a lowercase value matching its constant name and a display name
 * that is the same text with underscores turned into spaces, such as ALCOHOL_AND_TOBACCO giving
 * alcohol_and_tobacco and alcohol and tobacco.
 */
package app.core;

/**
 * Constants are declared in alphabetical order of value, so ordinal() and compareTo follow that
 * order; inserting a constant shifts the ordinals of every later one.
 */
public enum UrlCategory2 {
    ABORTION("abortion", "abortion"),
    ADSERVING("adserving", "adserving"),
    ADULT("adult", "adult"),
    ALCOHOL_AND_TOBACCO("alcohol_and_tobacco", "alcohol and tobacco"),
    ANONYMIZERS("anonymizers", "anonymizers"),
    AUCTIONS("auctions", "auctions"),
    BLOGS("blogs", "blogs"),
    CHAT("chat", "chat"),
    CULTS("cults", "cults"),
    DATING("dating", "dating"),
    DISTURBING("disturbing", "disturbing"),
    DRUGS("drugs", "drugs"),
    DYNAMIC("dynamic", "dynamic"),
    ENTERTAINMENT("entertainment", "entertainment"),
    FILE_SHARING("file_sharing", "file sharing"),
    FORUM("forum", "forum"),
    GAMBLING("gambling", "gambling"),
    GAMES("games", "games"),
    HACKING("hacking", "hacking"),
    HATE("hate", "hate"),
    HOBBIES("hobbies", "hobbies"),
    HUNTING_AND_FISHING("hunting_and_fishing", "hunting and fishing"),
    ILLEGAL("illegal", "illegal"),
    IMAGE_AND_VIDEO("image_and_video", "image and video"),
    INTERNET_PORTALS("internet_portals", "internet portals"),
    LINGERIE("lingerie", "lingerie"),
    MILITARY("military", "military"),
    MUSIC("music", "music"),
    NEWS("news", "news"),
    OCCULTS("occults", "occults"),
    POTENTIALLY_UNWANTED("potentially_unwanted", "potentially unwanted"),
    REDIRECT("redirect", "redirect"),
    RELIGION("religion", "religion"),
    SAFE("safe", "safe"),
    SCAM("scam", "scam"),
    SEARCH_ENGINES("search_engines", "search engines"),
    SELFHARM("selfharm", "selfharm"),
    SHOPPING("shopping", "shopping"),
    SOCIAL_NETWORKING("social_networking", "social networking"),
    SOFTWARE_DOWNLOAD("software_download", "software download"),
    SPAM("spam", "spam"),
    STREAMING_MEDIA("streaming_media", "streaming media"),
    TRANSLATION("translation", "translation"),
    UNKNOWN("unknown", "unknown"),
    VIOLENCE("violence", "violence"),
    WAREZ("warez", "warez"),
    WEAPONS("weapons", "weapons"),
    WEBHOSTING("webhosting", "webhosting"),
    WEBMAIL("webmail", "webmail");

    /**
     * Equals name() in lowercase, so valueOf(value.toUpperCase(Locale.ROOT)) maps it back to the
     * constant.
     */
    public final String value;
    /**
     * Spaced form for showing to users; for single-word categories such as SELFHARM it equals
     * value.
     */
    public final String displayName;

    UrlCategory2(String value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }
}
