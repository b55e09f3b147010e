/*
 * Subclass of gc0.a_2 that forwards its size and exposes a shared instance.
 */
package app.storage2;

public final class SmallBufferPool extends gc0.a_2 {
    /**
     * The shared instance is built with the size argument 5.
     */
    public static final SmallBufferPool defaultPool = new SmallBufferPool(5);

    public SmallBufferPool(int size) {
        super(size);
    }
}
