/*
 * Wraps a ByteArrayInputStream and writes every byte actually read from it into an OutputStream as
 * it passes through. The output therefore accumulates what the reader has consumed so far.
 */
package io.tee;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class TeeInputStream extends InputStream {
    public final InputStream input;
    public final OutputStream output;

    public TeeInputStream(ByteArrayInputStream byteArrayInputStream, OutputStream outputStream) {
        this.input = byteArrayInputStream;
        this.output = outputStream;
    }

    @Override
    public final int available() throws IOException {
        return this.input.available();
    }

    @Override
    public final void close() throws IOException {
        // Closing this stream closes the input and then the output, so the caller does not close
        // the output separately.
        this.input.close();
        this.output.close();
    }

    @Override
    public final int read() throws IOException {
        int value = this.input.read();
        // Only real bytes are copied. The -1 end-of-stream marker is not written.
        if (value >= 0) {
            this.output.write(value);
        }
        return value;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        // Delegates to the ranged read so that the copying happens in one place.
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final int read(byte[] bArr, int offset, int length) throws IOException {
        int count = this.input.read(bArr, offset, length);
        // Copies only the count bytes actually read at offset, while 0 or -1 writes nothing. For
        // example, a request for 100 bytes that returns 40 writes 40.
        if (count > 0) {
            this.output.write(bArr, offset, count);
        }
        return count;
    }
}
