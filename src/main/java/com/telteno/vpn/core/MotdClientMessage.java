/*
 * Holds a JSON message with the same Parcel round trip and fallback to an empty object as the
 * other message type, but reads "title" and "message" and adds a message id. onAcknowledge records
 * that id in a string set stored under "MotdID" in the preferences of
 * AntiVirusTask.Settings2.instance. isAcknowledged looks the id up in the set under the same key
 * from VpnContext.getPreferences(). A message with no id is never recorded and always counts as
 * acknowledged.
 */
package com.telteno.vpn.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telteno.vpn.sdk.FSVpn;

import java.util.HashSet;
import java.util.Set;

import app.core.AntiVirusTask;
import app.core.VpnContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class MotdClientMessage implements FSVpn.ClientMessage {

    public static final Parcelable.Creator<MotdClientMessage> CREATOR = new Parcelable.Creator<MotdClientMessage>() {
        @Override
        public final MotdClientMessage createFromParcel(Parcel p) {
            try {
                JSONObject json = new JSONObject(p.readString());
                return new MotdClientMessage(json);
            } catch (JSONException ignored) {
            }
            return new MotdClientMessage(new JSONObject());
        }

        @Override
        public final MotdClientMessage[] newArray(int size) {
            return new MotdClientMessage[size];
        }
    };

    private final JSONObject json;

    public MotdClientMessage(JSONObject json) {
        this.json = json;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getTitle() {
        synchronized (this) {
            return json.optString("title");
        }
    }

    @Override
    public final String getText() {
        synchronized (this) {
            return json.optString("message");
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
            return "upgrade-required".equals(json.optString("reason"));
        }
    }

    /**
     * This id links the message to the stored acknowledged set. It is "" when the key is absent.
     */
    public final String getMotdId() {
        synchronized (this) {
            return json.optString("motd-id");
        }
    }

    @Override
    public final void onAcknowledge() {
        synchronized (this) {
            if (!TextUtils.isEmpty(getMotdId())) {
                // The stored set is copied before adding, because the set returned by getStringSet
                // must not be changed in place, and writing a new instance makes sure the change
                // is saved.
                Set<String> motdIds = new HashSet<>(AntiVirusTask.Settings2.instance.prefs.getStringSet("MotdID", new HashSet<>()));
                // add returns false for an id already present, so acknowledging the same message
                // again skips the write.
                if (motdIds.add(getMotdId())) {
                    AntiVirusTask.Settings2.instance.prefs.edit().putStringSet("MotdID", motdIds).apply();
                }
            }
        }
    }

    public final boolean isAcknowledged() {
        synchronized (this) {
            // With no id there is nothing to look up, so the message is treated as already
            // acknowledged.
            if (TextUtils.isEmpty(getMotdId())) {
                return true;
            }

            // The empty default means that, before any id is stored, every message with an id
            // reads as not acknowledged.
            Set<String> motdIds = VpnContext.getPreferences().getStringSet("MotdID", new HashSet<>());
            return motdIds.contains(getMotdId());
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        synchronized (this) {
            dest.writeString(json.toString());
        }
    }

}
