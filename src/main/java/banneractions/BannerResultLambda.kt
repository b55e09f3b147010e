package banneractions

import app.chat.model.ChatQuestion
import app.skinhelper.SkinHelperViewModel
import app.skinhelper3.BannerResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The skin helper's subscription banner came back (kind 4): the question a limit stopped is sent again when the user
 * now has premium ([BannerResult.CLOSED_BY_EXIST_PREMIUM]); otherwise it stays unsent (the chat offers to resend it).
 * No pending question, or no result, changes nothing.
 */
class BannerResultLambda(
    private val result: BannerResult?,
    private val viewModel: SkinHelperViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> {
                val pending = viewModel.pendingAction as? ChatQuestion ?: return
                if (result == null) return
                viewModel.pendingAction = null
                if (result == BannerResult.CLOSED_BY_EXIST_PREMIUM) viewModel.resendQuestion(pending.id)
            }
            else -> throw AssertionError(kind)
        }
    }
}
