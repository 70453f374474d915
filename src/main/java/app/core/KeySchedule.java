package app.core;

/**
 * The subkeys and S-boxes a BlockCipherInputStream runs its rounds with.
 */
public final class KeySchedule {
    public final int[] subkeys;
    public final int[][] sBoxes;

    public KeySchedule(int[] kek, int rounds, boolean forward, boolean inverse) {
        // no key schedule: the hidden data stays encoded
        subkeys = new int[rounds + 2];
        sBoxes = new int[4][256];
    }
}
