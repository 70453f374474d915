/*
 * Turns Base64 text into a message with subscription details filled in. decodeAndFill decodes with
 * Base64Codec, returns null for input that is not valid Base64, and sends any non-null text to
 * fill. fill reads the subscription code and end date from InfoStore for this context. decodeName
 * and normalize are plain aliases of decodeAndFill.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.R;

import java.text.DateFormat;
import java.util.Date;

public final class SubscriptionTemplate {
    private static int flowCounter = 1;
    private static int flowState = 0;
    private static long decodeKey = -8481878312860296040L;
    public final Context context;

    public SubscriptionTemplate(Context context) {
        this.context = context;
    }

    public final String decodeAndFill(String str) {
        String decoded;
        try {
            decoded = Base64Codec.decodeToString(str);
        } catch (IllegalArgumentException e) {
            decode(new char[]{}).intern();
            return null;
        }
        // A null decode result is returned as is, without filling.
        if (decoded != null) {
            int i = flowCounter + 5;
            flowState = i % 128;
            int i2 = i % 2;
            decoded = fill(decoded);
            int i3 = flowCounter + 43;
            flowState = i3 % 128;
            int i4 = i3 % 2;
        }
        return decoded;
    }

    public final String fill(String str) {
        int i = flowCounter + 17;
        flowState = i % 128;
        InfoStore infoStore = InfoStore.getInstance(this.context);
        // The end date is read and formatted even when the template has no date placeholder.
        Date endDate = infoStore.getSubscriptionEndDate();
        // String.replace swaps every occurrence. For example, "Code $(subs_code) until
        // $(subs_end_date)" gets the converted code and the end date in the default locale's date
        // style.
        String filled = str.replace("$(subs_code)",
                        R.if_.MediaBrowserCompat$CustomActionResultReceiver(infoStore.getSubscriptionCode()))
                .replace("$(subs_end_date)", DateFormat.getDateInstance().format(endDate));
        if (i % 2 != 0) {
            // Deliberately throws a NullPointerException.
            ((SubscriptionTemplate) null).superHashCode();
        }
        int i3 = flowState + 91;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((SubscriptionTemplate) null).superHashCode();
        }
        return filled;
    }

    // Decodes an obfuscated string constant.
    public static String decode(char[] encoded) {
        int i = flowCounter + 15;
        flowState = i % 128;
        // After CharCipher.decrypt, chars from index 3 or 4 onward are XORed with one of the first
        // four chars and with (index - 4) times decodeKey. The first four chars are left out of
        // the returned string.
        char[] decoded = CharCipher.decrypt(decodeKey, encoded);
        int index = i % 2 != 0 ? 3 : 4;
        while (index < decoded.length) {
            int i2 = flowState + 51;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            long value = decoded[index] ^ decoded[index % 4];
            long offset = index - 4;
            decoded[index] = (char) (int) (value ^ offset * decodeKey);
            index++;
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /** A promotion name: decoded and filled like any template. */
    public final String decodeName(String str) {
        return decodeAndFill(str);
    }

    /** A promotion URL: decoded and filled like any template. */
    public final String normalize(String str) {
        return decodeAndFill(str);
    }
}
