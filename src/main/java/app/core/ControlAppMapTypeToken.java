/*
 * Captures the generic type of a map from String keys to ControlApp values, which a plain Class
 * object can't express.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.util.Map;

public final class ControlAppMapTypeToken extends TypeToken<Map<String, CosmosMergedValues.Common.Applications.Control.ControlApp>> {
}
