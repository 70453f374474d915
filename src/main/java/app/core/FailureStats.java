/*
 * Holds counters for kinds of failure and serialises them to JSON. Each long field is written
 * under a snake_case key, and the details object's counters go into a nested object under
 * malformed_reply_details. The fields are public and mutable, so callers update them directly
 * before calling toJson.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

public final class FailureStats {
    public long cancelled;
    public long cantConnect;
    public long serverNotTrusted;
    public long noContent;
    public long expired;
    public long unexpectedClose;
    public long malformedReply;
    public long readTimeout;
    public long scanReturnedError;
    /**
     * Created with the instance so toJson always has an object to read, unless a caller replaces
     * it with null, in which case toJson throws NullPointerException at the first detail read.
     */
    public com.google.android.gms.common.R.IF malformedReplyDetails = new com.google.android.gms.common.R.IF();

    /**
     * Builds a new object on each call from the current counter values, so later changes to the
     * fields do not alter a JSON object already returned.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cancelled", this.cancelled);
        json.put("cant_connect", this.cantConnect);
        json.put("server_not_trusted", this.serverNotTrusted);
        json.put("no_content", this.noContent);
        json.put("expired", this.expired);
        json.put("unexpected_close", this.unexpectedClose);
        json.put("malformed_reply", this.malformedReply);
        json.put("read_timeout", this.readTimeout);
        json.put("scan_returned_error", this.scanReturnedError);
        com.google.android.gms.common.R.IF malformedReplyDetails = this.malformedReplyDetails;
        // Details are nested rather than flattened, so a reader finds them as one sub-object under
        // their own keys.
        JSONObject details = new JSONObject();
        details.put("preview_empty", malformedReplyDetails.MediaBrowserCompat$MediaItem);
        details.put("preview_no_action_no_result", malformedReplyDetails.MediaDescriptionCompat);
        details.put("preview_not_json", malformedReplyDetails.MediaBrowserCompat$ItemReceiver);
        details.put("final_empty", malformedReplyDetails.MediaBrowserCompat$CustomActionResultReceiver);
        details.put("final_no_result", malformedReplyDetails.write);
        details.put("final_has_action_no_result", malformedReplyDetails.IconCompatParcelizer);
        details.put("final_has_action_has_result", malformedReplyDetails.RemoteActionCompatParcelizer);
        details.put("final_not_json", malformedReplyDetails.read);
        json.put("malformed_reply_details", details);
        return json;
    }
}
