/*
 * Holds the content of one push notification (type, title, body, button label and link, campaign
 * id, message id) and moves it between Android components as a Parcelable. A string type is
 * trimmed, upper-cased and mapped to the enum, falling back to DB_MARKETING when no constant
 * matches. writeToParcel and the private Parcel constructor must stay in step: they write and read
 * the same seven fields in the same order, and the type travels as its ordinal. Only the body can
 * change after construction.
 */
package com.telteno.ucf.interfaces.inapppushmessaging;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;
import java.util.Locale;

/**
 * This class defines what is shown in the push notification.
 */
public class PushNotificationMessage implements Parcelable {

    public enum Type {
        DB_MARKETING, NAGGING, NPS, PRODUCT_TIP
    }

    private Type mTypeId;

    private String mTitle;

    private String mBody;

    private String mButtonTitle;

    private URI mButtonUrl;

    private String mCampaignId;

    private int mPushMessageId;

    public PushNotificationMessage(final Type typeId,
            final String title,
            final String body,
            final String buttonTitle,
            final URI buttonUrl,
            final String campaignId,
            final int pushMessageId) {

        mTypeId = typeId;
        mTitle = title;
        mBody = body;
        mButtonTitle = buttonTitle;
        mButtonUrl = buttonUrl;
        mCampaignId = campaignId;
        mPushMessageId = pushMessageId;
    }

    public PushNotificationMessage(final String typeId,
                        final String title,
                        final String body,
                        final String buttonTitle,
                        final URI buttonUrl,
                        final String campaignId,
                        final int pushMessageId) {
        // Trims and upper-cases with the English locale before lookup, so " nps " maps to NPS; a
        // null typeId fails here with a NullPointerException.
        this(getTypeFromString(typeId.trim().toUpperCase(Locale.ENGLISH)), title, body, buttonTitle, buttonUrl, campaignId, pushMessageId);
    }

    private static Type getTypeFromString(final String name) {
        Type types;
        try {
            // valueOf needs an exact constant name; any other text, such as "PROMO", throws and
            // selects DB_MARKETING instead.
            types = Type.valueOf(name);
        } catch (IllegalArgumentException ex) {
            types = Type.DB_MARKETING;
        }
        return types;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final android.os.Parcel out,
                                    final int flags) {
        // The enum travels as its ordinal, so reordering or inserting Type constants changes what
        // already-written parcels decode to.
        out.writeInt(mTypeId.ordinal());
        out.writeString(mTitle);
        out.writeString(mBody);
        out.writeString(mButtonTitle);
        // The URI is written through Java serialization rather than as a string, so the reader
        // must cast it back from readSerializable.
        out.writeSerializable(mButtonUrl);
        out.writeString(mCampaignId);
        out.writeInt(mPushMessageId);
    }

    private PushNotificationMessage(final Parcel in) {
        // Reads fields in exactly the order writeToParcel wrote them; an ordinal outside the
        // current Type values throws ArrayIndexOutOfBoundsException.
        mTypeId = PushNotificationMessage.Type.values()[in.readInt()];
        mTitle = in.readString();
        mBody = in.readString();
        mButtonTitle = in.readString();
        mButtonUrl = (URI) in.readSerializable();
        mCampaignId = in.readString();
        mPushMessageId = in.readInt();
    }

    public static final Parcelable.Creator<PushNotificationMessage> CREATOR = new Parcelable.Creator<PushNotificationMessage>() {
        @Override
        public final PushNotificationMessage createFromParcel(final Parcel in) {
            return new PushNotificationMessage(in);
        }

        @Override
        public final PushNotificationMessage[] newArray(final int size) {
            return new PushNotificationMessage[size];
        }
    };

    public Type getTypeId() {
        return mTypeId;
    }

    /**
     * Returns the title.
     *
     * @return title.
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns notification body.
     * <p>
     * It is possible that body is updated later, on that case use the {@link #setBody(String) setBody} to update it.
     *
     * @return body.
     */
    public String getBody() {
        return mBody;
    }

    /**
     * Sets notification body.
     *
     * @param body body.
     */
    public void setBody(final String body) {
        mBody = body;
    }

    public String getButtonTitle() {
        return mButtonTitle;
    }

    public URI getButtonUrl() {
        return mButtonUrl;
    }

    public String getCampaignId() {
        return mCampaignId;
    }

    public int getPushMessageId() {
        return mPushMessageId;
    }
}
