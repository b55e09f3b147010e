/*
 * Builds the Hilt component for a messaging service on first request and returns the same one
 * afterwards. The service's Application must implement GeneratedComponentManager; its component is
 * unwrapped through ApplicationEntryPoint and becomes the parent of a new ScopedComponent.
 */
package di;

import android.app.Application;

import com.cyridex.cosmetics.core.notification.service.NotificationMessagingService;

import app.di.AppComponent;
import app.di.ScopedComponent;
import app.productui2.AbstractUntypedDecoder;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ServiceComponentManager implements GeneratedComponentManager<Object> {
  public ScopedComponent component;

  public final NotificationMessagingService service;

  public ServiceComponentManager(NotificationMessagingService notificationMessagingService) {
    this.service = notificationMessagingService;
  }

  @Override
  public final Object generatedComponent() {
    if (this.component == null) {
      Application application = this.service.getApplication();
      boolean z4 = application instanceof GeneratedComponentManager;
      Class<?> cls = application.getClass();
      // Fails at once, naming the Application's class, when the app is not a generated component
      // manager.
      if (!z4) {
        throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + cls);
      }
      // The unwrapped entry point is cast to AppComponent, and its self field becomes the parent
      // passed to ScopedComponent.
      AppComponent appComponent = ((AppComponent) (ApplicationEntryPoint) AbstractUntypedDecoder.unwrapComponent(application, ApplicationEntryPoint.class)).self;
      this.component = new ScopedComponent(appComponent);
    }
    return this.component;
  }
}
