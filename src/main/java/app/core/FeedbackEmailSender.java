/*
 * Opens a mail app with a feedback email to a fixed recipient, carrying the subject and a body
 * that ends with build information. send starts the compose screen only when some activity can
 * handle it. initKey fills a static key table once, and decryptString feeds that table to
 * BlockCipher.transform to decode strings from int pairs.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewConfiguration;

import app.core.eex;

public final class FeedbackEmailSender implements FeedbackSender {
  // Counters that drive the opaque branches of this class.
  private static int flowCounter = 1;
  private static int flowParity;
  // Key used by decryptString.
  private static int[] keyTable;
  private final String address;
  private final String buildCustomization;
  private final String buildVersion;
  private final Context context;
  private final String subject;
  
  static {
    // Must run before decryptString, which clones keyTable.
    initKey();
    int i = flowCounter + 123;
    flowParity = i % 128;
    if (i % 2 != 0) {
      ((FeedbackEmailSender) null).superHashCode();
    }
  }
  
  public FeedbackEmailSender(Context context, String address, String subject, String buildVersion, String buildCustomization) {
    eex.IconCompatParcelizer(context, "context");
    eex.IconCompatParcelizer((Object) address, "address");
    eex.IconCompatParcelizer((Object) subject, "subject");
    eex.IconCompatParcelizer((Object) buildVersion, "buildVersion");
    eex.IconCompatParcelizer((Object) buildCustomization, "buildCustomization");
    this.context = context;
    this.address = address;
    this.subject = subject;
    this.buildVersion = buildVersion;
    this.buildCustomization = buildCustomization;
  }
  
  @Override
  public final void send() {
    float scrollFriction = ViewConfiguration.getScrollFriction();
    decryptString(20 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), new int[] { 
          393284112, -736773622, 277694799, 1851307410, -283915401, 
          -2071011240, 1336260270, -63547110, 1258049074, 2019150885 }).intern();
    Intent intent = new Intent("android.intent.action.SENDTO");
    // A bare mailto: URI with ACTION_SENDTO limits handlers to email apps. EXTRA_EMAIL expects a
    // String array, so the recipient goes in as a one-element array.
    intent.setData(Uri.parse("mailto:"));
    intent.putExtra("android.intent.extra.EMAIL", new String[] { this.address });
    intent.putExtra("android.intent.extra.SUBJECT", this.subject);
    // Eight leading newlines leave blank lines above the build details from
    // FileLogger.formatBuildInfo.
    intent.putExtra("android.intent.extra.TEXT", "\n\n\n\n\n\n\n\n" + FileLogger.formatBuildInfo(this.buildVersion, this.buildCustomization));
    intent.addFlags(268435456);
    // Skipping startActivity when nothing resolves avoids ActivityNotFoundException; in that case
    // send does nothing.
    if (intent.resolveActivity(this.context.getPackageManager()) != null) {
      int i = flowParity + 61;
      flowCounter = i % 128;
      this.context.startActivity(intent);
      if (i % 2 == 0) {
        ((FeedbackEmailSender) null).superHashCode();
      }
      int j = flowCounter + 77;
      flowParity = j % 128;
    }
  }
  
  // Decodes a string from pairs of ints, each pair holding four chars run through the block cipher.
  private static String decryptString(int length, int[] data) {
    int i = flowCounter + 99;
    flowParity = i % 128;
    char[] block;
    char[] chars;
    int[] key;
    int index;
    if (i % 2 == 0) {
      block = new char[4];
      chars = new char[data.length << 1];
      // Works on a copy of the key, so keyTable stays as initialized.
      key = (int[]) keyTable.clone();
      index = 0;
    } else {
      block = new char[2];
      chars = new char[data.length * 1];
      key = (int[]) keyTable.clone();
      index = 1;
    }
    int j = flowCounter + 17;
    flowParity = j % 128;
    // Each pass splits two ints into their high and low 16 bits to form a four-char block. For
    // example, 10 ints give 5 blocks and 20 chars.
    for (; index < data.length; index += 2) {
      block[0] = (char) (data[index] >> 16);
      block[1] = (char) data[index];
      int next = index + 1;
      block[2] = (char) (data[next] >> 16);
      block[3] = (char) data[next];
      BlockCipher.transform(block, key, false);
      // Pair index i fills chars[2*i] through chars[2*i+3], since each int yields two chars.
      int offset = index << 1;
      chars[offset] = block[0];
      chars[offset + 1] = block[1];
      chars[offset + 2] = block[2];
      chars[offset + 3] = block[3];
    }
    // Only the first length chars form the result; any chars past length are dropped.
    String s = new String(chars, 0, length);
    int k = flowParity + 69;
    flowCounter = k % 128;
    return s;
  }
  
  static void initKey() {
    keyTable = new int[] { 
        -491055400, 1600812101, 229433670, -14301009, -1658562378, 1171139997, -788079115, 939459697, 
        1749944430, 1906653667, 1958766100, -687818704, 546774477, 1336717478, 1901920516, -860408790, 
        -870747772, -1784579785 };
  }
  
  private int superHashCode() {
    return super.hashCode();
  }
}
