/*
 * Extends m0_2 and ReadableByteChannel with reads of bytes, numbers, strings and m_2 values, plus
 * checks such as g and v. Of these methods, only Q, Y, h, readFully, readLong and readShort
 * declare EOFException, so callers of the other methods need not catch a checked exception when
 * input runs short.
 */
package app.bytes;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface l_2 extends m0_2, ReadableByteChannel {
    String D(Charset charset);

    String N();

    int O();

    short Q() throws EOFException;

    int S(b0_2 options);

    long Y() throws EOFException;

    j_2 b();

    boolean g(long byteCount);

    void h(long byteCount) throws EOFException;

    m_2 j(long byteCount);

    void k(j_2 sink, long byteCount);

    long m(m_2 bytes);

    long o(m_2 bytes);

    byte readByte();

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    void skip(long byteCount);

    long u(k_2 sink);

    boolean v(long offset, m_2 bytes);

    String w(long byteCount);
}
