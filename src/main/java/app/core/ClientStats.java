/*
 * Holds byte, query, timeout and error counters and writes them to a JSON object; a nested helper
 * builds debug strings in the form Name{key=value, ...}.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientStats {
  public long txBytes;
  public long rxBytes;
  public long totalQueries;
  public long skeletonQueries;
  public long timeouts;
  public long totalErrors;

  /**
   * Each counter is written under a snake_case key; JSONObject.put can throw JSONException, which
   * is passed on to the caller.
   */
  public final JSONObject toJson() throws JSONException {
    JSONObject jSONObject = new JSONObject();
    jSONObject.put("total_queries", totalQueries);
    jSONObject.put("tx_bytes", txBytes);
    jSONObject.put("rx_bytes", rxBytes);
    jSONObject.put("total_errors", totalErrors);
    jSONObject.put("timeouts", timeouts);
    jSONObject.put("skeleton_queries", skeletonQueries);
    return jSONObject;
  }

  public static final class ToStringHelper {
    private final List<String> entries;
    private final Object object;

    private ToStringHelper(Object object) {
      if (object == null) {
        throw new NullPointerException("null reference");
      }
      this.object = object;
      entries = new ArrayList<>();
    }

    /**
     * The byte parameter only selects this public entry point and is ignored; the private
     * constructor rejects a null object.
     */
    public ToStringHelper(Object object, byte unused) {
      this(object);
    }

    public final ToStringHelper add(String name, Object value) {
      List<String> entries = this.entries;
      String nameStr = (String) name;
      String valueStr = String.valueOf(value);
      // Capacity is the name length plus one for '=' plus the value length; a null name or value
      // is written as the four characters of "null".
      StringBuilder stringBuilder =
          new StringBuilder(((String.valueOf(nameStr).length() + 1) + String.valueOf(valueStr).length()));
      stringBuilder.append(nameStr).append("=").append(valueStr);
      entries.add(stringBuilder.toString());
      return this;
    }

    @Override
    public final String toString() {
      StringBuilder stringBuilder = new StringBuilder(100);
      stringBuilder.append(object.getClass().getSimpleName());
      stringBuilder.append('{');
      int size = entries.size();
      // Example: entries a=1 and b=2 on a Foo give Foo{a=1, b=2}, and no entries give Foo{}.
      for (int i = 0; i < size; i++) {
        stringBuilder.append(entries.get(i));
        if (i < size - 1) {
          stringBuilder.append(", ");
        }
      }
      stringBuilder.append('}');
      return stringBuilder.toString();
    }
  }
}
