/*
 * Rebuilds a ResolveAccountResponse from a safe-parcel by reading tagged fields up to the end
 * given by the object header and passing them to the constructor.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Defaults used when a field is absent: 0, false and null.
    int intValue = 0;
    boolean firstFlag = false;
    boolean secondFlag = false;
    IBinder iBinder = null;
    ConnectionResult connectionResult = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // Ids 1 to 5 map to the int, the binder, the ConnectionResult and the two booleans; any
      // other id is skipped so reading resumes at the next header.
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          intValue = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          iBinder = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 3:
          connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
          break;
        case 4:
          firstFlag = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 5:
          secondFlag = SafeParcelReader.readBoolean(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws unless the position is exactly at end after the loop.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ResolveAccountResponse(intValue, iBinder, connectionResult, firstFlag, secondFlag);
  }

  @Override
  public final Object[] newArray(int size) {
    // Used when an array of these is read from a parcel; it returns an array of the given size
    // with every slot null.
    return new ResolveAccountResponse[size];
  }
}
