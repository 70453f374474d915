package com.telteno.ucf.provisioning.subscription;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class SubscriptionInfoHelper {

    /**
     * Returns null when the native lookup yields null, or when the platform does not support the
     * encoding the native side reports.
     */
    public static byte[] getInfoBytes(Context context) {
        byte[] result = null;
        String subInfo = get(context, 1);
        String charEncoding = getCharacterEncoding();
        if (subInfo != null) {
            try {
                result = subInfo.getBytes(charEncoding);
            } catch (UnsupportedEncodingException ignored) {
                // falls through and returns null
            }
        }
        return result;
    }

    /** The key and IV (16 bytes each) of the info store, from the native side. */
    public static byte[] getKeyMaterial(Context context) {
        return getInfoBytes(context);
    }

    private static native String getCharacterEncoding();

    private static native String get(Context context, int i);

}
