package app.lifecycle3

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point ApplicationInitializer resolves from the application context; the app's component
 * (app.di.AppComponent) implements it and hands out the lifecycle interactor.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LifecycleEntryPoint {
    val lifecycleInteractor: f80.c_2<LifecycleInteractor>
}
