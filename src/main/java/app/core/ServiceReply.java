package app.core;

/**
 * Kinds of reply from the scan services, as ScanCallStats records them.
 */
public final class ServiceReply {

    private ServiceReply() {
    }

    /**
     * Only the kind that ScanCallStats tells apart is listed.
     */
    public enum ReplyType {
        MALFORMED_REPLY
    }

    /**
     * What is kept of a malformed reply.
     */
    public static final class ReplyDetail {
    }
}
