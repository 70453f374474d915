/*
 * Captures the ArrayList<String> generic type so Gson can look up a list adapter.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken
  extends TypeToken<ArrayList<String>>
{}
