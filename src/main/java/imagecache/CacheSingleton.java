/*
 * Holds one static ImageLoader field for the whole process, which stays null until something
 * assigns it.
 */
package imagecache;

import coil.ImageLoader;

public final class CacheSingleton {

    public static final CacheSingleton INSTANCE = new CacheSingleton();

    public static ImageLoader cache;
}
