/*
 * Rebuilds GoogleSignInOptions from a safe-parcel. Each field header is read up to the end offset
 * given by the object header, and field ids 1 to 10 go into local variables. Unknown ids are
 * skipped. The options are then constructed from those locals in field-id order.
 */
package app.core;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Account account = null;
        String field7 = null;
        String field8 = null;
        ArrayList scopes = null;
        ArrayList extensions = null;
        String field10 = null;
        // Absent fields default to null for the account, strings and lists, 0 for the int and
        // false for the three flags.
        int field1 = 0;
        boolean field4 = false;
        boolean field5 = false;
        boolean field6 = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Id 2 holds the Scope list and id 9 the extension list; each is a typed list
                    // read with its own CREATOR.
                    scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    // Id 3 is an android.accounts.Account parcelable and stays null when the
                    // parcel has none.
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    field4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    extensions = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so parsing continues past
                    // them.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that the read position ends exactly at the end offset computed at the start.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments run in field-id order 1 to 10: the Scope list is second and the extension list
        // ninth.
        return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, extensions, field10);
    }
}
