/*
 * Coroutine context element that records an int priority and is built with the key given to its
 * constructor.
 */
package imagecache;

import coroutine.CoroutineElement;
import coroutine.JobKey;

public final class ImageLoaderCoroutine extends kotlin.coroutines.a_2 implements CoroutineElement {

    public final int priority;

    public ImageLoaderCoroutine(kotlin.coroutines.f_2 key, int priority) {
        super(key);
        this.priority = priority;
    }

    private final void flush() {
    }

    @Override
    public final void onEnd() {
        int priority = this.priority;
    }

    private final void reset() {
    }

    private final void release() {
    }

    /**
     * Uses JobKey.key as the key and sets priority to 0.
     */
    public ImageLoaderCoroutine(ImageLoader imageLoader) {
        super(JobKey.key);
        this.priority = 0;
    }
}
