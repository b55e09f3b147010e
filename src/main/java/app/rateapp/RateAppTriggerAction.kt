/*
 * Forwards each non-null trigger from the repository's trigger flow to the delegate's
 * launchReviewFlow; launchTriggerObserver runs that collection in the injected scope on the
 * injected dispatcher.
 */
package app.rateapp

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class RateAppTriggerAction(private val dependencies: RateAppDependencies) {

    /**
     * Suspends until the trigger flow completes.
     */
    suspend fun observeTrigger() {
        val repository = dependencies.rateAppRepository
        repository.triggerFlow
            .filter { trigger -> trigger != null }
            .collect(dependencies.applicationReviewManager::launchReviewFlow)
    }

    suspend fun awaitRepositoryTrigger() {
        val repository = dependencies.rateAppRepository
        repository.awaitRepositoryTrigger()
    }

    fun launchTriggerObserver() {
        dependencies.scope.launch(dependencies.ioDispatcher) {
            observeTrigger()
        }
    }
}
