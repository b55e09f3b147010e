package app.lifecycle

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point ActivityLifecycleTracker resolves from the application context; the app's component
 * (app.di.AppComponent) implements it and hands out the StateHolder.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface StateHolderEntryPoint
