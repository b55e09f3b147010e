package app.bytes;

/**
 * Builds a public byte array from one alphabet string once at class load; the second alphabet's
 * result is discarded.
 */
public abstract class a_2 {
    public static final byte[] a;

    // Standard and URL-safe Base64 alphabets
    static {
        m_2 byteString = m_2.d;
        a = b40.e0_2.e("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        b40.e0_2.e("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
