package app.di;

import android.content.Context;

/**
 * Keeps only the AppComponent (the service component), or, made with a context and a kind, builds one of the image loader's caches.
 */
public final class ScopedComponent<T> implements
        kotlin.jvm.functions.Function0<T>,
        dagger.hilt.internal.GeneratedComponent,
        ServiceComponentImpl {

    public final AppComponent appModule;

    public ScopedComponent(AppComponent appModule) {
        this.appModule = appModule;
        this.context = null;
        this.kind = -1;
    }

    /** The app graph of the service component. */
    @Override
    public AppComponent getAppComponent() {
        return appModule;
    }

    /** Application context of the image loader's caches (kinds 0 and 1). */
    public final Context context;
    public final int kind;

    /**
     * The image loader's cache factories (OnSkinApplication.newImageLoader): kind 0 makes the memory cache,
     * kind 1 the disk cache in the app's cache folder, each with Coil's default size share.
     */
    public ScopedComponent(Context context, int kind) {
        this.appModule = null;
        this.context = context;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T invoke() {
        switch (kind) {
            case 0:
                return (T) new coil.memory.MemoryCache.Builder(context).build();
            case 1:
                return (T) new coil.disk.DiskCache.Builder()
                        .directory(new java.io.File(context.getCacheDir(), "image_cache"))
                        .build();
            default:
                throw new AssertionError(kind);
        }
    }
}
