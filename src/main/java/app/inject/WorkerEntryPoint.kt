package app.inject

import androidx.work.WorkerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Entry point DelegatingWorker resolves from the application context: the app's component
 * (app.di.AppComponent, whose workerFactory() maps each worker's class name to its factory) hands out
 * the factory that builds the requested worker.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WorkerEntryPoint {
    fun createWorkerFactory(): WorkerFactory
}
