/*
 * Decrypts an underlying stream of 8-byte cipher blocks into plaintext bytes served through the
 * standard read, skip and available calls. Every public read path goes through fillBuffer, which
 * pulls the next whole block, hands it to decryptBlock and sets how many of its bytes may be
 * returned. decryptBlock runs FeistelRounds in the inverse direction with the subkeys and S-boxes
 * of a KeySchedule built once in the constructor. In mode 2 each decrypted block is also XORed
 * with the previous ciphertext block, starting from the IV.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockCipherInputStream extends FilterInputStream {
    private int bufferLimit;
    private int bufferPos;
    private byte[] buffer;
    private byte[] chain;
    private int[] halves;
    private KeySchedule keySchedule;
    private int mode;
    /**
     * Integer.MAX_VALUE means the lookahead byte has not been read yet; otherwise it holds the
     * first byte of the next block, or -1 at end of input.
     */
    private int nextByte = Integer.MAX_VALUE;
    private final int rounds;
    private byte[] savedBlock;

    public BlockCipherInputStream(InputStream inputStream, int[] kek, byte[] iv, int rounds, boolean inverse, int mode) {
        super(inputStream);
        // Rounds are clamped to 3..16, so 1 becomes 3 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        buffer = new byte[8];
        chain = new byte[8];
        savedBlock = new byte[8];
        halves = new int[2];
        // Position and limit both at 8 mark the buffer as used up, so the first read triggers a
        // fill.
        bufferPos = 8;
        bufferLimit = 8;
        this.mode = mode;
        if (mode == 2) {
            System.arraycopy(iv, 0, chain, 0, 8);
        }
        keySchedule = new KeySchedule(kek, this.rounds, true, inverse);
    }

    @Override
    public final int read() throws IOException {
        fillBuffer();
        int i = bufferPos;
        if (i >= bufferLimit) {
            return -1;
        }
        bufferPos = i + 1;
        return this.buffer[i] & 255;
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int end = offset + count;
        for (int pos = offset; pos < end; pos++) {
            fillBuffer();
            int current = this.bufferPos;
            if (current >= this.bufferLimit) {
                // The short-read count equals pos - offset; e.g. offset 0, count 10 and input
                // ending after 6 bytes gives 10 - (10 - 6) = 6.
                return pos == offset ? -1 : count - (end - pos);
            }
            byte[] block = this.buffer;
            bufferPos += 1;
            buffer[pos] = block[current];
        }
        return count;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = 0;
        // Skips by single-byte reads, so the result is below n only when the plaintext runs out.
        while (skipped < n) {
            if (read() == -1) {
                break;
            }
            skipped++;
        }
        return skipped;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int available() throws IOException {
        // Counts only the bytes left in the current decrypted block, and may read and decrypt a
        // new block to get them.
        fillBuffer();
        return bufferLimit - bufferPos;
    }

    private void decryptBlock() {
        int hi;
        int lo;
        if (mode == 2) {
            byte[] current = this.buffer;
            // The ciphertext is kept before decryption overwrites the buffer, because it becomes
            // the chaining value for the next block.
            System.arraycopy(current, 0, savedBlock, 0, current.length);
        }
        byte[] block = this.buffer;
        // Shifted bytes are sign-extended, so each mask keeps only that byte's eight bits in the
        // big-endian word.
        int bigEndianInt = (((block[0] << 24) & -16777216) + ((block[1] << 16) & 16711680) + ((block[2] << 8) & 65280)) + (block[3] & 255);
        block = this.buffer;
        FeistelRounds.crypt(bigEndianInt, (((block[4] << 24) & -16777216) + ((block[5] << 16) & 16711680) + ((block[6] << 8) & 65280)) + (block[7] & 255), false, rounds, keySchedule.subkeys, keySchedule.sBoxes, halves);
        int[] result = halves;
        hi = result[0];
        lo = result[1];
        block = this.buffer;
        block[0] = (byte) (hi >> 24);
        block[1] = (byte) (hi >> 16);
        block[2] = (byte) (hi >> 8);
        block[3] = (byte) hi;
        block[4] = (byte) (lo >> 24);
        block[5] = (byte) (lo >> 16);
        block[6] = (byte) (lo >> 8);
        block[7] = (byte) lo;
        if (mode == 2) {
            for (int i = 0; i < 8; i++) {
                byte[] plain = this.buffer;
                plain[i] = (byte) (plain[i] ^ chain[i]);
            }
            byte[] saved = this.savedBlock;
            System.arraycopy(saved, 0, chain, 0, saved.length);
        }
    }

    private int fillBuffer() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.bufferPos == 8) {
            this.buffer[0] = (byte) this.nextByte;
            // A lookahead of -1 at a block boundary, or a block that ends before 8 bytes, throws
            // IllegalStateException.
            if (this.nextByte >= 0) {
                int totalRead = 1;
                while (true) {
                    int bytesRead = this.in.read(this.buffer, totalRead, 8 - totalRead);
                    if (bytesRead <= 0) {
                        break;
                    }
                    totalRead += bytesRead;
                    if (totalRead >= 8) {
                        break;
                    }
                }
                if (totalRead >= 8) {
                    decryptBlock();
                    // Reading one byte past this block is what tells whether it is the last one.
                    this.nextByte = this.in.read();
                    this.bufferPos = 0;
                    if (this.nextByte < 0) {
                        // last block: its final byte gives the padding length
                        this.bufferLimit = 8 - (this.buffer[7] & 255);
                    } else {
                        this.bufferLimit = 8;
                    }
                } else {
                    throw new IllegalStateException("unexpected block size");
                }
            } else {
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.bufferLimit;
    }
}
