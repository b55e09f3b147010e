package app.di

/**
 * The push service's component as the service reads it: the app graph it is parented to. [ScopedComponent]
 * (what di.ServiceComponentManager builds for the service) is it.
 */
interface ServiceComponentImpl {
    val appComponent: AppComponent
}
