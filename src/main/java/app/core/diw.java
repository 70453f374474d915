package app.core;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * A region of data that split signature checking digests (Play Core's own counterpart is
 * obfuscated, so the copied code keeps this name and its member names).
 */
public interface diw {
    /** The region's size in bytes. */
    long MediaBrowserCompat$CustomActionResultReceiver();

    /** Feeds length bytes from position on into every digest. */
    void MediaBrowserCompat$CustomActionResultReceiver(MessageDigest[] digests, long position, int length)
            throws IOException;
}
