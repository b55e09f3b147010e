/*
 * Runs one skin helper interactor job, chosen by kind, when invoked as a suspend lambda. Kind 8
 * resends a question, and any other kind throws AssertionError.
 */
package interactorjobs

import chat.ChatQuestionResendRequest
import interactor.SkinHelperInteractor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The skin helper interactor's jobs: kind 8 sends a stopped question ([ChatQuestionResendRequest]) again. */
class InteractorLambda(
    private val interactor: SkinHelperInteractor,
    private val request: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The request must be a ChatQuestionResendRequest here, or the cast throws
            // ClassCastException.
            8 -> interactor.resendQuestion((request as ChatQuestionResendRequest).id)
            else -> throw AssertionError(kind)
        }
    }
}
