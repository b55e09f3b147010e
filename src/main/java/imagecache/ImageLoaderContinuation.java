/*
 * Holds the locals of a suspended ImageLoader.load call between resumptions; invokeSuspend saves
 * the result, marks the state and calls load again with this object.
 */
package imagecache;

import android.graphics.Bitmap;

import coroutine3.ContinuationImpl;

import imagerequest.ImageRequest;
import imagerequest.ImageSize;

public final class ImageLoaderContinuation extends ContinuationImpl {
    public ImageDescriptor descriptor;

    public Object rawResult;

    public Bitmap bitmap;
    public ImageSize size;
    public ImageRequest request;
    public int state;
    public ImageLoader loader;
    public final ImageLoader owner;

    public ImageLoaderContinuation(ImageLoader imageLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // Only the sign bit is set and the lower bits are kept, so a state of 2 becomes 2 |
        // Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        return ImageLoader.load(this.owner, null, 0, this);
    }
}
