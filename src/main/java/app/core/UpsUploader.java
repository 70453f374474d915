package app.core;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.IOException;

/**
 * Sends the client's data to the UPS profile service. The service answers with the analytics id
 * and, when the client has one, the profile name, both handed to the callback. Returns the HTTP
 * status; a paused CCR session surfaces as CcrPausedException.
 */
public interface UpsUploader {
    int upload(String data, AnalyticsIdCallback callback) throws CcrPausedException, IOException;
}
