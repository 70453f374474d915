/*
 * Turns NRS query responses that arrive through a binder callback stub into a call to the abstract
 * onResult. QueryCallback binds to its enclosing handler and unpacks the tuple's flags, action,
 * domain and category entries before passing them on; the values array is not read.
 */
package app.core;

import com.telteno.spapi.OrspNrsTuple;

public abstract class NrsQueryHandler {
   protected abstract void onResult(int flags, int action, SpApiConnection.CategoryInfo[] categories, String domain);

   public final class QueryCallback extends NrsCallback.Stub {
      private NrsQueryHandler handler;

      private QueryCallback() {
         super();
        handler = NrsQueryHandler.this;
      }

      @Override
      public final void QueryNrsResponseReceived(OrspNrsTuple tuple, String[] values) {
         int flags = 0;

         int action = 0;

         String domain = null;
         SpApiConnection.CategoryInfo[] categories = null;
         // A null tuple yields 0, 0, null categories and a null domain.
         if (tuple != null) {
            flags = tuple.flags;
            action = tuple.action;
            domain = tuple.domain;
            // An empty or null cats array leaves categories null, not an empty array, so onResult
            // must handle null.
            if (tuple.cats != null && tuple.cats.length > 0) {
               categories = new SpApiConnection.CategoryInfo[tuple.cats.length];

               for(int i = 0; i < tuple.cats.length; ++i) {
                  categories[i] = new SpApiConnection.CategoryInfo(tuple.cats[i]);
               }
            }
         }

         handler.onResult(flags, action, categories, domain);
      }

      public QueryCallback(byte ignored) {
         this();
      }
   }
}
