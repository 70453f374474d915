/*
 * Carries the HashMap<String, String> generic type for Gson adapter lookups of params.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class ParamsMapTypeToken
  extends TypeToken<HashMap<String, String>>
{}
