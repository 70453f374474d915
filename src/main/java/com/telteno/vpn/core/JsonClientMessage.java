/*
 * Wraps a JSON object as a client message whose title, text, link and upgrade flag are read from
 * fixed keys, and moves it through a Parcel as the object's JSON string. Rebuilding from a Parcel
 * parses that string again. A parse failure gives a message over an empty object, so every string
 * getter returns "" and the upgrade flag is false. The getters and the parcel writer all lock on
 * the instance.
 */
package com.telteno.vpn.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.telteno.vpn.sdk.FSVpn;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonClientMessage implements FSVpn.ClientMessage {

    public static final Parcelable.Creator<JsonClientMessage> CREATOR = new Parcelable.Creator<JsonClientMessage>() {
        @Override
        public final JsonClientMessage createFromParcel(Parcel p) {
            try {
                // A string that does not parse drops to the empty-object fallback below instead of
                // throwing to the caller.
                JSONObject json = new JSONObject(p.readString());
                return new JsonClientMessage(json);
            } catch (JSONException ignored) {
            }
            return new JsonClientMessage(new JSONObject());
        }

        @Override
        public final JsonClientMessage[] newArray(int size) {
            return new JsonClientMessage[size];
        }
    };

    /**
     * Kept as passed in, so changes the caller later makes to this object show through the
     * getters.
     */
    private final JSONObject json;

    public JsonClientMessage(JSONObject json) {
        this.json = json;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getTitle() {
        synchronized (this) {
            // optString returns "" for an absent key, so none of these getters returns null.
            return json.optString("reason-title");
        }
    }

    @Override
    public final String getText() {
        synchronized (this) {
            return json.optString("reason-string");
        }
    }

    @Override
    public final String getLinkText() {
        synchronized (this) {
            return json.optString("reason-url-text");
        }
    }

    @Override
    public final String getLinkURL() {
        synchronized (this) {
            return json.optString("reason-url");
        }
    }

    @Override
    public final boolean isUpgradeRequired() {
        synchronized (this) {
            // This is true only when "reason" is exactly "upgrade-required". A missing key reads
            // as "" and gives false.
            return "upgrade-required".equals(json.optString("reason"));
        }
    }

    @Override
    public final void onAcknowledge() {
        synchronized (this) {
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        synchronized (this) {
            dest.writeString(json.toString());
        }
    }

}
