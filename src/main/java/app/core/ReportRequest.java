/*
 * Wraps a JSON body as an upload request that returns that same object as its payload under one
 * fixed kind string.
 */
package app.core;

import org.json.JSONObject;

final class ReportRequest
implements
    UploadRegistry.UploadRequest
{
    private JSONObject json;

    ReportRequest(JSONObject json) {
        this.json = json;
    }

    @Override
    public final JSONObject getPayload() {
        return json;
    }

    @Override
    public final String getKind() {
        return "telemetry_ultralight_android";
    }

}
