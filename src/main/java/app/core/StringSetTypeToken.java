package app.core;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashSet;

/**
 * The subclass fixes the generic argument, so its type field carries HashSet<String> for reads.
 */
public final class StringSetTypeToken extends TypeToken<HashSet<String>> {
   /** getType() as a field, the way the permission repository reads it. */
   public final Type type = getType();

   StringSetTypeToken() { }
}
