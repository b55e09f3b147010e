/*
 * Content body that hands over its whole payload as one byte array.
 */
package app.content;

public abstract class ByteContent extends ContentBody {
    public abstract byte[] readBytes();
}
