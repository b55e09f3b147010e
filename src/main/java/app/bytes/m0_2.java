/*
 * Minimal closeable source: V takes a j_2 sink and a byte count and returns a long, and e returns
 * an o0_2.
 */
package app.bytes;

import java.io.Closeable;

public interface m0_2 extends Closeable {
    long V(j_2 sink, long byteCount);

    o0_2 e();
}
