/*
 * Gives out one lazily created shared instance through getInstance and three aliases, and opens
 * URLs through the static openConnection. openConnection casts the URL's connection to
 * HttpsURLConnection and sets the User-Agent header when one is given. An IllegalArgumentException
 * raised there becomes an IOException, and any throwable reaching the outer catch is thrown again
 * through rethrow. The static sIndex and sCounter fields change on each call but do not affect the
 * returned connection.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnections {
   private static int sIndex;
   private static int sCounter = 1;
   private static int sOffset = 177;
   private static HttpConnections instance;

   private static char[] sChars;

   static {
      sChars = new char[]{'\u0106', '\u0123', '\u011d', '\u00f4', '\u0120', '\u011f', '\u0116', '\u0114', '\u0125', '\u011a', '\u00f7', '\u0112', '\u012a'};
      sIndex = 0;
   }

   public static HttpConnections getInstance() {
      // Synchronizing instantiation to avoid multiple instances
      synchronized (HttpConnections.class) {
         // Holding the class lock while checking and assigning means concurrent first calls all
         // get the same object.
         if (instance == null) {
            instance = new HttpConnections();
         }
         return instance;
      }
   }

   /** getInstance under the name the DIS worker calls. */
   public static HttpConnections create() {
      // create, getDefault and initialize all return this same instance, as open returns
      // openConnection's result.
      return getInstance();
   }

   /** getInstance under the name the doorman worker calls. */
   public static HttpConnections getDefault() {
      return getInstance();
   }

   /** getInstance under the name the safe login view model calls. */
   public static HttpConnections initialize() {
      return getInstance();
   }

   /** openConnection under the name the safe login view model calls. */
   public static HttpURLConnection open(URL url, String userAgent) {
      return openConnection(url, userAgent);
   }

   private static boolean sFlag = true;
   private static boolean sEnabled = true;

   public static HttpURLConnection openConnection(URL url, String userAgent) {
      try {
         HttpsURLConnection connection;
         try {
            // A URL whose connection is not an HttpsURLConnection fails this cast with
            // ClassCastException, which reaches the caller through rethrow. Opening does not
            // connect, so the caller still configures and connects.
            connection = (HttpsURLConnection) url.openConnection();
            // TextUtils.isEmpty treats null and "" alike, so both leave the request without an
            // explicit User-Agent.
            if (!TextUtils.isEmpty(userAgent)) {
               int next = sIndex + 43;
               sCounter = next % 128;
               connection.setRequestProperty("User-Agent", userAgent);
               next = sIndex + 45;
               sCounter = next % 128;
            }
         } catch (IllegalArgumentException e) {
            // combineMeasuredStates(0, 0) is 0 | 0, so offset is 127.
            int offset = 127 - View.combineMeasuredStates(0, 0);
            byte[] encoded = new byte[]{-115, -126, -123, -119, -120, -116, -117, -122, -123, -118, -119, -120, -121, -122, -122, -123, -124, -125, -126, -127};
            // Passing null for the char and int arrays works because sEnabled is true and nothing
            // shown changes it, so the byte branch runs.
            decodeString(encoded, null, offset, (int[])null).intern();
            // The thrown IOException's message is the original exception's toString text.
            throw new IOException(e.toString());
         }
         return connection;
      } catch (Throwable thrown) {
         // rethrow's generic throws clause lets the checked IOException leave a method that
         // declares no exceptions.
         throw rethrow(thrown);
      }
   }

   // Decodes reversed indexes into the character table, shifted by the drift
   private static String decodeString(byte[] src, char[] encodedChars, int offset, int[] encodedCodes) {
      // Output char i comes from the source element at length-1-i, so the input is read back to
      // front. That element plus offset (minus it in the char and int branches) indexes the
      // 13-entry sChars table, and the char there, minus sOffset, becomes the output.
      char[] chars = sChars;
      int drift = sOffset;
      boolean enabled = sEnabled;
      int i = 0;
      if (enabled) {
         int next = sCounter + 115;
         sIndex = next % 128;
         int length = src.length;
         char[] result = new char[length];
         for (; i < length; i++) {
            next = sCounter + 105;
            sIndex = next % 128;
            result[i] = (char)(chars[src[length - 1 - i] + offset] - drift);
         }

         return new String(result);
      }

      // sFlag picks the char array over the int array when sEnabled is false.
      if (sFlag) {
         int next = sCounter + 111;
         sIndex = next % 128;
         int length = encodedChars.length;
         char[] result = new char[length];
         for (; i < length; i++) {
            result[i] = (char)(chars[encodedChars[length - 1 - i] - offset] - drift);
         }

         String decoded = new String(result);
         next = sCounter + 57;
         sIndex = next % 128;
         return decoded;
      }

      int length = encodedCodes.length;
      char[] result = new char[length];
      for (; i < length; i++) {
         result[i] = (char)(chars[encodedCodes[length - 1 - i] - offset] - drift);
      }

      return new String(result);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException return
      // type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
