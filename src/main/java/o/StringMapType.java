package o;

import java.util.Map;

/**
 * Type information of a Map of Integer to String, for converting json into Java objects
 */
final class StringMapType extends dwe<Map<Integer, String>> {}
