package app.core;

import java.security.MessageDigest;

/**
 * A run of bytes that can be fed to message digests piece by piece.
 */
public interface DataSource {
    long size();

    void feedDigests(MessageDigest[] digests, long offset, int size);
}
