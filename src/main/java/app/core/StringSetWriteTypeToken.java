package app.core;

import com.google.gson.reflect.TypeToken;
import java.util.HashSet;

/**
 * Carries the same HashSet<String> type, used on the write side.
 */
public final class StringSetWriteTypeToken extends TypeToken<HashSet<String>> {
   StringSetWriteTypeToken() { }
}
