/*
 * Maps the API key of a client spec to a service index, caching each answer in indexMap and asking
 * the resolver only when the key is not yet cached.
 */
package app.core;

import android.content.Context;
import android.util.SparseIntArray;

public final class ApiIdMapper {
  private ServiceIdResolver resolver;
  public final SparseIntArray indexMap = new SparseIntArray();

  public ApiIdMapper() {
    this(Defaults2.instance);
  }

  public ApiIdMapper(ServiceIdResolver resolver) {
    if (resolver == null) {
      throw new NullPointerException("null reference");
    }
    this.resolver = resolver;
  }

  /**
   * A disabled spec returns 0 without touching the cache; -1 marks a key that has not been seen
   * yet.
   */
  public final int getServiceIndex(Context context, Api.ClientSpec clientSpec) {
    int index;
    if (context == null) {
      throw new NullPointerException("null reference");
    } else if (clientSpec == null) {
      throw new NullPointerException("null reference");
    } else if (!clientSpec.isEnabled()) {
      return 0;
    } else {
      int apiKey = clientSpec.getApiKey();
      index = indexMap.get(apiKey, -1);
      if (index != -1) {
        return index;
      }
      int result = index;
      int pos = 0;
      // A higher key already mapped to 0 lets this key map to 0 without resolving.
      while (true) {
        if (pos >= indexMap.size()) {
          break;
        }
        int keyAt = indexMap.keyAt(pos);
        if (keyAt > apiKey) {
          if (indexMap.get(keyAt) == 0) {
            result = 0;
            break;
          }
        }
        pos++;
      }
      // Example: with {12→0} cached, key 9 is stored as 0 without resolving; with only {5→0}
      // cached, key 9 still goes to the resolver.
      if (result == -1) {
        result = resolver.resolve(context, apiKey);
      }
      indexMap.put(apiKey, result);
      return result;
    }
  }
}
