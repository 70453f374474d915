/*
 * Holds one message and hands each FinderMessage passed to invoke, together with the held message,
 * to a helper that compares their ids. removeMessage uses it as the removal test.
 */
package app.core;

import com.telteno.ucf.finder.FinderMessage;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class MessageIdMatcher extends eez implements edu {
   private FinderMessage message;

   @Override
   public final Object invoke(Object p1) {
      FinderMessage other = (FinderMessage) p1;
      eex.IconCompatParcelizer(other, "it");
      return eex.MediaBrowserCompat$CustomActionResultReceiver((Object) other.getMessageId(),
            (Object) this.message.getMessageId());
   }

   MessageIdMatcher(FinderMessage message) {
      super(1);
      this.message = message;
   }
}
