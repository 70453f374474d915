/*
 * Parcelable creator that rebuilds a Status from a safe-parcel, reading fields until the object's
 * end position and skipping ids it does not know.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end position bounds the loop below, so reading stops at this object's last field.
        int end = SafeParcelReader.RemoteActionCompatParcelizer(parcel);
        PendingIntent pendingIntent = null;
        int versionCode = 0;
        int statusCode = 0;
        String statusMessage = null;
        // Reads the fields by id; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.MediaBrowserCompat$CustomActionResultReceiver(parcel);
            int fieldId = SafeParcelReader.write(header);
            // Field ids map as follows: 1 is status code, 2 is message, 3 is the pending intent
            // read with PendingIntent.CREATOR, and 1000 is version code.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 1000) {
                            SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
                        } else {
                            versionCode = SafeParcelReader.RatingCompat(parcel, header);
                        }
                    } else {
                        pendingIntent = SafeParcelReader.MediaBrowserCompat$CustomActionResultReceiver(parcel, header, PendingIntent.CREATOR);
                    }
                } else {
                    statusMessage = SafeParcelReader.RemoteActionCompatParcelizer(parcel, header);
                }
            } else {
                statusCode = SafeParcelReader.RatingCompat(parcel, header);
            }
        }
        SafeParcelReader.write(parcel, end);
        // Fields absent from the parcel stay at 0 or null. For example, a parcel holding only
        // field 1 set to 8 gives Status(0, 8, null, null).
        return new Status(versionCode, statusCode, statusMessage, pendingIntent);
    }
}
