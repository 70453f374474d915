package app.core;

import android.os.SystemClock;
import android.widget.ExpandableListView;
import kotlin.Unit;

/**
 * Moved out of ContextChecker unchanged: a hidden-string key entry that needs an obfuscator decoder, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class ContextCheckerKeyEntry {
    public static final class KeyEntry {
        public int id;
        public String name;

        public KeyHolder keyHolder;

        private KeyEntry() {}

        public KeyEntry(int id, String name, KeyHolder keyHolder) {
            this.id = id;
            this.name = name;
            this.keyHolder = keyHolder;
        }

        public final String decodeKey(String key) {
            KeyHolder ref = keyHolder;
            ParamChecks.checkNotNull((Object) key, "name");
            KeyHolder.KeyDecoder keyDecoder = KeyHolder.decoder;
            return KeyHolder.KeyDecoder.decode(ref.data, key);
        }
    }
}
