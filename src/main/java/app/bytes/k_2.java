/*
 * Extends k0_2 and WritableByteChannel with writes for strings, numbers, byte arrays and m_2
 * values. Most methods return k_2 so calls can be chained, while L returns a long and b exposes a
 * j_2.
 */
package app.bytes;

import java.nio.channels.WritableByteChannel;

public interface k_2 extends k0_2, WritableByteChannel {
    k_2 A(String string);

    k_2 G(long value);

    k_2 J(int beginIndex, int endIndex, String string);

    long L(m0_2 source);

    k_2 W(long value);

    j_2 b();

    @Override
    void flush();

    k_2 n();

    k_2 p(m_2 byteString);

    k_2 write(byte[] source);

    k_2 writeByte(int b);

    k_2 writeInt(int i);

    k_2 writeShort(int s);

    k_2 y(byte[] source, int count);
}
