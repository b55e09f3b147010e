package app.community

import app.community3.CommunityQuestionViewModel
import app.community6.ChatAction
import app.community6.DislikeAction
import app.community6.LikeAction
import app.content2.CommunityQuestions
import app.content2.QuestionId
import app.coroutine.step.TopicPreview
import app.coroutine.step.TopicQuestionRow
import app.tasks2.SuspendMapper
import app.topic.TopicInfoUi
import app.topic.TopicTextUi
import app.user.LoggedIn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The topic page's view model, made for one topic. */
internal interface CommunityViewModelFactory {
    fun create(topicId: Int): CommunityViewModel
}

/** A question of the topic's list as the app holds it. */
internal fun Any.toDomain(): CommunityQuestions = (this as TopicQuestionRow).toDomain()

/** The question's list item (CommunityQuestionLoaded), as app/tasks2/SuspendMapper's case 3 builds it. */
@Suppress("UNCHECKED_CAST")
internal suspend fun CommunityQuestions.toUi(): Any = suspendCoroutineUninterceptedOrReturn { completion ->
    SuspendMapper(2, null, 3).invoke(this, completion as kotlin.coroutines.Continuation<Any?>)
}

internal fun TopicPreview.toUiState(): TopicInfoUi = TopicInfoUi(TopicTextUi(name, isLoading), TopicTextUi(description, isLoading), imageUrl)

/** Whether the user behind the profile is signed in. */
internal val Any?.isAuthorized: Boolean get() = this is LoggedIn

/** A like (or its taking back) of a question of the list. */
internal suspend fun CommunityQuestionViewModel.react(reaction: ChatAction) {
    when (reaction) {
        is LikeAction -> upvote(QuestionId(reaction.targetId))
        is DislikeAction -> downvote(QuestionId(reaction.targetId))
    }
}

/** The error dialog for a failure: no connection, or the common one. */
internal fun Throwable.toErrorDialogType(): product2.ErrorDialogType2 =
    if (this is app.error.NetworkException || this is app.error.NoNetworkException) product2.ErrorDialogType.NoConnection else product2.ErrorDialogType.Common

/** The topic page's effect collector in the form it calls it: [source]'s events to [collector] while started, restarted on the keys. */
@androidx.compose.runtime.Composable
internal fun <T> EffectHandler(
    source: kotlinx.coroutines.flow.Flow<T>,
    key1: Any?,
    key2: Any?,
    key3: Any?,
    collector: suspend (T) -> Unit,
) = effects.CollectEffects(source, key1, key2, key3, collector)

/** Shows the error sheet of [type] (a ShowError of the topic page), the sheet the app registers for it. */
internal fun app.dialog.DialogHost.showError(type: product2.ErrorDialogType2) {
    val provider = app.navigation5.ErrorBottomSheetDialogScreen(type)
    val screen = cafe.adriel.voyager.core.registry.ScreenRegistry.get(provider)
    require(screen is app.dialog.DialogScreen) { "Current provider=[$provider] does not support dialogs" }
    show(screen)
}
