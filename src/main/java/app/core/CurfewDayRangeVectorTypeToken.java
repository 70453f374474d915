/*
 * Captures the generic type Vector of curfew day Range elements, which a Class object can't carry.
 */
package app.core;

import com.google.gson.reflect.TypeToken;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.util.Vector;

public final class CurfewDayRangeVectorTypeToken extends TypeToken<Vector<CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range>> {
}
