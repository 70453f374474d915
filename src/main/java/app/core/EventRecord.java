/*
 * Converts between the measurement zzaq event object and a plain record of name, origin, params
 * Bundle and timestamp. fromEvent reads the zzaq fields into a new record, and toEvent builds a
 * fresh zzaq from the record, wrapping a new Bundle built from params in a zzap.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzaq;

/**
 * Represents an event as analytics form.
 */

public final class EventRecord {
    public String name;
    private String origin;
    public Bundle params;
    private long timestamp;

    private EventRecord(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        // A null Bundle becomes an empty one, so params is non-null in every record built here.
        this.params = params == null ? new Bundle() : params;
        this.timestamp = timestamp;
    }

    public static EventRecord fromEvent(zzaq event) {
        String name = event.IconCompatParcelizer;
        String origin = event.MediaBrowserCompat$CustomActionResultReceiver;
        zzap params = event.write;
        // The timestamp is taken from the event's read field.
        return new EventRecord(name, origin, params.write(), event.read);
    }

    public final zzaq toEvent() {
        // The new Bundle gives the event its own top-level Bundle, so adding or removing keys in
        // it later does not change this record's params; the zzaq arguments go in the order name,
        // params, origin, timestamp.
        return new zzaq(this.name, new zzap(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        String origin = this.origin;
        String name = this.name;
        // The 21 is the total length of the literals "origin=" (7), ",name=" (6) and ",params="
        // (8), so the builder starts large enough for the whole string.
        return new StringBuilder(String.valueOf(origin).length()
                + 21 + String.valueOf(name).length()
                + String.valueOf(this.params).length())
                .append("origin=").append(origin)
                .append(",name=").append(name)
                .append(",params=").append(String.valueOf(this.params)).toString();
    }
}
