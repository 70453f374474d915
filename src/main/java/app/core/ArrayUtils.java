/*
 * Static array helpers: shared empty arrays, sizers that pad an element count up to a byte budget
 * of a power of two minus 12, a null-tolerant equality test, and binary searches over the first
 * size elements of ascending int and long arrays.
 */
package app.core;

public final class ArrayUtils {
    static final Object[] EMPTY_OBJECTS = new Object[0];
    static final int[] EMPTY_INTS = new int[0];

    // Rounds the byte size up to the next power of two minus 12, then converts back to elements.
    public static int idealIntArraySize(int input) {
        int size = input * 4;
        int bytes = size;
        // Example: input 10 gives 40 bytes; 4 and 20 are too small and 52 fits, so the result is
        // 13. If no candidate fits, the unpadded byte count is kept.
        for (int i = 4; i < 32; i++) {
            int computedBytes = (1 << i) - 12;
            if (size <= computedBytes) {
                bytes = computedBytes;
                break;
            }
        }
        return bytes / 4;
    }

    public static int idealLongArraySize(int input) {
        // With 8-byte elements, input 10 gives 80 bytes, the first fit is 116, and the result is
        // 14.
        int size = input * 8;
        int bytes = size;
        for (int i = 4; i < 32; i++) {
            int computedBytes = (1 << i) - 12;
            if (size <= computedBytes) {
                bytes = computedBytes;
                break;
            }
        }
        return bytes / 8;
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns the index on a hit, otherwise ~lo, the negated insertion point: 4 in {1, 3, 5} gives
     * ~2 = -3, and size 0 gives -1.
     */
    static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }
}
