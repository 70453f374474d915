/*
 * Ignores its argument and passes ebh.read to onResult of the result callback for the
 * ReadSubscriber's controller, returning what onResult returns.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class ReadMapper extends eez implements edu {
   private ReadSubscriber subscriber;

   ReadMapper(ReadSubscriber subscriber) {
      super(1);
      this.subscriber = subscriber;
   }

   @Override
   public final Object invoke(Object result) {
      return AppStartupController.getResultCallback(this.subscriber.controller).onResult(ebh.read);
   }
}
