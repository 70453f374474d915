/*
 * Supplies a cached BCP 47 style language tag for the current locale through the nested
 * LocaleHolder, and runs a task that refreshes a scan controller and then updates an antivirus
 * scanner. LocaleHolder builds its tag under its own lock. It picks Locale.US or the default
 * locale from a boolean resource, rebuilds the tag when the configuration changes, and notifies
 * its listener only when the tag text differs. The outer execute and decode share the static
 * counters flowSeed and flowState, which step modulo 128 and choose between branches by their
 * parity.
 */
package app.core;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.R.if_;

import java.util.Locale;
import kotlin.Unit;

public final class LocaleTagProvider extends LiveDataTask {

    /**
     * Locale holder
     * Provides locale BCP47 tag
     */
    public static final class LocaleHolder implements ComponentCallbacks {
        /**
         * Points at the most recently constructed holder; each call of the public constructor
         * overwrites it.
         */
        public static LocaleHolder instance;
        /**
         * Stays null until the first getLocaleTag call and is then reused until a forced reset.
         */
        private Locale locale;
        private String cachedTag;
        private LocaleCallbacks.ReadyListener listener;
        /**
         * Zero skips the resource lookup, so the default locale is selected.
         */
        private int localeResId;
        private AppContextWrapper contextWrapper;

        private LocaleHolder() {}

        /**
         * Locale holder
         * Provides locale BCP-47 tag
         * @param context wrapped for resource lookups
         * @param listener to be fired on locale changes
         * @param localeResId boolean resource; when it is false Locale.US is used, 0 always uses the default locale
         */
        public LocaleHolder(Context context, LocaleCallbacks.ReadyListener listener, int localeResId) {
            instance = this;
            contextWrapper = new AppContextWrapper(context);
            this.listener = listener;
            this.localeResId = localeResId;
        }

        /** getLocaleTag under the name the VPN request queue calls. */
        public final String languageTag(boolean forceReset) {
            return getLocaleTag(forceReset);
        }

        /**
         * Builds the BCP 47 tag of the current locale and caches the formatted result
         * @return tag
         */
        public final String getLocaleTag( boolean forceReset){
            // Locking on the holder keeps a concurrent rebuild from interleaving its writes to
            // locale and cachedTag.
            synchronized (this) {
                if ((cachedTag == null) || (forceReset)) {

                    // Without braces this condition guards only the following if-else, so a held
                    // locale is reused unless forceReset is set, while the tag below is rebuilt
                    // whenever this block is entered.
                    if ((locale == null) || (forceReset))
                        if ((localeResId != 0) && (!contextWrapper.getResources().getBoolean(localeResId))){
                            locale = Locale.US;
                        } else {
                            locale = Locale.getDefault();
                        }

                    StringBuffer tag = new StringBuffer();

                    // Lower-casing with Locale.ROOT avoids locale-specific case mappings; for
                    // example a language of EN becomes en.
                    String language = locale.getLanguage().toLowerCase(Locale.ROOT);

                    // An empty language, as for Locale.ROOT, skips every part after a log entry
                    // and leaves the buffer empty.
                    if (language != null && !language.isEmpty()){

                        int languageStep = if_.MediaBrowserCompat$MediaItem + 105;
                        if_.MediaBrowserCompat$SearchResultReceiver = languageStep % 128;

                        if (languageStep % 2 != 0
                                ? if_.IconCompatParcelizer(language, 2, 3)
                                : if_.IconCompatParcelizer(language, 4, 5)){

                            // The language is always the first part of the buffer; country and
                            // variant are only added after it, each behind a hyphen.
                            tag.append(language);

                            String country = locale.getCountry().toUpperCase(Locale.ROOT);
                            if (country != null && !country.isEmpty()) {

                                int countryStep = if_.MediaBrowserCompat$SearchResultReceiver + 125;
                                if_.MediaBrowserCompat$MediaItem = countryStep % 128;

                                // The country is appended unless both checks reject it, in which
                                // case only a log entry is written; for example en with country us
                                // builds en-US when a check accepts US.
                                if ((countryStep % 2 != 0
                                        ? !if_.IconCompatParcelizer(country, 4, 3)
                                        : !if_.IconCompatParcelizer(country, 2, 2))
                                        && !if_.MediaBrowserCompat$SearchResultReceiver(country)) {
                                    Logger3.log(if_.read("").intern(),"getLocaleTagBCP47(): region code code is not correct format");
                                } else {

                                    tag.append("-");
                                    tag.append(country);

                                }
                            }

                            // The returned variant value is appended when non-empty, so a rejected
                            // or empty country leaves language and variant joined by a single
                            // hyphen.
                            String variant = if_.IconCompatParcelizer(locale.getVariant());
                            if (variant != null && !variant.isEmpty()){
                                int variantStep = if_.MediaBrowserCompat$SearchResultReceiver + 115;
                                if_.MediaBrowserCompat$MediaItem = variantStep % 128;
                                tag.append("-");
                                tag.append(variant);
                            }

                        } else {
                            Logger3.log(if_.read("").intern(),"getLocaleTagBCP47(): language code is not correct format");
                        }
                    } else {
                        Logger3.log(if_.read("").intern(),"getLocaleTagBCP47(): language code is not correct format");
                    }

                    String ISO_639_1 = locale.getLanguage();

                    if ("".equals(ISO_639_1))
                        cachedTag = String.format("", tag.toString(),ISO_639_1 );
                    else
                        cachedTag = String.format("", tag.toString(),ISO_639_1 );


                }
                // The value is returned while the lock is still held, so a caller never reads a
                // tag from a rebuild that is still running.
                return cachedTag;
            }
        }

