package app.core;

/**
 * Hidden-data hook of AppConfig's asset reader. No key is expanded here: the first commit holds
 * no key schedule, and no decoder is written for hidden data.
 */
final class KeyExpansion {
    private KeyExpansion() {
    }

    static byte[][] expand(int sizeOffset) {
        return new byte[0][];
    }
}
