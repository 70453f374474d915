/*
 * Rebuilds a GetServiceRequest from a safe-parcel: it reads the object header to find where the
 * object ends, then reads tagged fields until that point and passes them to the constructor.
 * Fields absent from the parcel keep zero, false or null defaults.
 */
package app.core;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetServiceRequestCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new GetServiceRequest[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the parcel position just past this object, and every field read must stop there.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int thirdInt = 0;
    int firstInt = 0;
    int secondInt = firstInt;
    Bundle bundle = null;
    Account account = null;
    Feature[] features = null;
    Feature[] otherFeatures = null;
    boolean flag = false;
    int lastInt = 0;
    String str = null;
    IBinder iBinder = null;
    Scope[] scopeArr = null;
    // Fields may arrive in any order; each header carries the field id, and a repeated id
    // overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          firstInt = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          secondInt = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          thirdInt = SafeParcelReader.readInt(parcel, header);
          break;
        case 4:
          str = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          iBinder = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 6:
          scopeArr = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
          break;
        case 7:
          bundle = SafeParcelReader.createBundle(parcel, header);
          break;
        case 8:
          account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
          break;
        case 10:
          features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
          break;
        case 11:
          otherFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
          break;
        case 12:
          flag = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 13:
          lastInt = SafeParcelReader.readInt(parcel, header);
          break;
        // Ids without a case, such as 9, are skipped so the loop moves on to the next header.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if the reads did not land exactly on end, so a malformed parcel is rejected rather
    // than misread.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Argument order follows field ids 1 to 13, leaving out 9.
    return new GetServiceRequest(firstInt, secondInt, thirdInt, str, iBinder, scopeArr, bundle, account, features, otherFeatures, flag, lastInt);
  }
}
