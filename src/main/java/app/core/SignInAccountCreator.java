/*
 * Rebuilds a SignInAccount from a safe-parcel. It reads string fields 4 and 8 and the embedded
 * GoogleSignInAccount in field 7, skipping other ids. It then constructs the account from those
 * three values.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        GoogleSignInAccount googleSignInAccount = null;
        // Both strings default to the same empty-string instance rather than null, while the
        // embedded account defaults to null.
        String field8 = "";
        String field4 = field8;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested checks dispatch ids 4, 7 and 8; a repeated id overwrites the earlier
            // value.
            if (fieldId != 4) {
                if (fieldId != 7) {
                    if (fieldId != 8) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field8 = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                }
            } else {
                field4 = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order is field 4, then field 7's account, then field 8.
        return new SignInAccount(field4, googleSignInAccount, field8);
    }
}
