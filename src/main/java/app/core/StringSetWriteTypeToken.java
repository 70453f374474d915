package app.core;

import java.util.HashSet;

/**
 * Carries the same HashSet<String> type, used on the write side.
 */
public final class StringSetWriteTypeToken extends TypeToken<HashSet<String>> {
   StringSetWriteTypeToken() { }
}
