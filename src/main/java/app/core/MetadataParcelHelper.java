/*
 * Writes an Object into a Parcel by casting it to the platform MediaMetadata, so any other type
 * throws ClassCastException.
 */
package app.core;

import android.media.MediaMetadata;
import android.os.Parcel;

public class MetadataParcelHelper {
    public static void writeToParcel(Object metadata, Parcel parcel, int flags){
        ((MediaMetadata)metadata).writeToParcel(parcel, flags);
    }
}
