package action

import app.tasks2.NotificationRepository
import kotlin.coroutines.Continuation

/**
 * A suspend lambda merged by kind, in the form its callers hand it to onEach (the completion is unused).
 * Kind 25: NotificationRepository's watch of the in-app notification switch: once it is turned off, the
 * notifications already posted are taken down.
 */
class RepositoryAction(
    private val repository: NotificationRepository,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            25 -> if (value == false) repository.notificationCleaner.clearAll()
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
