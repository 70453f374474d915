package o;

import com.google.gson.reflect.TypeToken;
import java.util.Map;

/**
 * Type information of a Map of Integer to String, for converting json into Java objects
 */
final class StringMapType extends TypeToken<Map<Integer, String>> {}
