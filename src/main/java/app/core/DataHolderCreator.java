/*
 * Parcelable creator that rebuilds a DataHolder from a safe-parcel. It reads the object's end
 * position, then walks field headers until that position, keeping the fields it knows and skipping
 * the rest. It then constructs the holder from whatever was found. Fields missing from the parcel
 * keep their defaults of 0 or null.
 */
package app.core;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The end position bounds the field loop below, so reading stops at this object's last
        // field.
        int end = SafeParcelReader.RemoteActionCompatParcelizer(parcel);
        int versionCode = 0;
        int statusCode = 0;
        CursorWindow[] windows = null;
        Bundle bundle = null;
        String[] columns = null;
        // Reads the fields by id; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.MediaBrowserCompat$CustomActionResultReceiver(parcel);
            int fieldId = SafeParcelReader.write(header);
            // Field ids map as follows: 1 is columns, 2 is cursor windows, 3 is status code, 4 is
            // bundle and 1000 is version code.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 1000) {
                                SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
                            } else {
                                versionCode = SafeParcelReader.RatingCompat(parcel, header);
                            }
                        } else {
                            bundle = SafeParcelReader.MediaBrowserCompat$CustomActionResultReceiver(parcel, header);
                        }
                    } else {
                        statusCode = SafeParcelReader.RatingCompat(parcel, header);
                    }
                } else {
                    windows = SafeParcelReader.IconCompatParcelizer(parcel, header, CursorWindow.CREATOR);
                }
            } else {
                columns = SafeParcelReader.read(parcel, header);
            }
        }
        SafeParcelReader.write(parcel, end);
        // A parcel holding only fields 1 and 3, for example, yields null windows, a null bundle
        // and version code 0.
        DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, bundle);
        dataHolder.read();
        return dataHolder;
    }
}
