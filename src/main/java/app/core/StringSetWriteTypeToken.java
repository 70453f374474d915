package app.core;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashSet;

/**
 * Carries the same HashSet<String> type, used on the write side.
 */
public final class StringSetWriteTypeToken extends TypeToken<HashSet<String>> {
   /** getType() as a field, the way the permission repository reads it. */
   public final Type type = getType();

   StringSetWriteTypeToken() { }
}
