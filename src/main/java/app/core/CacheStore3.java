/*
 * Key-value cache contract that stores CacheEntry records by string key; each entry holds response
 * bytes, headers, soft and hard expiry times, server date, etag, last-modified time and metadata.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface CacheStore3 {
   void delete(String key);

   CacheEntry get(String key);

   void put(String key, CacheEntry entry);

   void clear();

   public static final class CacheEntry {
      public List<com.android.volley.Header> headers;
      public byte[] data;
      public long softExpireMillis;
      public long expireMillis;
      public long serverDate;
      public String etag;
      public long lastModified;
      /**
       * Starts as an immutable empty map, so it is never null unless reassigned.
       */
      public Map<String, String> metadata = Collections.emptyMap();
   }
}
