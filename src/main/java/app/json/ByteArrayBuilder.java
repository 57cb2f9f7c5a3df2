/*
 * Collects written bytes in memory as a chain of arrays, so earlier data is never copied again.
 * Writes fill currentBlock, and blockPos counts the bytes used in it. When it is full, allocMore
 * moves it onto blocks and starts a new one. bufferedBlocksSize sums the lengths of the arrays
 * moved to blocks, and close and flush do nothing.
 */
package app.json;

import java.io.OutputStream;
import java.util.LinkedList;

public final class ByteArrayBuilder extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private final static int INITIAL_BLOCK_SIZE = 500;
    private final static int MAX_BLOCK_SIZE = 1 << 18; // 256k

    public final LinkedList<byte[]> blocks = new LinkedList<>();
    public int blockPos;
    public int bufferedBlocksSize;
    public byte[] currentBlock;

    public ByteArrayBuilder() {
        currentBlock = new byte[INITIAL_BLOCK_SIZE];
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Copies as much as fits, then allocates a new block and repeats until len reaches zero; a
        // len of zero copies nothing and allocates nothing.
        while (true) {
            int max = currentBlock.length - blockPos;
            int toCopy = Math.min(max, len);
            if (toCopy > 0) {
                System.arraycopy(b, off, currentBlock, blockPos, toCopy);
                off += toCopy;
                blockPos += toCopy;
                len -= toCopy;
            }
            if (len <= 0) {
                break;
            }
            allocMore();
        }
    }

    @Override
    public void write(int b) {
        if (blockPos >= currentBlock.length) {
            allocMore();
        }
        currentBlock[blockPos++] = (byte) b;
    }


    public void allocMore() {
        int newSize;

        bufferedBlocksSize += currentBlock.length;
        // The next block is half the total already stored, at least 1000 and at most 256k: after
        // the first 500-byte block it is max(250, 1000) = 1000, and once 2500 bytes are stored it
        // is 1250.
        newSize = Math.max(bufferedBlocksSize >> 1, 1000);
        // Let's allocate max block size if we exceed...
        if (newSize > MAX_BLOCK_SIZE) {
            newSize = MAX_BLOCK_SIZE;
        }
        blocks.add(currentBlock);
        currentBlock = new byte[newSize];
        blockPos = 0;
    }
}
