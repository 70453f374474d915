package app.core;

import android.util.Base64;
import android.util.Log;

import app.core.LauncherTask.PendingRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.LinkedList;
import java.util.Locale;

/**
 * The sealed upstream requests waiting to be posted, oldest first. UpstreamQueue persists them as a
 * Java-serialized list in Base64 and reads them back the same way.
 */
final class PendingRequestList {
    final LinkedList<PendingRequest> pendingRequests = new LinkedList<>();
    /**
     * True while the list differs from the copy last written to the store.
     */
    boolean dirty = false;
    int eventCount = 0;

    /**
     * Seals the request, so it takes no more events, and puts it at the end of the list.
     */
    void addRequest(PendingRequest request) {
        request.finished = true;
        pendingRequests.add(request);
        dirty = true;
        updateEventCount();
        PipelineLog.debug("Upstream.PendingRequestList",
                String.format(Locale.US, "Added pending request to the queue (now has %d events)", eventCount));
    }

    void updateEventCount() {
        int count = 0;
        for (PendingRequest request : pendingRequests) {
            count += request.events.size();
        }
        eventCount = count;
    }

    /**
     * An empty string on failure, which the queue reads back as no requests. Requests read back
     * from the store come unsealed, so every listed request is sealed again before it is written.
     */
    String serialize() {
        ObjectOutputStream oos = null;
        try {
            for (PendingRequest request : pendingRequests) {
                request.finished = true;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bytes);
            oos.writeObject(pendingRequests);
            oos.flush();
            dirty = false;
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            PipelineLog.error("Upstream.PendingRequestList", e.toString());
            PipelineLog.error("Upstream.PendingRequestList", Log.getStackTraceString(e));
            return "";
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    PipelineLog.error("Upstream.PendingRequestList", e.toString());
                    PipelineLog.error("Upstream.PendingRequestList", Log.getStackTraceString(e));
                }
            }
        }
    }
}
