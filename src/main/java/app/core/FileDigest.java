package app.core;

import java.io.File;

/**
 * Hashes of scanned files, certificates and manifest digests, all as lowercase hex. Each method
 * returns null when DigestUtil does.
 */
final class FileDigest {

    private FileDigest() {
    }

    /** SHA-1 of the file's content: the key under which the file is looked up. */
    static String hash(File file) {
        return DigestUtil.sha1File(file);
    }

    /** SHA-256 of the file's content. */
    static String digest(File file) {
        return DigestUtil.sha256File(file);
    }

    /** SHA-1 of the given bytes, e.g. of a signing certificate. */
    static String digest(byte[] data) {
        return DigestUtil.sha1(data);
    }

    /** A Base64 digest as it stands in a JAR manifest, turned into hex. */
    static String normalize(String base64) {
        return DigestUtil.fromBase64Hex(base64);
    }
}
