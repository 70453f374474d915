/*
 * Rebuilds a zza from a safe-parcel that holds a Bundle, a Feature array and an int under ids 1 to
 * 3, skipping any other ids.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zza;

public final class ServiceResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int intValue = 0;
    Bundle bundle = null;
    Feature[] features = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Reads continue until the end position taken from the object header; missing fields stay null
    // or 0.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          bundle = SafeParcelReader.createBundle(parcel, header);
          break;
        case 2:
          features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
          break;
        case 3:
          intValue = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Rejects a parcel whose reads overran or fell short of the object end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Constructor order is bundle, features, int, matching ids 1, 2 and 3.
    return new zza(bundle, features, intValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zza[size];
  }
}
