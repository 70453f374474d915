/*
 * Binder stub that ExtUpdateService gives its clients. Its registerCallback stores the client's
 * callback in the owning service, registers that service with UpdateDispatcher and starts
 * UpdaterService. A private decode maps an index array through charTable into a string that is
 * interned and discarded. Static step counters are updated modulo 128 along the way.
 */
package com.telteno.ucf.provisioning.updater.external;

import android.content.Intent;
import android.graphics.Color;

import com.telteno.ucf.provisioning.updater.UpdaterService;

import app.core.ExtUpdateCallback;
import app.core.ExtUpdateManager;
import app.core.UpdateDispatcher;

final class UpdateStub extends ExtUpdateManager.Stub {
   private static int flowSeed;
   private static char[] charTable = {'\u015b', '\u018e', '\u018a', '\u016b', '\u0186', '\u017a',
           '\u0177', '\u017b', '\u0163', '\u0184', '\u017d', '\u0188'};
   /**
    * Nothing in this class changes these flags, so with useByteIndices true, decode takes the
    * byte-index branch.
    */
   private static boolean skipIntIndices = true;
   private static boolean useByteIndices = true;
   private ExtUpdateService service;
   /**
    * Subtracted from every char that decode looks up.
    */
   private static int charShift = 278;
   private static int flowState = 1;

   UpdateStub(ExtUpdateService service) {
      try {
         this.service = service;
      } catch (Exception e) {
         throw e;
      }
   }

   /**
    * Reads the selected index array from end to start. It adds offset for byte indices, or
    * subtracts it for int and char indices, to get a charTable position, then subtracts charShift
    * from the char found there.
    */
   private static String decode(byte[] byteIndices, char[] charIndices, int offset, int[] intIndices) {
      char[] table = charTable;
      int shift = charShift;
      boolean byIndex = useByteIndices;
      int position = 0;
      if (byIndex) {
         int length = byteIndices.length;
         char[] chars = new char[length];
         for (; position < length; position++) {
            // Color.red(0) is 0, so the caller's offset is 127, which lifts each negative byte b
            // to table position b + 127.
            chars[position] = (char) (table[byteIndices[length - 1 - position] + offset] - shift);
         }
         return new String(chars);
      }
      if ((skipIntIndices ? 0 : 1) != 0) {
         int length = intIndices.length;
         char[] chars = new char[length];
         for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
            chars[i] = (char) (table[intIndices[length - 1 - i] - offset] - shift);
         }
         return new String(chars);
      }
      int step = flowState + 9;
      flowSeed = step % 128;
      int parity = step % 2;
      int length = charIndices.length;
      char[] chars = new char[length];
      int i = 0;
      while ((i < length ? 0 : 1) != 1) {
         int loopStep = flowSeed + 9;
         flowState = loopStep % 128;
         if (loopStep % 2 == 0) {
            chars[i] = (char) (table[charIndices[length + 0 + i] - offset] - shift);
            i += 19;
            continue;
         }
         chars[i] = (char) (table[charIndices[length - 1 - i] - offset] - shift);
         i++;
      }
      return new String(chars);
   }

   @Override
   public final void registerCallback(ExtUpdateCallback callback) {
      // The decoded string is interned and discarded.
      decode(new byte[]{-116, -120, -117, -121, -118, -121, -119, -120, -125, -121, -122, -123, -124, -125, -126, -127}, null, Color.red(0) + 127, null).intern();
      // The callback is set before the service registers with UpdateDispatcher, so an event that
      // arrives right after registration already finds it in deliverResult.
      this.service.callback = callback;
      UpdateDispatcher.getInstance().register(this.service);
      Intent intent = new Intent(this.service, UpdaterService.class);
      // Starts UpdaterService with SERVICE_TYPE 1; calling registerCallback again replaces the
      // stored callback and sends this intent again.
      intent.putExtra("com.telteno.updater.UpdaterService.SERVICE_TYPE", 1);
      this.service.startService(intent);
      int step = flowSeed + 25;
      flowState = step % 128;
      if ((step % 2 == 0 ? 50 : 74) != 74) {
         try {
            int unused = 37 / 0;
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }
}
