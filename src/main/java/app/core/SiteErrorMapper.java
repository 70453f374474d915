package app.core;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SiteErrorMapper extends Lambda implements Function1 {
    public static final SiteErrorMapper INSTANCE;
    private static int length;
    private static int offset;
    private static int seqA = 1;
    private static int seqB;
    private static short[] shortData;
    private static int xorKey;
    private static byte[] data;

    static {
        initData();
        INSTANCE = new SiteErrorMapper();
        int a = seqA + 79;
        seqB = a % 128;
    }

    SiteErrorMapper() {
        super(1);
    }

    // Decodes an obfuscated string constant
    private static String decodeMessage(byte xorMask, int countBase, short delta, int index, int firstChar) {
        StringBuilder sb = new StringBuilder();
        // At the call site countBase is getOffsetAfter("", 0) - 9 = -9, so k = -9 + 8 = -1 and the
        // count is read from the table.
        int k = countBase + length;
        boolean lengthFromTable;

        if (k == -1) {
            lengthFromTable = true;
        } else {
            int i = seqB + 1;
            seqA = i % 128;
            lengthFromTable = false;
        }

        if (lengthFromTable) {
            if (data != null) {
                // At the call site, index (makeMeasureSpec(0, 0) + 1550231368) and offset cancel
                // to 0, so table entry 0 plus length gives the char count.
                k = (byte) (data[offset + index] + length);
            } else {
                k = (short) (shortData[offset + index] + length);
            }
        }


        // A count of zero or less skips the loop and returns an empty string.
        boolean hasChars = k > 0;
        if (hasChars) {
            // With index + offset equal to 0 and the count read from the table, len starts at k -
            // 1 and counts down. For k = 3 it reads entries 2 and then 1, after the count at entry
            // 0.
            int len = index + k - 2 + offset + (lengthFromTable ? 1 : 0);
            char init = (char) (firstChar + xorKey);
            sb.append(init);

            for (int i1 = 1; i1 < k; ++i1) {
                byte[] mask = data;

                if (mask != null) {
                    // Each later char is the previous one plus ((byte)(entry + delta) XOR
                    // xorMask), and char arithmetic wraps mod 65536. For example, 'A' (65) with
                    // entry 52, delta -50 and mask 0 gives 67, which is 'C'.
                    init += (byte) (mask[len] + delta) ^ xorMask;
                    int tmp = seqA + 29;
                    seqB = tmp % 128;
                } else {
                    init += (short) (shortData[len] + delta) ^ xorMask;
                }

                --len;
                sb.append(init);
                int tmp = seqA + 113;
                seqB = tmp % 128;
            }
        }

        String siteError = sb.toString();
        return siteError;
    }

    static void initData() {
        length = 8;
        xorKey = 31421725;
        offset = -1550231368;
        data = new byte[] {};
    }

    @Override
    public final Object invoke(Object obj) {
        int a = seqA + 105;
        seqB = a % 128;
        int b = a % 2;
        AsyncResult loadCookie = (AsyncResult) obj;

        // A non-AsyncResult argument fails here with ClassCastException.
        PrivacySite returnValue = map(loadCookie);
        int c = seqB + 5;
        seqA = c % 128;
        int d = c % 2;
        return returnValue;
    }

    private static PrivacySite map(AsyncResult<PrivacySite> result) {
        // 85 marks a SuccessResult and 16 marks every other result.
        int wurm = result instanceof AsyncResult.SuccessResult ? 85 : 16;
        PrivacySite site;

        if (wurm == 85) {
            int a = seqB + 103;
            seqA = a % 128;
            int b = a % 2;
            site = (PrivacySite) ((AsyncResult.SuccessResult) result).value;
        } else {
            // Only an ErrorResult is logged; other non-success results skip logging and still
            // yield null.
            if (result instanceof AsyncResult.ErrorResult) {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                FileLogger.log("", decodeMessage((byte) ((android.os.Process.myTid() >> 22)), TextUtils.getOffsetAfter("", 0) - 9, (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 50), View.MeasureSpec.makeMeasureSpec(0, 0) + 1550231368, -31421516 - PhoneNumberUtils.toaFromString("")).intern(), "Error getting site: " + result, true);
            }

            site = null;
        }

        int c = seqA + 113;
        seqB = c % 128;
        int d = c % 2;

        if (d != 0) {
            // throws NullPointerException when the counter is odd
            int nullLength = ((Object[]) null).length;
        }
        return site;
    }
}
