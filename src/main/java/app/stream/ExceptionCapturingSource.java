/*
 * Forwarding byte source that records the exception thrown by a delegate read and then rethrows
 * it. Mode 0 stores any Exception in capturedError; mode 1 stores only IOExceptions, into the
 * thrownException field of the ExceptionHolder passed at construction.
 */
package app.stream;

import app.bytes.BufferedInput;
import app.bytes.ByteSource;
import app.bytes.DataBuffer;
import app.bytes.ForwardingByteSource;

import app.settings.codec.ExceptionHolder;

import java.io.IOException;

public final class ExceptionCapturingSource extends ForwardingByteSource {

    public final int mode;
    public Object capturedError;

    public ExceptionCapturingSource(ByteSource delegate) {
        super(delegate);
        mode = 0;
    }

    public ExceptionCapturingSource(
        ExceptionHolder errorTarget, BufferedInput delegate
    ) {
        super(delegate);
        mode = 1;
        capturedError = errorTarget;
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        try {
            switch (mode) {
                case 0:
                    try {
                        return super.read(sink, byteCount);
                    } catch (Exception e) {
                        // Stored before rethrowing, so code that catches the exception higher up
                        // can still read capturedError afterwards.
                        capturedError = e;
                        throw e;
                    }
                default:
                    try {
                        // Lets the IOException handler below compile.
                        if (false) {
                            throw (IOException) null;
                        }
                        return super.read(sink, byteCount);
                    } catch (IOException e) {
                        ((ExceptionHolder) capturedError).thrownException = e;
                        throw e;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, letting checked exceptions leave read even though it declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast check runs and the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
