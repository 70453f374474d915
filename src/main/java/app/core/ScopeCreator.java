/*
 * Parcelable creator that rebuilds a Scope from a safe-parcel. It reads field 1 as the version
 * code and field 2 as the scope name up to the object's end position, and skips any other id.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.RemoteActionCompatParcelizer(parcel);
        int versionCode = 0;
        String scopeName = null;
        // Reads the fields by id; unknown ids are skipped
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.MediaBrowserCompat$CustomActionResultReceiver(parcel);
            int fieldId = SafeParcelReader.write(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.RatingCompat(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
            } else {
                scopeName = SafeParcelReader.RemoteActionCompatParcelizer(parcel, header);
            }
        }
        SafeParcelReader.write(parcel, end);
        // Absent fields fall back to version 0 and a null name, so an empty parcel still yields a
        // Scope.
        return new Scope(versionCode, scopeName);
    }
}
