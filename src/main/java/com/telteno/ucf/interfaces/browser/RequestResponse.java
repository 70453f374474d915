/*
 * Carries a request id, a status code, a data string and a content type through a Parcel.
 * writeToParcel emits the four fields, and CREATOR rebuilds them through the private Parcel
 * constructor, which reads them back in the same order.
 */
package com.telteno.ucf.interfaces.browser;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestResponse implements Parcelable {
    public static final Creator<RequestResponse> CREATOR = new Creator<RequestResponse>() {

        public final RequestResponse createFromParcel(Parcel parcel) {
            return new RequestResponse(parcel, (byte) 0);
        }

        public final RequestResponse[] newArray(int i) {
            return new RequestResponse[i];
        }
    };
    public String contentType;
    public String data;
    public int requestId;
    public int statusCode;

    public int describeContents() {
        return 0;
    }

    /**
     * Forwards to the private Parcel constructor, and the byte argument is ignored.
     */
    RequestResponse(Parcel parcel, byte b) {
        this(parcel);
    }

    public RequestResponse(int i, int i2, String str, String str2) {
        this.requestId = i;
        this.statusCode = i2;
        this.data = str;
        this.contentType = str2;
    }

    /**
     * The order is int, int, string, string and must match the private constructor exactly, or the
     * fields read back shifted.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.requestId);
        parcel.writeInt(this.statusCode);
        parcel.writeString(this.data);
        parcel.writeString(this.contentType);
    }

    private RequestResponse(Parcel parcel) {
        this.requestId = parcel.readInt();
        this.statusCode = parcel.readInt();
        this.data = parcel.readString();
        this.contentType = parcel.readString();
    }
}
