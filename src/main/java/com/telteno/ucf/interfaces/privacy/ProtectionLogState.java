/*
 * Immutable snapshot of a protection log's enabled flag and its start, end and expiry times,
 * passed between Android components as a Parcelable with value-based equals, hashCode and
 * toString. startTime is private while the other three fields are public.
 */
package com.telteno.ucf.interfaces.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.Intrinsics;

public final class ProtectionLogState implements Parcelable {
    public final boolean isEnabled;

    public final long endTime;

    public final long expiryTime;

    private final long startTime;

    public ProtectionLogState(boolean isEnabled, long startTime, long endTime, long expiryTime) {
        this.isEnabled = isEnabled;
        this.startTime = startTime;
        this.endTime = endTime;
        this.expiryTime = expiryTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The flag is stored as the int 1 or 0 and read back with any non-zero value meaning true;
        // the longs follow in start, end, expiry order.
        parcel.writeInt(isEnabled ? 1 : 0);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeLong(expiryTime);
    }

    public static final Parcelable.Creator CREATOR = new ProtectionLogStateCreator();

    public static final class ProtectionLogStateCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the three readLong calls fill startTime,
            // endTime and expiryTime in the order they were written.
            return new ProtectionLogState(parcel.readInt() != 0, parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        @Override
        public Object[] newArray(int i) {
            return new ProtectionLogState[i];
        }
    }

    public boolean equals(Object other) {
        // The same instance short-circuits to true; otherwise all four fields must match.
        if (this != other) {
            if (other instanceof ProtectionLogState) {
                ProtectionLogState protectionlogstate = (ProtectionLogState) other;
                if (isEnabled != protectionlogstate.isEnabled || startTime != protectionlogstate.startTime || endTime != protectionlogstate.endTime || expiryTime != protectionlogstate.expiryTime) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        boolean flag = isEnabled;
        int i;
        if (flag) {
            i = 1;
        } else {
            i = (flag ? 1 : 0);
        }
        long l = startTime;
        long l1 = endTime;
        long l2 = expiryTime;
        // Each long is folded to an int by xoring its high and low halves, then combined as
        // flag*29791 + start*961 + end*31 + expiry; for example, enabled with all times 0 gives
        // 29791.
        return (((i * 31 + (int) (l ^ l >>> 32)) * 31 + (int) (l1 ^ l1 >>> 32)) * 31) + (int) (l2 ^ l2 >>> 32);
    }

    public String toString() {
        return (new StringBuilder()).append("ProtectionLogState(isEnabled=").append(isEnabled).append(", startTime=").append(startTime).append(", endTime=").append(endTime).append(", expiryTime=").append(expiryTime).append(")").toString();
    }
}
