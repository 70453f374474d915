/*
 * Captures the generic type Map<String, Boolean>, which a plain Class object can't express.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import java.util.Map;

public final class BooleanMapTypeToken extends TypeToken<Map<String, Boolean>> {
}
