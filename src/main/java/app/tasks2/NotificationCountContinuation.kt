/*
 * Passes a notification count change (two optional counts and the new count) to applyCountChange
 * inside withContext, cast to a CoroutineDispatcher; anything else there makes the cast throw.
 */
package app.tasks2

import com.google.firebase.messaging.s_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NotificationCountContinuation(
    private val messagingService: s_2,
) {

    suspend fun onCountChanged(
        count: Int?,
        oldCount: Int?,
        newCount: Int,
    ) {
        // Runs the count update on the service's dispatcher
        withContext(messagingService.a as CoroutineDispatcher) {
            applyCountChange(messagingService, count, oldCount, newCount)
        }
    }
}