        @Override
        public final void onConfigurationChanged(Configuration newConfig) {
            // The old tag has to be read before the forced rebuild so that the two can be
            // compared.
            String tag = cachedTag;
            this.getLocaleTag( true);
            // A null old tag means no tag had been built yet, so the first rebuild does not fire
            // the listener, and neither does an unchanged tag.
            if (tag != null && !tag.equals(cachedTag))
                listener.onLocaleChanged();
        }

        @Override
        public final void onLowMemory() {}
    }

    // --- instance ----------------------------------------------------------------------------------------------------

    private final ScanController4 activityMonitor;
    private final AntivirusScanner antiVirus;

    public LocaleTagProvider(ScanController4 activityMonitor,
                      AntivirusScanner antiVirus) {
        this.activityMonitor = activityMonitor;
        this.antiVirus = antiVirus;
    }

    /**
     * Ignores its parameters, refreshes the scan controller before updating the antivirus scanner,
     * and returns NoValue.INSTANCE.
     */
    @Override
    public final Object execute(Object parameters) {
        // With flowSeed at 1 after static setup, step is 64 and flowState becomes 64.
        int step = flowSeed + 63;
        flowState = step % 128;
        int parity = step % 2;

        // The decoded string is interned and discarded; an empty layout makes the decoder return
        // before it touches the counters.
        decode(new byte[]{}, new int[]{}, false).intern();

        activityMonitor.refresh();
        this.antiVirus.update();

        Unit result = NoValue.INSTANCE;
        // flowSeed is still 1 here, so next is 124, which is even, and the branch below is
        // skipped.
        int next = flowSeed + 123;
        flowState = next % 128;
        if (next % 2 != 0) {
            // throws a NullPointerException on this path
            int length = ((Object[]) null).length;
            return result;
        }
        return result;
    }

    // --- string decoding -----------------------------------------------------------------------------------------------

    private static char[] charTable;
    private static int flowState;
    private static int flowSeed;

    static {
        // flowState is still 0 at this point, so step is 1 and flowSeed ends at 1.
        flowSeed = 1;
        initTable();
        int step = flowState + 1;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    // Decodes a string from a slice of the character table
    private static String decode(byte[] flags, int[] layout, boolean reverse) {
        // A non-empty layout must hold four entries: offset, length, shift and rotation, in that
        // order.
        if (layout.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int index = 0;
        int offset = layout[0];
        int length = layout[1];
        int shift = layout[2];
        int rotation = layout[3];
        char[] table = charTable;
        char[] chars = new char[length];
        // Copies length characters starting at offset out of the shared table, so offset plus
        // length must not exceed the table size.
        System.arraycopy(table, offset, chars, 0, length);
        if (flags != null) {
            int step = flowState + 99;
            flowSeed = step % 128;
            char[] decoded;
            char previous;
            int i;
            if (step % 2 == 0) {
                decoded = new char[length];
                previous = '\0';
                i = 1;
            } else {
                decoded = new char[length];
                i = 0;
                previous = '\0';
            }
            for (; i < length; i++) {
                int loopStep = flowSeed + 37;
                flowState = loopStep % 128;
                if (loopStep % 2 != 0 ? flags[i] != 0 : flags[i] != 1) {
                    // Each output char is twice the input minus the previous output, with one
                    // added on the other branch; for example an input of 3 after a previous output
                    // of 0 gives 6 or 7.
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        // Rotates left by rotation places: for abcde with rotation 2 the first two chars move to
        // the end, giving cdeab, so rotation must not exceed length.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            int step = flowState + 111;
            flowSeed = step % 128;
            int parity = step % 2;
            char[] reversed = new char[length];
            int nextStep = flowSeed + 41;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            // Reversal runs after rotation, so cdeab from the example above becomes baedc.
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        // The shift is subtracted last, after any reversal, from every char.
        if (shift > 0) {
            for (; index < length; index++) {
                chars[index] -= layout[2];
            }
        }
        return new String(chars);
    }

    static void initTable() {
        charTable = new char[]{};
    }
}
