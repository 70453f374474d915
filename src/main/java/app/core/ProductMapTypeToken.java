/*
 * Carries the generic type Map<String, ProductJson> at runtime so Gson can look up an adapter for
 * it.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ProductMapTypeToken extends TypeToken<Map<String, ProductJson>> {
}
