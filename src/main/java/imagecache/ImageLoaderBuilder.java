/*
 * Collects settings for an ImageLoader: the application context, an image config, optional memory
 * and disk cache providers, and a bitmap pool. build() assembles the loader, filling any unset
 * cache provider with a default backed by ProviderLambda.
 */
package imagecache;

import android.content.Context;

import app.ui.ValueProvider;

import imagerequest.ImageConfig;

import imageutil.BitmapPool;
import imageutil.DefaultImageConfig;

import kotlin.collections.j0_2;

import lazyinit.Provider;
import lazyinit.Providers;

public final class ImageLoaderBuilder {

    public final BitmapPool bitmapPool;

    public ImageConfig config;
    public final Context appContext;

    public Provider memoryCache;

    public Provider diskCache;

    public ImageLoaderBuilder(Context context) {
        // Only the application context is kept, never the passed context itself, so every loader
        // built here holds that longer-lived context.
        this.appContext = context.getApplicationContext();
        this.config = DefaultImageConfig.INSTANCE;
        this.memoryCache = null;
        this.diskCache = null;
        this.bitmapPool = new BitmapPool();
    }

    public final ImageLoader build() {
        ImageConfig config = this.config;
        Provider memoryProvider = this.memoryCache;
        if (memoryProvider == null) {
            // Kind 0 makes ProviderLambda build the memory cache through CacheSizer.
            memoryProvider = Providers.provider(new ProviderLambda(this, 0));
        }
        Provider diskProvider = this.diskCache;
        if (diskProvider == null) {
            // Kind 1 makes ProviderLambda return the process-wide disk cache from
            // DiskCacheSingleton.
            diskProvider = Providers.provider(new ProviderLambda(this, 1));
        }
        Provider defaultNetworkProvider = Providers.provider(new ValueProvider(5));
        j0_2 empty = j0_2.a;
        // All five option slots start as the same empty value, j0_2.a.
        ImageLoaderOptions options = new ImageLoaderOptions(empty, empty, empty, empty, empty);
        BitmapPool bitmapPool = this.bitmapPool;
        Context context = this.appContext;
        return new ImageLoader(context, config, memoryProvider, diskProvider, defaultNetworkProvider, options, bitmapPool);
    }
}
