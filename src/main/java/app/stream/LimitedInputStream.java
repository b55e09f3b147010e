/*
 * InputStream wrapper that forwards reads, skip and close to wrapped and tracks only whether end
 * of stream has been seen.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {

    public final InputStream wrapped;

    public int remaining;

    public LimitedInputStream(
        InputStream wrapped
    ) {
        this.wrapped = wrapped;
        // Stays at 1073741824 while data remains; it is not reduced by bytes read and drops to 0
        // once any read returns -1.
        this.remaining = 1073741824;
    }

    @Override
    public final int available() {
        // Reports remaining instead of asking wrapped, so it is 1073741824 until a read hits end
        // of stream and 0 after.
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        wrapped.close();
    }

    @Override
    public final int read() throws IOException {
        int byte_result = wrapped.read();
        int end_marker = -1;
        if (byte_result == end_marker) {
            remaining = 0;
        }
        return byte_result;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skipping past the end leaves remaining unchanged, since only the read methods detect -1.
        return wrapped.skip(n);
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int byte_read = wrapped.read(b);
        if (byte_read == -1) {
            this.remaining = 0;
        }
        return byte_read;
    }

    @Override
    public final int read(
        byte[] b, int off, int len
    ) throws IOException {
        int byte_result = wrapped.read(b, off, len);
        int end_of_stream = -1;
        if (byte_result == end_of_stream) {
            this.remaining = 0;
        }
        return byte_result;
    }
}
