/*
 * Applies a keyed Feistel network with four S-boxes to one 64-bit block given as two 32-bit
 * halves, writing the result into outHalves.
 */
package app.core;

public final class FeistelRounds {
    // Runs the rounds on one 64-bit block; the subkeys are reversed around the rounds when not running forward.
    public static void crypt(int lLeft, int lRight, boolean forward, int rounds, int[] keys, int[][] boxes, int[] outHalves) {
        if (!forward) {
            // Reversal happens in place, so the caller's key array is changed during the call and
            // restored before it returns.
            reverseWords(keys);
        }
        int right = lRight, left = lLeft;
        for (int i = 0; i < rounds; i++) {
            int nextRight = left ^ keys[i];
            int sum = boxes[0][nextRight >>> 24] + boxes[1][nextRight >>> 16 & 0xff];
            // Addition binds tighter than XOR, so the round value is ((S0 + S1) ^ S2) + S3 over
            // the four bytes of nextRight.
            left = right ^ (boxes[2][nextRight >>> 8 & 0xff] ^ sum) + boxes[3][nextRight & 0xff];
            right = nextRight;
        }
        // The last two keys whiten the halves, which are then stored swapped.
        int finalLeft = left ^ keys[keys.length - 2];
        int finalRight = right ^ keys[keys.length - 1];
        if (!forward) {
            reverseWords(keys);
        }
        outHalves[0] = finalRight;
        outHalves[1] = finalLeft;
    }

    private static void reverseWords(int[] keys) {
        for (int i = 0; i < keys.length / 2; i++) {
            int temp = keys[i];
            keys[i] = keys[(keys.length - i) - 1];
            keys[(keys.length - i) - 1] = temp;
        }
    }
}
