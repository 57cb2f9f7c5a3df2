/*
 * Forwards every write to the wrapped stream and, after it returns, adds the bytes to a running
 * total and reports that total with totalLength to the ProgressListener. A write that throws is
 * neither counted nor reported. close and flush go to the wrapped stream first.
 */
package app.support;

import java.io.IOException;
import java.io.OutputStream;
import com.box.androidsdk.content.listeners.ProgressListener;

public final class CountingOutputStream extends OutputStream {

    public final OutputStream out;
    public final ProgressListener listener;
    public final long totalLength;
    public long bytesWritten;

    public CountingOutputStream(OutputStream out, ProgressListener listener, long totalLength) {
        this.out = out;
        this.listener = listener;
        this.totalLength = totalLength;
    }


    @Override
    public void close() throws IOException {
        this.out.close();
        super.close();
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
        super.flush();
    }

    @Override
    public void write(int b) throws IOException {
        this.out.write(b);

        this.bytesWritten++;
        this.listener.onProgress(this.bytesWritten, totalLength);
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.out.write(b);

        this.bytesWritten += b.length;
        this.listener.onProgress(this.bytesWritten, totalLength);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.out.write(b, off, len);
        // Adds len, capped at the array length: writing 4 bytes of an 8-byte array adds 4.
        if (len < b.length) {
            this.bytesWritten += len;
        } else {
            this.bytesWritten += b.length;
        }

        this.listener.onProgress(this.bytesWritten, totalLength);
    }
}
