/*
 * Function0 that ImageLoaderBuilder wraps in providers to make its default caches. Kind 0 builds a
 * memory cache through CacheSizer; any other kind returns a disk cache in the "image_cache" folder
 * under the app cache directory, created once per process and shared through DiskCacheSingleton.
 */
package imagecache;

import android.content.Context;
import android.graphics.Bitmap;

import app.bytes.ByteConstants;
import app.sync.SourceAdapter;

import cache.CacheSizer;

import diskcache.DiskCache;
import diskcache.DiskCacheBuilder;

import fileutil.FileUtils;

import imageutil.BitmapConfigs;
import imageutil.DiskCacheSingleton;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    public final int kind;
    public final ImageLoaderBuilder source;

    public ProviderLambda(ImageLoaderBuilder imageLoaderBuilder, int kind) {
        this.kind = kind;
        this.source = imageLoaderBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ImageLoaderBuilder source = this.source;
        switch (kind) {
            case 0:
                // Each call builds a new memory cache, so nothing is shared for this kind.
                return new CacheSizer(source.appContext).buildCache();
            // Every kind other than 0 lands here, so kind 1 and, say, 7 both return the disk
            // cache.
            default:
                // The disk cache is shared and created only once
                DiskCacheSingleton lock = DiskCacheSingleton.INSTANCE;
                Context context = source.appContext;
                DiskCache diskCache;
                // Locking on the singleton makes the null check and the assignment one step, so
                // two threads cannot each build a cache over the same directory.
                synchronized (lock) {
                    diskCache = DiskCacheSingleton.cache;
                    if (diskCache == null) {
                        DiskCacheBuilder builder = new DiskCacheBuilder();
                        Bitmap.Config[] configArr = BitmapConfigs.configs;
                        File cacheDir = context.getCacheDir();
                        if (cacheDir == null) {
                            // Fails rather than build a cache with no location.
                            throw new IllegalStateException("cacheDir == null");
                        }
                        // Creates the cache directory and any missing parents before the
                        // image_cache file is resolved inside it.
                        cacheDir.mkdirs();
                        File file = FileUtils.resolve(cacheDir, "image_cache");
                        String str = ByteConstants.value;
                        builder.source = SourceAdapter.fromFile(file);
                        diskCache = builder.build();
                        DiskCacheSingleton.cache = diskCache;
                    }
                }
                return diskCache;
        }
    }
}
