/*
 * A single method that takes an ImageLoaderContinuation and returns an untyped Object.
 */
package ui.dimension;

import imagecache.ImageLoaderContinuation;

public interface DimensionResolver {
    Object resolve(ImageLoaderContinuation imageLoaderContinuation);
}
