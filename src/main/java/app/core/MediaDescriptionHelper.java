/*
 * Exposes android.media.MediaDescription and its Builder through static methods that take and
 * return plain Object, so callers never name the framework types. Each getter casts its argument
 * to MediaDescription and returns the requested field unchanged. Building runs newBuilder, then
 * any setters on that same object, then build, which returns the finished description as Object.
 * writeToParcel and createFromParcel form a parcel round trip: what the first writes, the second
 * reads back through the framework CREATOR.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Helper for accessing features in {@link android.media.MediaDescription}.
 */
public class MediaDescriptionHelper {
    /**
     * Every accessor throws ClassCastException for an argument that is not a MediaDescription. A
     * null argument passes the cast and then throws NullPointerException at the method call.
     */
    public static String getMediaId(Object mediaDescriptionObj) {
        return ((MediaDescription) mediaDescriptionObj).getMediaId();
    }

    public static CharSequence getTitle(Object mediaDescriptionObj) {
        return ((MediaDescription) mediaDescriptionObj).getTitle();
    }

    public static CharSequence getSubtitle(Object mediaDescriptionObj) {
        return ((MediaDescription) mediaDescriptionObj).getSubtitle();
    }

    public static CharSequence getDescription(Object mediaDescriptionObj) {
        return ((MediaDescription) mediaDescriptionObj).getDescription();
    }

    public static Bitmap getIconBitmap(Object mediaDescriptionObj) {
        return ((MediaDescription) mediaDescriptionObj).getIconBitmap();
    }

    public static Uri getIconUri(Object mediaDescriptionObj) {
        return ((MediaDescription) mediaDescriptionObj).getIconUri();
    }

    public static Bundle getExtras(Object mediaDescriptionObj) {
        return ((MediaDescription) mediaDescriptionObj).getExtras();
    }

    public static void writeToParcel(Object mediaDescriptionObj, Parcel dest, int flags) {
        ((MediaDescription) mediaDescriptionObj).writeToParcel(dest, flags);
    }

    /**
     * Reads from the parcel's current position, so the parcel must be positioned where
     * writeToParcel's output begins.
     */
    public static Object createFromParcel(Parcel p) {
        return MediaDescription.CREATOR.createFromParcel(p);
    }

    /**
     * Wraps MediaDescription.Builder the same way: the builder travels between calls as an Object.
     */
    public static class BuilderHelper {
        public static Object newBuilder() {
            return new MediaDescription.Builder();
        }

        /**
         * Setters change the passed builder in place and drop the Builder the framework call
         * returns, so callers keep using their own builder object.
         */
        public static void setMediaId(Object builderObj, String mediaId) {
            ((MediaDescription.Builder) builderObj).setMediaId(mediaId);
        }

        public static void setTitle(Object builderObj, CharSequence title) {
            ((MediaDescription.Builder) builderObj).setTitle(title);
        }

        public static void setSubtitle(Object builderObj, CharSequence subtitle) {
            ((MediaDescription.Builder) builderObj).setSubtitle(subtitle);
        }

        public static void setDescription(Object builderObj, CharSequence description) {
            ((MediaDescription.Builder) builderObj).setDescription(description);
        }

        public static void setIconBitmap(Object builderObj, Bitmap bitmap) {
            ((MediaDescription.Builder) builderObj).setIconBitmap(bitmap);
        }

        public static void setIconUri(Object builderObj, Uri iconUri) {
            ((MediaDescription.Builder) builderObj).setIconUri(iconUri);
        }

        public static void setExtras(Object builderObj, Bundle extras) {
            ((MediaDescription.Builder) builderObj).setExtras(extras);
        }

        /**
         * Casts back to Builder and returns the built MediaDescription as Object, carrying
         * whatever the earlier setters stored.
         */
        public static Object build(Object builderObj) {
            return ((MediaDescription.Builder) builderObj).build();
        }
    }
}
