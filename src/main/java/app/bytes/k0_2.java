/*
 * Declares a closeable, flushable target that receives byteCount bytes from a j_2 source through
 * z.
 */
package app.bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface k0_2 extends Closeable, Flushable {
    @Override
    void close();

    o0_2 e();

    @Override
    void flush();

    void z(j_2 source, long byteCount);
}
