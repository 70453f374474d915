/*
 * Builds a content-based fingerprint of a zip entry by streaming its bytes through a rolling hash
 * over the last seven bytes. Wherever that hash hits a trigger value, the running piece hash is
 * emitted as one character. This gives two signatures, one at the block size and one at twice it.
 * The block size is chosen from the entry size, then halved with a full re-read while the first
 * signature stays under 32 characters.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipFingerprint {

  private static byte[] ALPHABET = new byte[64];

  static {
    for (int i = 0; i < 64; ++i) {
      // Maps the values 0 to 63 onto this 64-character alphabet, one value per signature
      // character.
      ALPHABET[i] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(i);
    }
  }

  private static String head(byte[] source, int length) {
    // Returns the first length bytes as chars, or an empty string if the buffer is shorter.
    if (source.length < length)
      return "";
    String result = "";
    for (int i = 0; i < length; ++i)
      result += (char) source[i];
    return result;
  }

  /**
   * Computes a block-based fuzzy fingerprint of a zip entry in the form
   * "blocksize:signature1:signature2".
   */
  public static String fingerprint(final ZipFile apk, final ZipEntry entry) {
    if (entry == null)
      return "";

    long block;
    long result;
    byte[] data = new byte[8 * 1024];
    InputStream stream = null;
    byte[] base1 = new byte[65];
    byte[] base2 = new byte[33];
    int count1, count2;

    try {
      long size = entry.getSize();

      // Doubles from 3 until 64 blocks cover the size. For 1000 bytes the steps are 3, 6, 12, 24,
      // and 24 stays because 24*64=1536 is the first product not below 1000.
      for (block = 3; (block << 6) < size; block <<= 1)
        ;
      count1 = 0;
      count2 = 0;
      for (;;) {
        long cum2 = 0;
        long cum3 = 0;
        long hash1 = 0;
        long code1 = 0;
        long hash2 = 671226215L;
        long hash3 = 671226215L;

        long total = 0;
        long pos = 0;
        int[] buffer = new int[7];
        stream = apk.getInputStream(entry);
        if (stream == null)
          return "";
        for (; total <= size;) {
          final int bytesRead = stream.read(data, 0, data.length);
          if (bytesRead <= 0)
            break;
          total += bytesRead;

          for (int j = 0; j < bytesRead; ++j) {
            long b0 = data[j] & 0xFF;
            cum2 = ((cum2 - cum3) & 0xFFFFFFFFL) + ((b0 * 7) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            cum3 = ((cum3 + b0) & 0xFFFFFFFFL) - buffer[(int) (pos % 7)] & 0xFFFFFFFFL;
            buffer[(int) (pos % 7)] = (int) b0;
            hash1 = ((hash1 << 5) & 0xFFFFFFFFL) ^ b0;
            hash1 = hash1 & 0xFFFFFFFFL;
            code1 = cum3 + cum2 + hash1 & 0xFFFFFFFFL;
            hash2 = (((hash2 * 16777619L) & 0xFFFFFFFFL) ^ b0) & 0xFFFFFFFFL;
            hash3 = (b0 ^ ((hash3 * 16777619L) & 0xFFFFFFFFL)) & 0xFFFFFFFFL;

            // A trigger closes a piece. Once 63 characters are filled, later triggers overwrite
            // the last slot instead of advancing, so base1 holds at most 64 after the tail
            // character.
            if ((code1 % block) == block - 1) {
              base1[count1] = ALPHABET[(int) (hash2 % 64)];
              if (count1 < 63) {
                ++count1;
                hash2 = 671226215L;
              }
            }
            if ((code1 % (block * 2)) == (block * 2) - 1) {
              base2[count2] = ALPHABET[(int) (hash3 % 64)];
              if (count2 < 31) {
                ++count2;
                hash3 = 671226215L;
              }
            }

            ++pos;
          }
        }
        stream.close();
        // Emits the unfinished tail piece. code1 is zero only when nothing was hashed or the last
        // rolling value was zero.
        if (code1 != 0) {
          base1[count1] = ALPHABET[(int) (hash2 % 64)];
          ++count1;
          base2[count2] = ALPHABET[(int) (hash3 % 64)];
          ++count2;
        }

        // too short a signature: retry with half the block size
        if ((block > 3) && (count1 < 32)) {
          block >>= 1;
          count1 = 0;
          count2 = 0;
          continue;
        }
        break;
      }
    } catch (final IOException exception) {
      if (stream != null) {
        try {
          stream.close();
        } catch (final IOException ignored) {
        }
      }
      return "";
    }

    result = block;
    return result + ":" + head(base1, count1) + ":" + head(base2, count2);
  }

}
