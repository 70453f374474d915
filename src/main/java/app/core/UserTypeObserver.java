/*
 * Turns each sub-profile value from the settings into a UserProfile and publishes it as a
 * successful result on the LiveData of the UserTypeController it was built with. onChanged maps
 * true to SUB_USER and false to USER, reads the current profile name through the controller's
 * static accessor, and sets a new SuccessResult. transform is a static helper that decodes a char
 * array by shifting, rotating and, if asked, reversing it.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;

import android.graphics.PointF;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Observes the sub-profile setting of the app settings and writes a new user profile
 * to the live data of {@link UserTypeController}.
 */
final class UserTypeObserver<T> implements Observer {
    /**
     * Controller whose result receives each new profile and whose settings supply the profile
     * name.
     */
    private final UserTypeController controller;

    @Override
    public final void onChanged(Object value) {
        int i = writeSeq + 47;
        readSeq = i % 128;
        int i1 = i % 2;
        Boolean subProfile = (Boolean) value;
        int rotation = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
        int offset = TextUtils.getTrimmedLength("") + 165;
        float length = PointF.length(0.0F, 0.0F);
        transform(rotation, offset, 32 - (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)), new char[]{}, false).intern();

        LiveData data = UserTypeController.getUserLiveData(this.controller);
        Intrinsics.checkNotNullExpressionValue(subProfile, "subProfile");
        UserType userType;
        // Unboxing here means a null value from the sub-profile LiveData throws
        // NullPointerException. true selects SUB_USER and false selects USER.
        if (subProfile) {
            int i2 = readSeq + 97;
            writeSeq = i2 % 128;
            if (i2 % 2 == 0) {
                userType = UserType.SUB_USER;
                ((UserTypeObserver) null).superHashCode();
            } else {
                userType = UserType.SUB_USER;
            }
        } else {
            userType = UserType.USER;
            int i2 = writeSeq + 101;
            readSeq = i2 % 128;
            int i3 = i2 % 2;
        }
        // The name is read each time a change arrives rather than cached, so each published
        // profile pairs the new type with the name the store holds at that moment.
        String profileName = UserTypeController.getAppSettings(this.controller).getProfileName();
        UserProfile profile = new UserProfile(userType, profileName);
        ((MediatorLiveData) data).setValue(new AsyncResult.SuccessResult<>(profile));
    }

    private static int readSeq;
    private static int writeSeq = 1;
    private static int lDrawCmd = 63;

    /**
     * Each character becomes encoded[i] + offset - lDrawCmd. The array is then rotated left by
     * rotation and reversed when reverse is true. rotation must lie between 0 and length.
     */
    private static String transform(int rotation, int offset, int length, char[] encoded, boolean reverse) {
        if (encoded != null && encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i = readSeq + 123;
        writeSeq = i % 128;
        int start = i % 2 == 0 ? 1 : 0;
        char[] chars = new char[length];

        for (int index = start; index < length; ++index) {
            int i1 = writeSeq + 69;
            readSeq = i1 % 128;
            int i2 = i1 % 2;
            chars[index] = (char) (encoded[index] + offset);
            chars[index] -= lDrawCmd;
        }

        // Rotate the decoded characters to the left by the given amount.
        if (rotation > 0) {
            // The copy is needed because both arraycopy calls write into chars while reading the
            // original order.
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Example with length 5, rotation 2 and input ABCDE: split is 3, copy[0..1] lands at
            // positions 3 and 4, and copy[2..4] lands at positions 0 to 2, giving CDEAB.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }

        if (reverse) {
            char[] reversed = new char[length];

            for (int index = 0; index < length; ++index) {
                // Reads from the end: with length 3, positions 0, 1 and 2 take chars[2], chars[1]
                // and chars[0].
                reversed[index] = chars[length - index - 1];
            }

            chars = reversed;
        }

        return new String(chars);
    }

    /**
     * Package-private; UserTypeController creates one per instance and keeps it so it can remove
     * it later.
     */
    UserTypeObserver(UserTypeController controller) {
        this.controller = controller;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
