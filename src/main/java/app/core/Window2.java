package app.core;

/**
 * One asset pack session in the session store: the pack's name and status, and the sequence number
 * that orders the sessions of one pack.
 */
public final class Window2 {
    public final Info info;
    public int sequence;

    public Window2(Info info, int sequence) {
        this.info = info;
        this.sequence = sequence;
    }

    public static final class Info {
        public final String name;
        public int status;

        public Info(String name, int status) {
            this.name = name;
            this.status = status;
        }
    }
}
