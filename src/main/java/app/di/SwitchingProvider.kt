package app.di

import c80.a

/**
 * This version's provider by id of [AppComponent] (AppComponent's init hands each id to one; the four-argument
 * app/di/SwitchingProvider.java is another version's, with UV-diary view models, and stays out of the build).
 * An id whose binding is not in this build fails as Dagger's switching providers do, with its id.
 */
class SwitchingProvider(@JvmField val component: AppComponent, @JvmField val id: Int) : f80.c_2<Any> {
    override fun get(): Any = when (id) {
        AppComponent.DEPENDENCIES_ID -> component.createDependencies()
        AppComponent.STATE_HOLDER_ID -> app.lifecycle.StateHolder()
        AppComponent.LIFECYCLE_INTERACTOR_ID -> app.lifecycle3.LifecycleInteractor(component.stateHolder.get())
        AppComponent.MAIN_SCOPE_ID -> kotlinx.coroutines.MainScope()
        AppComponent.NOTIFICATION_CLICK_HANDLER_ID ->
            notificationclick.NotificationClickManager(component.mainScopeProvider.get())
        AppComponent.NOTIFICATION_HELPER_ID -> app.notification4.NotificationHelper(
            appContext(),
            notification.NotificationIntentFactory(appContext()),
            androidx.core.app.NotificationManagerCompat.from(appContext()),
        )
        AppComponent.NOTIFICATION_CENTER_ID -> app.push.PushFlowHolder()
        AppComponent.CHANNEL_MANAGER_ID -> app.inject.IoContextHolder(appContext(), kotlinx.coroutines.Dispatchers.IO)
        else -> throw AssertionError(id)
    }

    private fun appContext(): android.content.Context = component.applicationContextModule.a
}
