/*
 * Creates the app-wide AppComponent once, from the OnSkinApplication held by the TaggedDelegate,
 * using double-checked locking on a private lock object.
 */
package di;

import com.cyridex.cosmetics.OnSkinApplication;

import app.di.AppComponent;
import app.init.BannerDirectory;
import app.settings.codec.TaggedDelegate;

import dagger.hilt.internal.GeneratedComponentManager;

public final class SingletonComponentManager implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread reading a non-null value outside the lock also sees the fully built
   * component.
   */
  public volatile AppComponent component;

  public final Object lock = new Object();

  public final TaggedDelegate provider;

  public SingletonComponentManager(TaggedDelegate taggedDelegate) {
    this.provider = taggedDelegate;
  }

  @Override
  public final Object generatedComponent() {
    if (this.component == null) {
      synchronized (this.lock) {
        // Rechecked inside the lock because another thread may have built the component while this
        // one waited.
        if (this.component == null) {
          OnSkinApplication onSkinApplication = (OnSkinApplication) this.provider.target;
          BannerDirectory bannerDirectory = new BannerDirectory(onSkinApplication, 0);
          this.component = new AppComponent(bannerDirectory);
        }
      }
    }
    return this.component;
  }
}
