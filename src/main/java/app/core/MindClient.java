package app.core;

/** The "mind" reputation queries of a scan: the kinds of their failures. */
public final class MindClient {
    private MindClient() {
    }

    public enum Error {
        NONE,
        CANCELLED,
        CANT_CONNECT,
        SERVER_NOT_TRUSTED,
        NO_CONTENT,
        EXPIRED,
        UNEXPECTED_CLOSE,
        MALFORMED_REPLY,
        READ_TIMEOUT
    }

    public enum MalformedReply {
        NONE,
        PREVIEW_NO_ACTION_NO_RESULT,
        PREVIEW_EMPTY,
        PREVIEW_NOT_JSON,
        FINAL_NO_RESULT,
        FINAL_HAS_ACTION_NO_RESULT,
        FINAL_HAS_ACTION_HAS_RESULT,
        FINAL_EMPTY,
        FINAL_NOT_JSON
    }
}
