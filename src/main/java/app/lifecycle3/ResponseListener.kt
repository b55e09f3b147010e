package app.lifecycle3

import kotlinx.coroutines.flow.filter

/**
 * Started by ApplicationInitializer for the process lifetime: hands each activity lifecycle state (after the
 * holder's start value) to the interactor's sync.
 */
class ResponseListener(private val lifecycleInteractor: LifecycleInteractor) {

    suspend fun start() {
        lifecycleInteractor.activityLifecycle
            .filter { it.isActive() }
            .collect(lifecycleInteractor::syncActivityLifecycle)
    }
}
