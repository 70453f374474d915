package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Failures of the scanbox queries by kind (ScanboxStats.errorSummary). */
public final class ErrorSummary {
    public enum Kind {
        CANCELLED,
        CANT_CONNECT,
        SERVER_NOT_TRUSTED,
        NO_CONTENT,
        UNEXPECTED_100,
        UNEXPECTED_CLOSE,
        MALFORMED_REPLY,
        READ_TIMEOUT,
        SCAN_RETURNED_ERROR
    }

    public long cancelled;
    public long cantConnect;
    public long serverNotTrusted;
    public long noContent;
    public long unexpected100;
    public long unexpectedClose;
    public long malformedReply;
    public long readTimeout;
    public long scanReturnedError;

    public final void record(ScanboxQueryResult result) {
        for (Kind kind : result.errors) {
            switch (kind) {
                case CANCELLED:
                    cancelled += 1L;
                    break;
                case CANT_CONNECT:
                    cantConnect += 1L;
                    break;
                case SERVER_NOT_TRUSTED:
                    serverNotTrusted += 1L;
                    break;
                case NO_CONTENT:
                    noContent += 1L;
                    break;
                case UNEXPECTED_100:
                    unexpected100 += 1L;
                    break;
                case UNEXPECTED_CLOSE:
                    unexpectedClose += 1L;
                    break;
                case MALFORMED_REPLY:
                    malformedReply += 1L;
                    break;
                case READ_TIMEOUT:
                    readTimeout += 1L;
                    break;
                default:
                    scanReturnedError += 1L;
                    break;
            }
        }
    }

    public final void merge(ErrorSummary other) {
        cancelled += other.cancelled;
        cantConnect += other.cantConnect;
        serverNotTrusted += other.serverNotTrusted;
        noContent += other.noContent;
        unexpected100 += other.unexpected100;
        unexpectedClose += other.unexpectedClose;
        malformedReply += other.malformedReply;
        readTimeout += other.readTimeout;
        scanReturnedError += other.scanReturnedError;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cancelled", cancelled);
        json.put("cant_connect", cantConnect);
        json.put("server_not_trusted", serverNotTrusted);
        json.put("no_content", noContent);
        json.put("unexpected_100", unexpected100);
        json.put("unexpected_close", unexpectedClose);
        json.put("malformed_reply", malformedReply);
        json.put("read_timeout", readTimeout);
        json.put("scan_returned_error", scanReturnedError);
        return json;
    }
}
